/*
 * Prologue tutorial version of the next story click. It turns the home prologue tutorial flag off
 * first, then runs the parent's start or story-select logic unchanged.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.dto.VLHomeDto;
import com.renralia.preference.VLTutorialPref;

public class VLHomeClickTutorialPrologueListener extends VLHomeClickNextStoryListener {

	public VLHomeClickTutorialPrologueListener(AbstractVLActivity activity,
			VLSound sound, VLHomeDto dto) {
		super(activity, sound, dto);
	}

	@Override
	protected void click(View view) {
		VLTutorialPref.offTutorialHomePrologueFlag();
		
		super.click(view);
	}
}
