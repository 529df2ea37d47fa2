/*
 * Downloads a home-screen lead entry's image and returns the entry to the home activity with its
 * bitmap filled in. getDao builds a loader from the DTO's image path, and postExecute decodes the
 * returned bytes into a bitmap on that same DTO before passing it to the activity. The indicator
 * and retry-dialog switches all answer false, so the download runs without visible feedback.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLHomeActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLGetLeadImageDao;
import com.renralia.dto.VLHomeLeadDto;
import com.renralia.util.VLImageUtil;

/**
 * Home画面用のリード画像を取得するタスククラスです.
 *
 */

public class VLHomeGetLeadImageTask extends AbstractVLDaoAsyncTask<byte[]> {

    VLHomeActivity activity;

    VLHomeLeadDto leadDto;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLHomeGetLeadImageTask(VLHomeActivity activity, VLHomeLeadDto dto) {
        super(activity);
        this.activity = activity;
        this.leadDto = dto;
    }

    public VLHomeGetLeadImageTask(VLHomeGetLeadImageTask task) {
        super(task);
        this.activity = task.activity;
        this.leadDto = task.leadDto;
    }

    @Override
    protected IVLDao<byte[]> getDao() {
        // The path is read when the DAO is built, so leadDto must be non-null and already hold its
        // image path by then.
        return new VLGetLeadImageDao(leadDto.getLeadImgPath());
    }

    @Override
    protected AbstractVLDaoAsyncTask<byte[]> getInstance() {
        return new VLHomeGetLeadImageTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {
        return false;
    }

    @Override
    protected boolean isSetIndicator() {
        return false;
    }

    @Override
    protected boolean isRetryDialog() {
        return false;
    }

    @Override
    protected void postExecute(byte[] result) {

        // The DTO is changed in place, so the activity receives the very object the caller passed
        // in, now carrying the decoded bitmap.
        leadDto.setBitmap(VLImageUtil.getBitmapFromByte(result));
        activity.setLeadDto(leadDto);
    }

}
