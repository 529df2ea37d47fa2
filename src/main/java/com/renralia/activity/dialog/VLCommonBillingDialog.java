package com.renralia.activity.dialog;

import android.content.Intent;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.VLBillingActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.dto.VLBillingDto;
import com.renralia.preference.VLBillingPref;

/**
 * 購入確認ダイアログ<br>
 * はいで課金情報を保存し、課金画面へ遷移する。
 */
public class VLCommonBillingDialog extends AbstractVLDialog {

	/** 課金情報 */
	private final VLBillingDto billingDto;

	/** 課金後に戻る画面 */
	private final VLView returnView;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param billingDto 課金情報
	 * @param returnView 課金後に戻る画面
	 */
	public VLCommonBillingDialog(final AbstractVLActivity activity, final VLBillingDto billingDto, final VLView returnView) {
		super(activity);
		this.billingDto = billingDto;
		this.returnView = returnView;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.PURCHASE_MSG;
	}

	@Override
	protected void onPositive() {
		// These values are written to preferences before the billing screen starts. The return
		// screen is stored by its enum constant name, so renaming that VLView constant breaks any
		// value already stored.
		VLBillingPref.setGstoryTypeId(billingDto.getGstoryTypeId());
		VLBillingPref.setItemId(billingDto.getItemId());
		VLBillingPref.setProductNumber(billingDto.getProductNumber());
		VLBillingPref.setReturnViewName(returnView.name());
		getActivity().startActivity(new Intent(getActivity(), VLBillingActivity.class));
	}
}
