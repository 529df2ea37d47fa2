package com.renralia.dao;

import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

/**
 * ダウンロードファイル取得クラス(Dao階層)
 *
 */
public abstract class AbstractVLDownloadDao implements IVLDao<byte[]> {

    @Override
    public byte[] execute() {
      VLLogUtil.logMethodStart( this );
    String data = getPath();

    data = data + "?dlap_uid=";
    
    String DlapUid = VLUserPref.getDlapUid();
    data = data + DlapUid;
    
      byte[] result = VLHttpConnect.getByte( data, getTimeout() );

      VLLogUtil.logD( "data : ", result );
      VLLogUtil.logMethodEnd( this );
      return result;
    }

    /**
     * ダウンロードタイムアウト
     * 
     * @return ダウンロードタイムアウト
     */
    protected abstract int getTimeout();

  /**
   * @return CGIパス
   */
  protected abstract String getPath();
}
