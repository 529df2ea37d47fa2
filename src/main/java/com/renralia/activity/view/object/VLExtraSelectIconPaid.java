/*
 * Paid marker drawn over an extra story icon. It passes null as the parent's third argument and
 * shows a fixed resource instead of a file. Its null action makes the base hit test treat it as
 * untouchable.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.dto.VLExtraSelectStoryDto;

public class VLExtraSelectIconPaid extends VLExtraSelectIcon {
	private int drawable;

	public VLExtraSelectIconPaid(VLExtraSelectView view, VLExtraSelectStoryDto dto, int drawable, int number) {
		super(view, dto, null, number);
		this.drawable = drawable;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return null;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		return null;
	}
}
