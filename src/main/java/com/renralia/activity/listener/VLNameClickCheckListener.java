/*
 * Name confirmation click. It reads the first and last names from the name activity and checks the
 * length of each. If both pass, it saves them to user preferences and starts the registration
 * task; otherwise it shows the incorrect-name dialog.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLNameActivity;
import com.renralia.activity.dialog.VLNameIncorrectDialog;
import com.renralia.activity.task.VLNameRegisterTask;
import com.renralia.define.VLSound;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

public class VLNameClickCheckListener extends AbstractVLOnClickListener {

	private static final int MIN_INPUT_WORD = 1;
	private static final int MAX_INPUT_WORD = 5;
	
	private VLNameActivity activity;
	
	public VLNameClickCheckListener(VLNameActivity activity, VLSound sound) {
		super(activity, sound);
		this.activity = activity;
	}

	protected boolean checkName(String name) {
		// Length counts Unicode code points, not chars, so a surrogate pair counts as one. For
		// example, five emoji give 5, where length() would give 10.
		int len = name.codePointCount(0, name.length());
		
		// 名前の文字数チェック(1文字以上、5文字以内)
		if(MIN_INPUT_WORD <= len && len <= MAX_INPUT_WORD) {
			VLLogUtil.logD("適正な名前です : ", name);
			return true;
		} else {
			VLLogUtil.logD("文字の長さが不正です : ", name);
			return false;
		}
	}
	
	
	@Override
	protected void click(View view) {
		String firstName = activity.getFirstName();
		String lastName = activity.getLastName();
		
		// Both names must pass; because of &&, the last name is not checked or logged when the
		// first name fails.
		if(checkName(firstName)&&checkName(lastName)) {
			// 名前の保存
			VLUserPref.setLastName(lastName);
			VLUserPref.setFirstName(firstName);
			// タスクの実行
			new VLNameRegisterTask(activity).execute();
		} else {
			// ダイアログ表示
			new VLNameIncorrectDialog(activity).show();
		}
	}
	
}
