package com.renvezo.android_video_apps_common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getvideourl.php: a status code ("200" on success) and the playable source URL
 */
public class GetVideoUrlResponse {

    /**
     * Kept as a String, so callers compare it with "200" rather than with a number.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("source")
    @Expose
    private String source;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
