/*
 * Base for DAOs that call a CGI returning JSON. execute fetches the response for the subclass's
 * CGI, turns the maintenance and forced-update flags into exceptions, and hands any other response
 * to read.
 */
package com.renralia.dao;

import com.renralia.define.IVLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.exception.VLForceUpdateException;
import com.renralia.exception.VLMaintenanceException;
import com.renralia.util.VLLogUtil;

/**
 * Dao階層の抽象クラス
 *
 * @param <Result> 結果
 */
public abstract class AbstractVLCgiDao<Result> implements IVLDao<Result> {

  /**
   * @see com.renralia.dao.IVLDao#execute()
   */
  @Override
  public Result execute() {
    VLLogUtil.logMethodStart( this );
    // A null response skips read and returns null to the caller.
    VLJSONObject json = VLHttpConnect.getJSONObject( getCgi() );
    VLLogUtil.logD( "JSONObject : ", json );

    Result result;
    if ( json == null ) {
      result = null;

    } else if ( json.getStringToBoolean( VLCgiParam.MAINTENANCE_FLAG ) ) {
      // Maintenance is checked before the update flag, so a response with both set raises
      // VLMaintenanceException.
      throw new VLMaintenanceException();

    } else if ( json.getStringToBoolean( VLCgiParam.UPDATE_FLAG ) ) {
      throw new VLForceUpdateException();

    } else {
      // read only ever receives a non-null response that passed both flag checks.
      result = read( json );
      VLLogUtil.logMethodEnd( this );
    }
    return result;
  }

  /**
   * @return CGI
   */
  protected abstract IVLCgi getCgi();

  /**
   * @return 再試行回数。
   */
  @Override
  public int getRetryLimit() {
    return getCgi().getRetryLimit();
  }

  /**
   * CGIレスポンスを結果に変換する。
   * 
   * @param response CGIレスポンス
   * @return 取得結果。
   */
  protected abstract Result read( VLJSONObject response );
}
