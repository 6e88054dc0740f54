/*
 * Carries one goods entry as strings: name, weight, length, height, width, a URL and an optional
 * id. The six-argument constructor leaves the id null, and the seven-argument one sets it. Setters
 * can replace any field afterwards. No value is parsed or range-checked, so numeric text is passed
 * on exactly as given.
 */
package com.alvozo.transport.bean;

public class AddCommonGoodsRequestParams {
    private String goodsHeight;
    private String goodsLength;
    private String goodsName;
    private String goodsUrl;
    private String goodsWeight;
    private String goodsWidth;
    /**
     * Null unless the seven-argument constructor or setId supplied it.
     */
    private String id;

    /**
     * Arguments arrive as name, weight, length, height, width, URL, which is not the field order.
     * All six are Strings, so swapping two still compiles and silently stores values in the wrong
     * fields.
     */
    public AddCommonGoodsRequestParams(String goodsName, String goodsWeight, String goodsLength,
                                       String goodsHeight, String goodsWidth, String goodsUrl) {
        this.goodsName = goodsName;
        this.goodsHeight = goodsHeight;
        this.goodsLength = goodsLength;
        this.goodsWeight = goodsWeight;
        this.goodsWidth = goodsWidth;
        this.goodsUrl = goodsUrl;
    }

    /**
     * Uses the same argument order as the six-argument constructor, with the id appended last.
     */
    public AddCommonGoodsRequestParams(String goodsName, String goodsWeight, String goodsLength,
                                       String goodsHeight, String goodsWidth, String goodsUrl,String id) {
        this.goodsName = goodsName;
        this.goodsHeight = goodsHeight;
        this.goodsLength = goodsLength;
        this.goodsWeight = goodsWeight;
        this.goodsWidth = goodsWidth;
        this.goodsUrl = goodsUrl;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsHeight() {
        return goodsHeight;
    }

    public void setGoodsHeight(String goodsHeight) {
        this.goodsHeight = goodsHeight;
    }

    public String getGoodsLength() {
        return goodsLength;
    }

    public void setGoodsLength(String goodsLength) {
        this.goodsLength = goodsLength;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWidth() {
        return goodsWidth;
    }

    public void setGoodsWidth(String goodsWidth) {
        this.goodsWidth = goodsWidth;
    }
}
