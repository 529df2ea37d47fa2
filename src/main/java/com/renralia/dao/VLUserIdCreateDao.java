/*
 * Requests a new user id from the create-user-id CGI and returns the DLAP_UID string read from the
 * JSON response that the base class passes to read.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;

/**
 * ユーザＩＤを生成するためのＤＡＯクラス
 */
public class VLUserIdCreateDao extends AbstractVLCgiDao<String> {

    /* (非 Javadoc)
     * @see com.renralia.dao.AbstractVLCgiDao#getCgi()
     */
    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_CREATE_USER_ID;
    }

    /* (非 Javadoc)
     * @see com.renralia.dao.AbstractVLCgiDao#read(com.renralia.dto.VLJSONObject)
     */
    @Override
    protected String read(VLJSONObject returnObject) {
        return returnObject.getString(VLCgiParam.DLAP_UID);
    }

}
