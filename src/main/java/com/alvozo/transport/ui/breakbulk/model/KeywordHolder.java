/*
 * Wraps one text string, set at construction and read through getText only.
 */
package com.alvozo.transport.ui.breakbulk.model;

public class KeywordHolder {
    private String text;

    public KeywordHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
