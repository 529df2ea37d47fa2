/*
 * Requests a new user ID when the start screen runs, keeps the returned string in user
 * preferences, and then lets the start activity continue with its ad-install conversion step. No
 * indicator is set or removed, but a retry dialog is enabled.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStartActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLUserIdCreateDao;
import com.renralia.preference.VLUserPref;

/**
 * ユーザーIDを作成するタスククラスです.
 *
 */

public class VLStartUserIdCreateTask extends AbstractVLDaoAsyncTask<String> {

    /**
     * This field is package-private, unlike the private activity fields in most sibling tasks.
     */
    VLStartActivity activity;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLStartUserIdCreateTask(VLStartActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public VLStartUserIdCreateTask(VLStartUserIdCreateTask task) {
        super(task);
        this.activity = task.activity;
    }

    @Override
    protected IVLDao<String> getDao() {
        return new VLUserIdCreateDao();
    }

    @Override
    protected AbstractVLDaoAsyncTask<String> getInstance() {
        return new VLStartUserIdCreateTask(this);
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
        return true;
    }

    @Override
    protected void postExecute(String result) {

        // ユーザーIDを設定ファイルに保持
        VLUserPref.setDlapUid(result);
        // Runs only after setDlapUid has stored the new ID, so the next step always follows a
        // stored ID.
        activity.moveAdInstallConversion();
    }

}
