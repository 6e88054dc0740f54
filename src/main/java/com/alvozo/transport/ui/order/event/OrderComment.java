package com.alvozo.transport.ui.order.event;

import java.io.Serializable;

/**
 * Serializable with only a String field, so serialization needs nothing else.
 */
public class OrderComment implements Serializable {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
