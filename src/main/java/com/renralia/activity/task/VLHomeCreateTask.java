/*
 * Loads the home screen data. On the UI thread it either sends the user to the download view, when
 * the server's file update stamp is newer than the stored one, or fills the home screen. Filling
 * the screen may show the popup banner or the news, saves the user's profile and season data to
 * preferences, passes the result to the activity, and fetches the new and old lead images in
 * separate tasks.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLHomeActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLGetHomeDao;
import com.renralia.define.VLView;
import com.renralia.dto.VLHomeDto;
import com.renralia.dto.VLHomeLeadDto;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLLogUtil;

public class VLHomeCreateTask extends AbstractVLDaoAsyncTask<VLHomeDto> {

	/**
	 * Set when the popup banner task starts. isRemoveIndicator is called after postExecute, so in
	 * that case the indicator stays up.
	 */
	private boolean dispPopBannerFlag;
	private VLHomeActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLHomeCreateTask(VLHomeActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	public VLHomeCreateTask(VLHomeCreateTask task) {
		super(task);
		activity = task.activity;
	}
	
	private boolean checkDownload(String downloadFileLastUpdate) {
		boolean result = false;
		// On the first run the server stamp is only stored, and no download is triggered. Both
		// stamps must parse as longs, and a parse failure reaches the error dialog through the
		// base class.
		if (VLAppPref.getUpdateDate().length() == 0) {
			VLAppPref.setUpdateDate(downloadFileLastUpdate);
		} else if (downloadFileLastUpdate != null) {
				if (Long.parseLong(VLAppPref.getUpdateDate()) < Long.parseLong(downloadFileLastUpdate)) {
				result = true;
			}
		}
		return result;
	}
	
	private void downloadLeadImage(int showId, VLHomeLeadDto leadDto) {
		VLLogUtil.logD("leadImgPath : ", leadDto.getLeadImgPath());
		// A null or empty image path skips the lead image task entirely.
		if (leadDto.getLeadImgPath() == null || leadDto.getLeadImgPath().length() == 0) {
			return;
		}
		leadDto.setId(showId);
		new VLHomeGetLeadImageTask(activity, leadDto).execute();
	}

	@Override
	protected IVLDao<VLHomeDto> getDao() {
		return new VLGetHomeDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<VLHomeDto> getInstance() {
		return new VLHomeCreateTask(this);
	}

	@Override
	protected boolean isRemoveIndicator() {
		return !dispPopBannerFlag;
	}
	
	@Override
	protected boolean isRetryDialog() {
		return true;
	}
	
	@Override
	protected boolean isSetIndicator() {
		return true;
	}
	
	@Override
	protected void postExecute(VLHomeDto result) {
		if (checkDownload(result.getDownloadFileLastUpdate())) {
			activity.startActivity(VLView.DOWNLOAD);
		} else {
			// During the home tutorial neither the banner nor the news is shown.
			if (!VLTutorialPref.isTutorialHomeFlag()) {
				int popDispSpan = result.getPopDisplaySpan();
				long currentTime = System.currentTimeMillis();
				long lastTime = VLAppPref.getPopDispTime();
				VLHomeLeadDto leadPopDto = result.getLeadPopDto();
				// With a span of 24, the banner shows only if more than 86,400,000 ms have passed
				// since the stored time and the pop image path is non-null. The current time is
				// then stored, which starts the next span.
				VLLogUtil.logD("popDispSpan : ", popDispSpan);
				VLLogUtil.logD("currentTime : ", currentTime);
				VLLogUtil.logD("lastTime : ", lastTime);
				// popDispSpan is in hours
				if (3600000L * popDispSpan < currentTime - lastTime
						&& leadPopDto.getLeadImgPath() != null) {
					leadPopDto.setId(activity.getButtonEachLinkPopId());
					new VLHomePopupBannerTask(activity, leadPopDto).execute();
					VLAppPref.setPopDispTime(currentTime);
					dispPopBannerFlag = true;
				} else if (VLWebViewPref.isNewsDisplayFlag()) {
					activity.dispNews();
					VLWebViewPref.setNewsDisplayFlag(false);
				}
			}
			VLUserPref.setFirstName(result.getFirstName());
			VLUserPref.setLastName(result.getLastName());
			VLUserPref.setMailAddress(result.getMailAddress());
			VLUserPref.setSeasonCount(result.getSeasonList().size());
			VLUserPref.setSeasonJsonData(result.getSeasonData());
			activity.setHomeDto(result);
			downloadLeadImage(activity.getButtonEachLinkNewId(), result.getLeadNewDto());
			downloadLeadImage(activity.getButtonEachLinkOldId(), result.getLeadOldDto());
		}
	}
}
