/*
 * Guide background that adds only the GUIDE action, which makes the otherwise inert full-screen
 * layer touchable.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

public class VLCharaSelectGuideBackGround extends AbstractVLGuidBackGround {
	public VLCharaSelectGuideBackGround(int drawable) {
		super(drawable);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLStorySelectAction.GUIDE;
	}
}
