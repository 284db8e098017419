/*
 * Stand-in for com.arthenica.mobileffmpeg.FFprobe of mobile-ffmpeg, which no registry here
 * serves. Written from the project's callers (VideoUtils), not from the library's code. It runs
 * the machine's ffprobe program (Debian package ffmpeg), found on the PATH.
 */
package com.arthenica.mobileffmpeg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads the streams and format of a media file with ffprobe's JSON output.
 */
public class FFprobe {

    private FFprobe() {
    }

    /**
     * Null when ffprobe cannot read the file.
     */
    public static MediaInformation getMediaInformation(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-hide_banner",
                    "-print_format", "json", "-show_format", "-show_streams", path).start();
            process.getOutputStream().close();
            String output = FFmpeg.readAll(process.getInputStream());
            String errors = FFmpeg.readAll(process.getErrorStream());
            int returnCode = process.waitFor();
            Config.setLastCommandOutput(errors + output);
            return returnCode == 0 ? new MediaInformation(new JSONObject(output)) : null;
        } catch (IOException | JSONException e) {
            Config.setLastCommandOutput(String.valueOf(e.getMessage()));
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
