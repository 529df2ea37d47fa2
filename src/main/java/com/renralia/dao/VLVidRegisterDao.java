package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;

/**
 * 端末識別子登録
 *
 *
 */
public class VLVidRegisterDao extends AbstractVLCgiDao<Boolean> {

  @Override
  protected VLCgi getCgi() {
    return VLCgi.APPLI_REGIST_VID;
  }

  @Override
  protected Boolean read(VLJSONObject json) {
    // RESULT is read as a string and converted to Boolean. The parameters come from
    // VLCgi.APPLI_REGIST_VID.putParam.
    return json.getStringToBoolean( VLCgiParam.RESULT );
  }
}
