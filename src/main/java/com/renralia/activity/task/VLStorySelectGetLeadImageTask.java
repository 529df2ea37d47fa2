/*
 * Downloads the lead image named by the story-select DTO's banner, decodes it into that banner's
 * bitmap, and passes the DTO back to the activity. The indicator is set and removed, and no retry
 * dialog is offered. isRemoveIndicator also has a side effect: each call enables the countdown
 * flag and starts a new VLStorySelectCountdownTask, which ties the countdown animation to the
 * moment the indicator is removed.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLGetLeadImageDao;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.util.VLImageUtil;

/**
 * リード文のイメージを取得するクラスです.
 *
 */

public class VLStorySelectGetLeadImageTask extends AbstractVLDaoAsyncTask<byte[]> {

    VLStorySelectActivity activity;

    VLStorySelectDto storySelectDto;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLStorySelectGetLeadImageTask(VLStorySelectActivity activity, VLStorySelectDto dto) {
        super(activity);
        this.activity = activity;
        this.storySelectDto = dto;
    }

    public VLStorySelectGetLeadImageTask(VLStorySelectGetLeadImageTask task) {
        super(task);
        this.activity = task.activity;
        this.storySelectDto = task.storySelectDto;
    }

    @Override
    protected IVLDao<byte[]> getDao() {
        // The DTO, its banner DTO and the lead image path must all be present before the task
        // runs.
        return new VLGetLeadImageDao(storySelectDto.getBannerDto().getLeadImgPath());
    }

    @Override
    protected AbstractVLDaoAsyncTask<byte[]> getInstance() {
        return new VLStorySelectGetLeadImageTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {

        // カウントダウンアニメーションを許可し、
        // カウントダウンアニメーションスレッドを開始
        activity.setCountdownFlag(true);

        // The flag is set first because the countdown task returns false at once on a null flag
        // and idles while the flag is false.
        new VLStorySelectCountdownTask(activity).execute();
        return true;
    }

    @Override
    protected boolean isSetIndicator() {
        return true;
    }

    @Override
    protected boolean isRetryDialog() {
        return false;
    }

    @Override
    protected void postExecute(byte[] result) {

        // The bitmap is stored on the banner DTO in place, and the same DTO is then handed to the
        // activity.
        storySelectDto.getBannerDto().setBitmap(VLImageUtil.getBitmapFromByte(result));

        activity.setStorySelectDto(storySelectDto);
    }

}
