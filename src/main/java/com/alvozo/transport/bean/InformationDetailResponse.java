/*
 * Holds a single notice content string, read and written only through its getter and setter.
 */
package com.alvozo.transport.bean;

public class InformationDetailResponse {

    private String noticeContent;

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

}
