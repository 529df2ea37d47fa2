/*
 * Downloads a still image file, saves it to the SD card under the file's base name and extension,
 * and then shows a save-complete dialog. getDao builds the download from the directory and file
 * name passed to the constructor, and the copy constructor carries both across. postExecute
 * decodes the bytes into a bitmap before writing it. The indicator and retry dialog are all
 * enabled.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonStillSaveDialog;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLDownloadFileDao;
import com.renralia.define.VLDirectory;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLSdCardUtil;
import com.renralia.util.VLStringUtil;

/**
 * 静止画画像をSDカードに保存するタスククラスです.
 *
 */

public class VLSaveStillTask extends AbstractVLDaoAsyncTask<byte[]> {

    private AbstractVLActivity activity;
    private VLDirectory directory;
    private String fileName;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLSaveStillTask(AbstractVLActivity activity, VLDirectory directory, String fileName) {
        super(activity);
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
    }

    public VLSaveStillTask(VLSaveStillTask task) {
        super(task);
        this.activity = task.activity;
        this.directory = task.directory;
        this.fileName = task.fileName;
    }

    @Override
    protected IVLDao<byte[]> getDao() {
        // directory and fileName select the file to download, and fileName also names the saved
        // copy, so the two must refer to the same file.
        return new VLDownloadFileDao(directory, fileName);
    }

    @Override
    protected AbstractVLDaoAsyncTask<byte[]> getInstance() {
        return new VLSaveStillTask(this);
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

    /**
     * The save runs before the dialog is created, so the dialog only appears once saveSdCard has
     * returned.
     */
    @Override
    protected void postExecute(byte[] result) {

        // 画像をSDカードに保存
        VLSdCardUtil.saveSdCard(VLImageUtil.getBitmapFromByte(result), VLStringUtil.cutExtention(fileName), VLStringUtil.getExtention(fileName));

        // 保存完了ダイアログを表示
        new VLCommonStillSaveDialog(activity).show();
    }

}
