package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;

/**
 * 名前登録
 *
 *
 */
public class VLNameRegisterDao extends AbstractVLCgiDao<Boolean> {

  @Override
  protected VLCgi getCgi() {
    return VLCgi.APPLI_REGIST_NAME;
  }

  @Override
  protected Boolean read(VLJSONObject json) {
    // RESULT is read as a string and converted to Boolean. The parameters come from
    // VLCgi.APPLI_REGIST_NAME.putParam.
    return json.getStringToBoolean( VLCgiParam.RESULT );
  }
}
