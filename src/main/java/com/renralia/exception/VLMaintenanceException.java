package com.renralia.exception;

import com.renralia.define.VLErrorCode;
import com.renralia.util.VLLogUtil;

/**
 * メンテナンス状態用
 */
public class VLMaintenanceException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

	public VLMaintenanceException(){
		super();
		VLLogUtil.logD("メンテナンス中");
	}

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.W3002;
	}

}
