package com.renralia.exception;

import com.renralia.define.VLErrorCode;

import java.io.IOException;

public class VLDeviceIOException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

	public VLDeviceIOException(IOException ioe){
		super(ioe);
	}

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.E1002;
	}

}
