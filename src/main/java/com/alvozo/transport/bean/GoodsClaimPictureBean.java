/*
 * Pairs an uploaded picture's storage key with its local file path; both fields can be read and
 * written freely.
 */
package com.alvozo.transport.bean;

/** 索赔图片 (OSS key, 本地路径) */
public class GoodsClaimPictureBean {
    private String key;
    private String picPath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
