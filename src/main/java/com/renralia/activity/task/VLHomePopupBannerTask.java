/*
 * Reuses the home lead-image download for a popup banner by inheriting getDao and postExecute from
 * VLHomeGetLeadImageTask. The popup DTO's image path is fetched, and its decoded bitmap is handed
 * to the home activity. Unlike the parent, isRemoveIndicator answers true, while no indicator is
 * set and no retry dialog is offered.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLHomeActivity;
import com.renralia.dto.VLHomeLeadDto;

/**
 * Homeポップアップを取得するタスククラス.
 *
 */

public class VLHomePopupBannerTask extends VLHomeGetLeadImageTask {

    private VLHomeActivity activity;

    @SuppressWarnings("unused")
    private VLHomeLeadDto leadDto;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLHomePopupBannerTask(VLHomeActivity activity, VLHomeLeadDto leadDto) {
        super(activity, leadDto);
        this.activity = activity;
        this.leadDto = leadDto;
    }

    public VLHomePopupBannerTask(VLHomePopupBannerTask task) {
        super(task);
        this.activity = task.activity;
        this.leadDto = task.leadDto;
    }

    @Override
    protected AbstractVLDaoAsyncTask<byte[]> getInstance() {
        // Builds this subclass's own copy, so the copy stays a popup task and keeps the true
        // indicator-removal answer instead of the parent's false.
        return new VLHomePopupBannerTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {
        return true;
    }

    @Override
    protected boolean isSetIndicator() {
        return false;
    }

    @Override
    protected boolean isRetryDialog() {
        return false;
    }

}
