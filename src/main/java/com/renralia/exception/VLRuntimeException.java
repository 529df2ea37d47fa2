package com.renralia.exception;

import com.renralia.define.VLErrorCode;

public class VLRuntimeException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

	public VLRuntimeException(){
		super();
	}

	public VLRuntimeException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.E1001;
	}
}
