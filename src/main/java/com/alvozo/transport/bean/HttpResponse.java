/*
 * Generic response envelope made of an int status, a payload of type T, and two message strings,
 * errorInfo and text.
 */
package com.alvozo.transport.bean;

/** 接口返回: status 200 为成功 */
public class HttpResponse<T> {
    private int status;
    /**
     * data is typed by T, so each call site chooses the payload class; it is null when no payload
     * is present.
     */
    private T data;
    private String errorInfo;
    private String text;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getText() {
        return text;
    }
}
