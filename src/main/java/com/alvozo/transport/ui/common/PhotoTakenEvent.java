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

    /** The uploaded file, as a request sends it: same as getUrl(). */
    public String getFilePath() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    /** The local file, for a preview: same as getPath(). */
    public String getThumbPath() {
        return path;
    }
}
