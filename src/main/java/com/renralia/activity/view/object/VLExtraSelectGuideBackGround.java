package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

/**
 * Guide overlay for the extra select screen. Its touches are handled by VLExtraSelectAction.GUIDE.
 */
public class VLExtraSelectGuideBackGround extends AbstractVLGuidBackGround {
	public VLExtraSelectGuideBackGround(int drawable) {
		super(drawable);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.GUIDE;
	}
}
