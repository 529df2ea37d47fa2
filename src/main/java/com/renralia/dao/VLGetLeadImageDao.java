package com.renralia.dao;

import com.renralia.define.VLServer;

/**
 * リードイン画像を取得するためのＤＡＯクラス
 */
public class VLGetLeadImageDao extends AbstractVLDownloadDao {

    /** リードイン画像のパス */
    private String path;

    /**
     * @param path パス
     */
    public VLGetLeadImageDao(String path) {
        this.path = path;
    }

    /* (非 Javadoc)
     * @see com.renralia.dao.AbstractVLDownloadDao#getPath()
     */
    @Override
    protected String getPath() {
        return this.path;
    }

    /* (非 Javadoc)
     * @see com.renralia.dao.AbstractVLDownloadDao#getRetryLimit()
     */
    @Override
    public int getRetryLimit() {
        // Retry limit and timeout both come from VLServer.AP, so changing that entry changes every
        // download that reads it.
        return VLServer.AP.getRetryLimit();
    }

    /* (非 Javadoc)
     * @see com.renralia.dao.AbstractVLDownloadDao#getTimeout()
     */
    @Override
    protected int getTimeout() {
        return VLServer.AP.getTimeout();
    }

}
