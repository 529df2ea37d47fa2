/*
 * Base for DAOs that download raw bytes from a path given by the subclass, tagged with the user's
 * dlap_uid and fetched with the subclass's timeout.
 */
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
    String url = getPath();

    // A query string is always started here, so getPath must return a URL without one; for
    // example, a path ending in a.dat with uid 123 becomes a.dat?dlap_uid=123.
    url = url + "?dlap_uid=";
    
    String dlapUid = VLUserPref.getDlapUid();
    url = url + dlapUid;
    
      byte[] result = VLHttpConnect.getByte( url, getTimeout() );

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
