package com.renralia.dto;

/**
 * ホーム - リードバナーDTO.
 * <p>
 * ボタンとして表示するため{@link VLViewButtonDto}を継承する。
 * 画像(Bitmap)はダウンロード後に{@link #setBitmap(android.graphics.Bitmap)}で設定する。
 */
public class VLHomeLeadDto extends VLViewButtonDto {

	/** リードバナー画像パス(ダウンロード先URL) */
	private String leadImgPath;
	/** リードバナーテキスト */
	private String leadTxt;
	/** リードバナーURL(遷移先) */
	private String leadUrl;

	/** GETTER */
	public String getLeadImgPath() {
		// All three fields stay null until their setters are called; nothing in this class fills
		// them from a constructor.
		return leadImgPath;
	}

	/** GETTER */
	public String getLeadTxt() {
		return leadTxt;
	}

	/** GETTER */
	public String getLeadUrl() {
		return leadUrl;
	}

	/** SETTER */
	public void setLeadImgPath(String leadImgPath) {
		this.leadImgPath = leadImgPath;
	}

	/** SETTER */
	public void setLeadTxt(String leadTxt) {
		this.leadTxt = leadTxt;
	}

	/** SETTER */
	public void setLeadUrl(String leadUrl) {
		this.leadUrl = leadUrl;
	}

}
