/*
 * Sends an error report through the APPLI_ERRORREPORT CGI and turns the response's RESULT field
 * into a Boolean through getStringToBoolean.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;

/**
 * エラーレポート送信
 *
 *
 */
public class VLErrorReportDao extends AbstractVLCgiDao<Boolean> {

  @Override
  protected VLCgi getCgi() {
    return VLCgi.APPLI_ERRORREPORT;
  }

  @Override
  protected Boolean read(VLJSONObject json) {
    return json.getStringToBoolean( VLCgiParam.RESULT );
  }
}
