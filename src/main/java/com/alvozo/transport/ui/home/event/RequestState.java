/*
 * Records whether a request is loading, false by default, plus a message that can be replaced
 * after construction through its setter.
 */
package com.alvozo.transport.ui.home.event;

public class RequestState {

    private boolean loading = false;

    public RequestState() {
    }

    public RequestState(boolean loading) {
        this.loading = loading;
    }

    private String message;

    public boolean isLoading() {
        return loading;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
