package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLNameActivity;
import com.renralia.g.koyoi.R;

/**
 * 名前入力画面(view_name)
 */
public class NameActivity extends VLNameActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_name;
	}

	/** GETTER */
	@Override
	protected int getImageBgId() {
		// Background view ID, spelled as in the layout; bg_name is set on it.
		return R.id.nameResistCompleateBg;
	}

	/** GETTER */
	@Override
	protected int getImageBgDrawable() {
		return R.drawable.bg_name;
	}

	/** GETTER */
	@Override
	protected int getEditTextFirstNameId() {
		// First and last name are separate fields, each with its own ID.
		return R.id.editTextFirstName;
	}

	/** GETTER */
	@Override
	protected int getEditTextLastNameId() {
		return R.id.editTextLastName;
	}

	/** GETTER */
	@Override
	protected int getButtonOkId() {
		return R.id.okButton;
	}

	/** GETTER */
	@Override
	protected int getButtonOkDrawable() {
		return R.drawable.button_ok;
	}
}
