package com.renralia.exception;

import com.renralia.define.VLErrorCode;
import com.renralia.util.VLLogUtil;

import java.io.FileNotFoundException;

public class VLFileNotFoundException extends AbstractVLRuntimeException {

	private static final long serialVersionUID = 1L;

    public VLFileNotFoundException(FileNotFoundException exception, String path){
        super(exception);
		VLLogUtil.logD("ファイルが見つかりません : ", path);
    }

    public VLFileNotFoundException(String path){
		VLLogUtil.logD("ファイルが見つかりません : ", path);
    }

	@Override
	public VLErrorCode getErrorCode() {
		return VLErrorCode.W5002;
	}

}
