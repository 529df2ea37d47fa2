package com.renralia.exception;

import com.renralia.define.VLErrorCode;

public class VLSdCardSaveException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.E2004;
	}

}
