/*
 * Carries one page index over EventBus; the goods-claim photo screen posts the index of the photo
 * being deleted.
 */
package com.alvozo.transport.ui.photo;

public class PhotoPositionEvent {

    private int position;

    public PhotoPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
