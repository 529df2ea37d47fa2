/*
 * Stand-in (not the real thing) for Unity's com.unity3d.player.UnityPlayerActivity
 * from Unity's classes.jar, which was not shipped with this source tree.
 * The Unity engine is not rebuilt: this is a plain Activity with no player.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Unityプレイヤーのアクティビティ（スタブ。プレイヤーなし）.
 */
public class UnityPlayerActivity extends Activity {
}
