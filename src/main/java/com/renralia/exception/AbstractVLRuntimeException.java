package com.renralia.exception;

import com.renralia.define.VLErrorCode;

public abstract class AbstractVLRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AbstractVLRuntimeException(){
        super();
    }

    public AbstractVLRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public AbstractVLRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AbstractVLRuntimeException(Throwable throwable){
        super(throwable);
    }

    public abstract VLErrorCode getErrorCode();

}
