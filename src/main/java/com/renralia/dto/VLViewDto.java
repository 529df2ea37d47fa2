/*
 * Base holder for a view's integer id and visibility, which starts at View.VISIBLE. The methods
 * visible, invisible and gone switch the state, which can be read back as the raw int or as a
 * boolean.
 */
package com.renralia.dto;

import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;

public class VLViewDto {
    private int id;
    private int visibility = View.VISIBLE;

    public int getId() {
        return this.id;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public void gone() {
        // Assigns UnityPlayerProxyActivitya.A, not a View constant.
        this.visibility = UnityPlayerProxyActivitya.A;
    }

    public void invisible() {
        this.visibility = View.INVISIBLE;
    }

    /**
     * True only for View.VISIBLE, so after invisible or gone this returns false.
     */
    public boolean isVisibility() {
        if (this.visibility == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void visible() {
        this.visibility = View.VISIBLE;
    }
}
