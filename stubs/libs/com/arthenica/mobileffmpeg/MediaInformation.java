/*
 * Stand-in for com.arthenica.mobileffmpeg.MediaInformation of mobile-ffmpeg, which no registry
 * here serves. Written from the project's callers (VideoUtils), not from the library's code.
 */
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

/**
 * What ffprobe tells about a media file: the whole JSON answer (with its "streams" and "format"),
 * and the duration in seconds and bit rate in bits per second from "format", as text.
 */
public class MediaInformation {
    private final JSONObject allProperties;

    MediaInformation(JSONObject allProperties) {
        this.allProperties = allProperties;
    }

    public JSONObject getAllProperties() {
        return allProperties;
    }

    public String getDuration() {
        return getFormatProperty("duration");
    }

    public String getBitrate() {
        return getFormatProperty("bit_rate");
    }

    private String getFormatProperty(String key) {
        JSONObject format = allProperties.optJSONObject("format");
        return format != null && format.has(key) ? format.optString(key) : null;
    }
}
