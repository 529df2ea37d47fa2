package com.renralia.exception;

import com.renralia.define.VLErrorCode;
import com.renralia.util.VLLogUtil;

public class VLForceUpdateException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

	public VLForceUpdateException(){
		super();
		VLLogUtil.logD("強制アップデート");
	}

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.W3003;
	}

}
