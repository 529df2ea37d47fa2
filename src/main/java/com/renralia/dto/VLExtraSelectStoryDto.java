/*
 * Holds one extra story's display and purchase data as plain fields: image file names,
 * identifiers, rank, sort and four flags, with no logic beyond get and set. VLExtraSelectDto keeps
 * these in a string-keyed map, filters them per genre through VLExtraGenre.isExtract and sorts
 * them with the genre as comparator. It also logs genreId and gstoryTypeId for each story it
 * keeps.
 */
package com.renralia.dto;

/** Extra選択 - ストーリーDTO. */
public class VLExtraSelectStoryDto {

	/**
	 * Image file names are stored as given; unlike VLExtraSelectGenreDto, no variant names are
	 * derived here.
	 */
	private String buyButtonImageFileName;
	/**
	 * All four boolean flags default to false until their setters are called.
	 */
	private boolean buyFlag;
	private String freeButtonImageFileName;
	private boolean freeDisplayFlag;
	private String genreId;
	private String gstoryTypeId;
	/**
	 * itemId, productNumber and gstoryTypeId share names with the three fields of VLBillingDto,
	 * but nothing here builds one from the other.
	 */
	private String itemId;
	private boolean paymentFlag;
	private String productNumber;
	/**
	 * rank and sort are kept as strings; nothing in this class parses or compares them.
	 */
	private String rank;
	private boolean rankingFlag;
	private String rankingImageFileName;
	private String sort;
	private String storyDigestImageFileName;
	private String storyImageFileName;

	public String getBuyButtonImageFileName() {
		return buyButtonImageFileName;
	}

	public String getFreeButtonImageFileName() {
		return freeButtonImageFileName;
	}

	public String getGenreId() {
		return genreId;
	}

	public String getGstoryTypeId() {
		return gstoryTypeId;
	}

	public String getItemId() {
		return itemId;
	}

	public String getProductNumber() {
		return productNumber;
	}

	public String getRank() {
		return rank;
	}

	public String getRankingImageFileName() {
		return rankingImageFileName;
	}

	public String getSort() {
		return sort;
	}

	public String getStoryDigestImageFileName() {
		return storyDigestImageFileName;
	}

	public String getStoryImageFileName() {
		return storyImageFileName;
	}

	public boolean isBuyFlag() {
		return buyFlag;
	}

	public boolean isFreeDisplayFlag() {
		return freeDisplayFlag;
	}

	public boolean isPaymentFlag() {
		return paymentFlag;
	}

	public boolean isRankingFlag() {
		return rankingFlag;
	}

	public void setBuyButtonImageFileName(String buyButtonImageFileName) {
		this.buyButtonImageFileName = buyButtonImageFileName;
	}

	public void setBuyFlag(boolean buyFlag) {
		this.buyFlag = buyFlag;
	}

	public void setFreeButtonImageFileName(String freeButtonImageFileName) {
		this.freeButtonImageFileName = freeButtonImageFileName;
	}

	public void setFreeDisplayFlag(boolean freeDisplayFlag) {
		this.freeDisplayFlag = freeDisplayFlag;
	}

	public void setGenreId(String genreId) {
		this.genreId = genreId;
	}

	public void setGstoryTypeId(String gstoryTypeId) {
		this.gstoryTypeId = gstoryTypeId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setPaymentFlag(boolean paymentFlag) {
		this.paymentFlag = paymentFlag;
	}

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setRankingFlag(boolean rankingFlag) {
		this.rankingFlag = rankingFlag;
	}

	public void setRankingImageFileName(String rankingImageFileName) {
		this.rankingImageFileName = rankingImageFileName;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStoryDigestImageFileName(String storyDigestImageFileName) {
		this.storyDigestImageFileName = storyDigestImageFileName;
	}

	public void setStoryImageFileName(String storyImageFileName) {
		this.storyImageFileName = storyImageFileName;
	}

}
