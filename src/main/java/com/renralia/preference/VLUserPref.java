package com.renralia.preference;

import com.renralia.application.VLKoiApp;
import com.renralia.util.VLStringUtil;

/**
 * SharedPreferenceUtil
 *
 */
public class VLUserPref {
	/**
	 * Stored as a string and defaulting to "1" when absent; isBgmFlag turns it into a boolean.
	 */
	public static String getBgmFlag() {
		return VLPreferenceKey.BGM_FLAG.loadString("1");
	}

	public static String getCharaMailFlag() {
		return VLPreferenceKey.CHARA_MAIL_FLAG.loadString("1");
	}

	public static String getDlapUid() {
		return VLPreferenceKey.DLAP_UID.loadString("");
	}

	public static String getFirstName() {
		return VLPreferenceKey.FIRST_NAME.loadString("");
	}

	public static String getLastName() {
		return VLPreferenceKey.LAST_NAME.loadString("");
	}

	public static String getMailAddress() {
		return VLPreferenceKey.MAIL_ADDRESS.loadString("");
	}

	public static String getMailMagazeneFlag() {
		return VLPreferenceKey.MAIL_MAGAZINE_FLAG.loadString("1");
	}

	public static String getPushToken() {
		return VLPreferenceKey.PUSH_TOKEN.loadString("");
	}

	public static String getSeasonJsonData() {
		return VLPreferenceKey.SEASON_JSON_DATA.loadString("");
	}

	/**
	 * The count is kept under the SEASON_LIST key as an int, defaulting to 0.
	 */
	public static int getSeasonCount() {
		return VLPreferenceKey.SEASON_LIST.loadInt(0);
	}

	public static String getVid() {
		return VLPreferenceKey.VID.loadString("");
	}

	public static boolean isBgmFlag() {
		return VLStringUtil.convertStringToBoolean(VLUserPref.getBgmFlag());
	}

	public static boolean isCharaMailFlag() {
		return VLStringUtil.convertStringToBoolean(VLUserPref.getCharaMailFlag());
	}

	public static boolean isMailMagazineFlag() {
		return VLStringUtil.convertStringToBoolean(VLUserPref.getMailMagazeneFlag());
	}

	/**
	 * Unlike the string flags above, this flag is stored as a boolean and defaults to false.
	 */
	public static boolean isMailRegisterFlag() {
		return VLPreferenceKey.MAIL_REGISTER_FLAG.loadBoolean(false);
	}

	public static boolean isMailRegisterSkipFlag() {
		return VLPreferenceKey.MAIL_REGISTER_SKIP_FLAG.loadBoolean(false);
	}

	public static boolean isSeasonFlag() {
		return VLPreferenceKey.SEASON_FLAG.loadBoolean(false);
	}

	/**
	 * Converts to the stored string form and delegates, so both overloads write the same key that
	 * getBgmFlag reads.
	 */
	public static void setBgmFlag(boolean bgmFlag) {
		VLUserPref.setBgmFlag(VLStringUtil.convertBooleanToString(bgmFlag));
	}

	public static void setBgmFlag(String bgmFlag) {
		VLPreferenceKey.BGM_FLAG.save(bgmFlag);
	}

	public static void setCharaMailFlag(boolean charaMailFlag) {
		VLUserPref.setCharaMailFlag(VLStringUtil.convertBooleanToString(charaMailFlag));
	}

	public static void setCharaMailFlag(String charaMailFlag) {
		VLPreferenceKey.CHARA_MAIL_FLAG.save(charaMailFlag);
	}

	public static void setDlapUid(String dlapUID) {
		VLPreferenceKey.DLAP_UID.save(dlapUID);
	}

	public static void setFirstName(String firstName) {
		// Reports only on the change from an empty stored name to a non-empty one. For example, ""
		// then "abc" reports, while "abc" then "xyz", null or "" does not. The check must run
		// before the save, because afterwards the stored name is no longer empty.
		if ((VLUserPref.getFirstName().length() == 0) && (firstName != null) && (firstName.length() > 0)) {
			VLKoiApp.remarketing().reportNameRegister();
		}
		VLPreferenceKey.FIRST_NAME.save(firstName);
	}

	public static void setLastName(String lastName) {
		VLPreferenceKey.LAST_NAME.save(lastName);
	}

	public static void setMailAddress(String mailAddress) {
		VLPreferenceKey.MAIL_ADDRESS.save(mailAddress);
	}

	public static void setMailMagazineFlag(boolean mailMagazineFlag) {
		VLUserPref.setMailMagazineFlag(VLStringUtil.convertBooleanToString(mailMagazineFlag));
	}

	public static void setMailMagazineFlag(String mailMagazeneFlag) {
		VLPreferenceKey.MAIL_MAGAZINE_FLAG.save(mailMagazeneFlag);
	}

	public static void setMailRegisterFlag(boolean mailRegisterFlag) {
		VLPreferenceKey.MAIL_REGISTER_FLAG.save(mailRegisterFlag);
	}

	public static void setMailRegisterSkipFlag(boolean mailRegisterSkipFlag) {
		VLPreferenceKey.MAIL_REGISTER_SKIP_FLAG.save(mailRegisterSkipFlag);
	}

	public static void setPushToken(String pushToken) {
		VLPreferenceKey.PUSH_TOKEN.save(pushToken);
	}

	public static void setSeasonFlag(boolean seasonFlag) {
		VLPreferenceKey.SEASON_FLAG.save(seasonFlag);
	}

	public static void setSeasonJsonData(String seasonJsonData) {
		VLPreferenceKey.SEASON_JSON_DATA.save(seasonJsonData);
	}

	/**
	 * Written under SEASON_LIST, the same key getSeasonCount reads.
	 */
	public static void setSeasonCount(int size) {
		VLPreferenceKey.SEASON_LIST.save(size);
	}

	public static void setVid(String vId) {
		VLPreferenceKey.VID.save(vId);
	}

	/**
	 * Private constructor; the class only offers static access.
	 */
	private VLUserPref() {
	}
}
