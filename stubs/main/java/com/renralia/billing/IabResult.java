/*
 * Stand-in (not the real thing) for the IabResult class of Google's in-app billing v3 helper,
 * which was not shipped with this source tree. Written from the callers only
 * (VLBillingActivity, IabException).
 */
package com.renralia.billing;

/**
 * 課金処理の結果（スタブ）.
 */
public class IabResult {

	/** レスポンスコード（0 = 成功） */
	private final int mResponse;

	/** メッセージ */
	private final String mMessage;

	/**
	 * Constructor
	 * @param response レスポンスコード
	 * @param message メッセージ
	 */
	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	/** GETTER */
	public int getResponse() {
		return mResponse;
	}

	/** GETTER */
	public String getMessage() {
		return mMessage;
	}

	/** @return 成功ならtrue */
	public boolean isSuccess() {
		return mResponse == 0;
	}

	/** @return 失敗ならtrue */
	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mResponse + " " + mMessage;
	}
}
