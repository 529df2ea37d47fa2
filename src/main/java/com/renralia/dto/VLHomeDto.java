/*
 * Gathers the values one home screen needs into a single bean. These are user names and mail
 * address, scenario, score, season and story identifiers, display flags, a display span, a season
 * list, a download timestamp string and three VLHomeLeadDto references. Almost every member is a
 * plain get and set with no checks. The exception is setSeasonList, which adds to the existing
 * list rather than replacing it.
 */
package com.renralia.dto;

import java.util.ArrayList;
import java.util.List;

/** ホームDTO. */
public class VLHomeDto {

	/**
	 * score and branchScore are held as strings and never parsed here.
	 */
	private String branchScore;
	/**
	 * Boolean flags default to false and popDisplaySpan to 0 until set.
	 */
	private boolean extraDisplayFlag;
	private String firstName;
	private String gstoryTypeId;
	private String lastName;
	private String mailAddress;
	private String scenarioId;
	private String scenarioName;
	private String score;
	private String seasonId;
	/**
	 * seasonData is a separate string from seasonList; nothing here keeps the two in step.
	 */
	private String seasonData;
	private int popDisplaySpan;
	private boolean campaignDisplayFlag;
	private boolean startStoryFlag;
	/**
	 * Created empty and never reassigned, so getSeasonList never returns null and hands out this
	 * live list.
	 */
	private List<String> seasonList = new ArrayList<>();
	/**
	 * Kept as unparsed text, like updateDate in VLDownloadListDto.
	 */
	private String downloadFileLastUpdate;
	/**
	 * The three lead references start null and are set independently.
	 */
	private VLHomeLeadDto leadOldDto;
	private VLHomeLeadDto leadNewDto;
	private VLHomeLeadDto leadPopDto;

	public String getBranchScore() {
		return branchScore;
	}

	public String getDownloadFileLastUpdate() {
		return downloadFileLastUpdate;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGstoryTypeId() {
		return gstoryTypeId;
	}

	public String getLastName() {
		return lastName;
	}

	public VLHomeLeadDto getLeadNewDto() {
		return leadNewDto;
	}

	public VLHomeLeadDto getLeadOldDto() {
		return leadOldDto;
	}

	public VLHomeLeadDto getLeadPopDto() {
		return leadPopDto;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public int getPopDisplaySpan() {
		return popDisplaySpan;
	}

	public String getScenarioId() {
		return scenarioId;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public String getScore() {
		return score;
	}

	public List<String> getSeasonList() {
		return seasonList;
	}

	public String getSeasonData() {
		return seasonData;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public boolean isCampaignDisplayFlag() {
		return campaignDisplayFlag;
	}

	public boolean isExtraDisplayFlag() {
		return extraDisplayFlag;
	}

	public boolean isStartStoryFlag() {
		return startStoryFlag;
	}

	public void setBranchScore(String branchScore) {
		this.branchScore = branchScore;
	}

	public void setCampaignDisplayFlag(boolean campaignDisplayFlag) {
		this.campaignDisplayFlag = campaignDisplayFlag;
	}

	public void setDownloadFileLastUpdate(String downloadFileLastUpdate) {
		this.downloadFileLastUpdate = downloadFileLastUpdate;
	}

	public void setExtraDisplayFlag(boolean extraDisplayFlag) {
		this.extraDisplayFlag = extraDisplayFlag;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGstoryTypeId(String gstoryTypeId) {
		this.gstoryTypeId = gstoryTypeId;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLeadNewDto(VLHomeLeadDto leadNewDto) {
		this.leadNewDto = leadNewDto;
	}

	public void setLeadOldDto(VLHomeLeadDto leadOldDto) {
		this.leadOldDto = leadOldDto;
	}

	public void setLeadPopDto(VLHomeLeadDto leadPopDto) {
		this.leadPopDto = leadPopDto;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public void setPopDisplaySpan(int popDisplaySpan) {
		this.popDisplaySpan = popDisplaySpan;
	}

	public void setScenarioId(String scenarioId) {
		this.scenarioId = scenarioId;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Appends with addAll instead of replacing, so calls with ["a"] then ["b"] leave ["a", "b"]; a
	 * null argument makes addAll throw NullPointerException.
	 */
	public void setSeasonList(List<String> seasonKeyList) {
		this.seasonList.addAll(seasonKeyList);
	}

	public void setSeasonData(String seasonData) {
		this.seasonData = seasonData;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public void setStartStoryFlag(boolean startStoryFlag) {
		this.startStoryFlag = startStoryFlag;
	}

}
