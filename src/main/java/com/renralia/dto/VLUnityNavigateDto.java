/*
 * Mutable bean describing where to go next: a view name, a movie file name, clear and free-play
 * end flags, the next season and story type ids, and release flags for a banner and an album
 * image. It holds no logic, and each getter returns what its setter stored, with false and null as
 * defaults.
 */
package com.renralia.dto;

public class VLUnityNavigateDto {

    /**
     * viewName and movieFileName are plain strings stored as given, and null means never set.
     */
    private String viewName;
    private String movieFileName;
    /**
     * clearFlag and oneEndClearFlag are independent, so setting one never sets or clears the
     * other.
     */
    private boolean clearFlag;
    private boolean oneEndClearFlag;
    private boolean freePlayEndFlag;
    /**
     * nextSeasonId and nextGStoryTypeId are set separately, and neither is checked against the
     * other or against nextFreePlayFlag.
     */
    private String nextSeasonId;
    private String nextGStoryTypeId;
    private boolean nextFreePlayFlag;
    private boolean bannerReleaseFlag;
    private boolean albumImageReleaseFlag;

    public String getMovieFileName() {
        return movieFileName;
    }

    /**
     * Spelled with a capital S as getNextGStoryTypeId, unlike getGstoryTypeId in
     * VLStorySelectStoryDto, so name-based property lookups differ between the two classes.
     */
    public String getNextGStoryTypeId() {
        return nextGStoryTypeId;
    }

    public String getNextSeasonId() {
        return nextSeasonId;
    }

    public String getViewName() {
        return viewName;
    }

    public boolean isAlbumImageReleaseFlag() {
        return albumImageReleaseFlag;
    }

    public boolean isBannerReleaseFlag() {
        return bannerReleaseFlag;
    }

    public boolean isClearFlag() {
        return clearFlag;
    }

    public boolean isFreePlayEndFlag() {
        return freePlayEndFlag;
    }

    public boolean isNextFreePlayFlag() {
        return nextFreePlayFlag;
    }

    public boolean isOneEndClearFlag() {
        return oneEndClearFlag;
    }

    public void setAlbumImageReleaseFlag(boolean albumImageReleaseFlag) {
        this.albumImageReleaseFlag = albumImageReleaseFlag;
    }

    public void setBannerReleaseFlag(boolean bannerReleaseFlag) {
        this.bannerReleaseFlag = bannerReleaseFlag;
    }

    public void setClearFlag(boolean clearFlag) {
        this.clearFlag = clearFlag;
    }

    public void setFreePlayEndFlag(boolean freePlayEndFlag) {
        this.freePlayEndFlag = freePlayEndFlag;
    }

    public void setMovieFileName(String movieFileName) {
        this.movieFileName = movieFileName;
    }

    public void setNextFreePlayFlag(boolean nextFreePlayFlag) {
        this.nextFreePlayFlag = nextFreePlayFlag;
    }

    public void setNextGStoryTypeId(String nextGStoryTypeId) {
        this.nextGStoryTypeId = nextGStoryTypeId;
    }

    public void setNextSeasonId(String nextSeasonId) {
        this.nextSeasonId = nextSeasonId;
    }

    public void setOneEndClearFlag(boolean oneEndClearFlag) {
        this.oneEndClearFlag = oneEndClearFlag;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
