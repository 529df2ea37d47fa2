/*
 * Base for DAOs whose CGI call only confirms success: execute passes the subclass's CGI to
 * VLHttpConnect.comfirm and returns that Boolean unchanged, and the retry limit is read from the
 * same CGI.
 */
package com.renralia.dao;

import com.renralia.define.IVLCgi;
import com.renralia.util.VLLogUtil;

/**
 * Dao階層の抽象クラス
 *
 */
public abstract class AbstractVLComfirmDao implements IVLDao<Boolean> {

    /**
     * @see com.renralia.dao.IVLDao#execute()
     */
    @Override
    public Boolean execute() {
        VLLogUtil.logMethodStart(this);
        
      Boolean result = VLHttpConnect.comfirm( getCgi() );

      VLLogUtil.logMethodEnd(this);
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

}
