package com.alvozo.transport.ui.common;

/**
 * Posted by CommonTakePhotoActivity: the local file of the photo taken and the url it was
 * uploaded to.
 */
public class PhotoTakenEvent {
    private final String path;
    private final String url;

    public PhotoTakenEvent(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    /** Same as getPath(). */
    public String getFilePath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /** Same as getUrl(). */
    public String getThumbPath() {
        return url;
    }
}
