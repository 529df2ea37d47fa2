/*
 * Mutable bean holding one story's selection settings: display, buy, free and payment flags, item
 * and product identifiers, and image file names for buttons. There is no validation and no derived
 * value, and each getter returns exactly what its setter stored. Unset booleans read false and
 * unset strings read null, so callers must fill every field they rely on. Getters and setters are
 * independent, so call order doesn't matter.
 */
package com.renralia.dto;

public class VLStorySelectStoryDto {

    /**
     * displayFlag and tipsDisplayFlag are separate switches, and setting one never changes the
     * other.
     */
    private boolean displayFlag;
    private String genreId;
    private String charaId;
    private String gstoryTypeId;
    /**
     * buyFlag, freeFlag and paymentFlag are stored independently. Nothing here stops more than one
     * of them being true at once, so any rule between them must be kept by the code that sets
     * them.
     */
    private boolean buyFlag;
    private boolean freeFlag;
    private boolean paymentFlag;
    /**
     * itemId and productNumber are passed through as opaque strings, with no format or emptiness
     * check.
     */
    private String itemId;
    private String productNumber;
    /**
     * The end-prefixed fields form a second set parallel to buyFlag, paymentFlag, itemId,
     * productNumber and displayFlag. They are kept in their own fields, so changing one set leaves
     * the other untouched.
     */
    private boolean endBuyFlag;
    private boolean endPaymentFlag;
    private String endItemId;
    private String endProductNumber;
    private boolean endDisplayFlag;
    private boolean tipsDisplayFlag;
    /**
     * Image file names are stored exactly as given. Nothing here checks that the file exists, has
     * an extension or is non-empty.
     */
    private String charaInfoImageFileName;
    private String buyButtonImageFileName;
    private String endBuyImageFileName;
    private String freeButtonImageFileName;

    public String getBuyButtonImageFileName() {
        return buyButtonImageFileName;
    }

    public String getCharaId() {
        return charaId;
    }

    public String getCharaInfoImageFileName() {
        return charaInfoImageFileName;
    }

    public String getEndBuyImageFileName() {
        return endBuyImageFileName;
    }

    public String getEndItemId() {
        return endItemId;
    }

    public String getEndProductNumber() {
        return endProductNumber;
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

    /**
     * Boolean accessors use the is prefix, so JavaBeans-style readers expose them under names such
     * as buyFlag rather than isBuyFlag.
     */
    public boolean isBuyFlag() {
        return buyFlag;
    }

    public boolean isDisplayFlag() {
        return displayFlag;
    }

    public boolean isEndBuyFlag() {
        return endBuyFlag;
    }

    public boolean isEndDisplayFlag() {
        return endDisplayFlag;
    }

    public boolean isEndPaymentFlag() {
        return endPaymentFlag;
    }

    public boolean isFreeFlag() {
        return freeFlag;
    }

    public boolean isPaymentFlag() {
        return paymentFlag;
    }

    public boolean isTipsDisplayFlag() {
        return tipsDisplayFlag;
    }

    public void setBuyButtonImageFileName(String buyButtonImageFileName) {
        this.buyButtonImageFileName = buyButtonImageFileName;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setCharaId(String charaId) {
        this.charaId = charaId;
    }

    public void setCharaInfoImageFileName(String charaInfoImageFileName) {
        this.charaInfoImageFileName = charaInfoImageFileName;
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void setEndBuyFlag(boolean endBuyFlag) {
        this.endBuyFlag = endBuyFlag;
    }

    public void setEndBuyImageFileName(String endBuyImageFileName) {
        this.endBuyImageFileName = endBuyImageFileName;
    }

    public void setEndDisplayFlag(boolean endDisplayFlag) {
        this.endDisplayFlag = endDisplayFlag;
    }

    public void setEndItemId(String endItemId) {
        this.endItemId = endItemId;
    }

    public void setEndPaymentFlag(boolean endPaymentFlag) {
        this.endPaymentFlag = endPaymentFlag;
    }

    public void setEndProductNumber(String endProductNumber) {
        this.endProductNumber = endProductNumber;
    }

    public void setFreeButtonImageFileName(String freeButtonImageFileName) {
        this.freeButtonImageFileName = freeButtonImageFileName;
    }

    public void setFreeFlag(boolean freeFlag) {
        this.freeFlag = freeFlag;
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

    public void setTipsDisplayFlag(boolean tipsDisplayFlag) {
        this.tipsDisplayFlag = tipsDisplayFlag;
    }

}
