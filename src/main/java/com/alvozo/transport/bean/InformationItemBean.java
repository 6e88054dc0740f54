/*
 * Read-only notice entry with an id, a title, a title logo and the notice URL.
 */
package com.alvozo.transport.bean;

/** 公告条目 */
public class InformationItemBean {
    private String id;
    private String title;
    private String titleLogo;
    private String noticeUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
