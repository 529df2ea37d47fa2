package com.renralia.exception;

import com.renralia.util.VLLogUtil;

public class VLInitializeException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public VLInitializeException(String message) {
		super(message);
		VLLogUtil.logE("初期化に失敗しました : ", message);
	}

	public VLInitializeException(String message, Throwable tr) {
		this(message);
		initCause(tr);
		tr.printStackTrace();
	}
}
