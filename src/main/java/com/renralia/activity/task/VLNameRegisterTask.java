/*
 * Runs the name-registration call and, when it reports success, moves the activity to the play
 * screen. The indicator is set and removed around the call and a retry dialog is enabled. A false
 * result leaves the user on the current screen.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLNameRegisterDao;
import com.renralia.define.VLView;

/**
 * 名前登録のタスククラスです.
 *
 */

public class VLNameRegisterTask extends AbstractVLDaoAsyncTask<Boolean> {

    private AbstractVLActivity activity;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLNameRegisterTask(AbstractVLActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public VLNameRegisterTask(VLNameRegisterTask task) {
        super(task);
        this.activity = task.activity;
    }

    @Override
    protected IVLDao<Boolean> getDao() {
        return new VLNameRegisterDao();
    }

    @Override
    protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
        // The copy carries only the activity, which is the task's only state.
        return new VLNameRegisterTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {
        return true;
    }

    @Override
    protected boolean isSetIndicator() {
        return true;
    }

    @Override
    protected boolean isRetryDialog() {
        return true;
    }

    @Override
    protected void postExecute(Boolean result) {
        // Only TRUE navigates, and because the Boolean is unboxed here, a null result would throw
        // NullPointerException.
        if (result) {
            activity.startActivity(VLView.PLAY);
        }
    }

}
