/*
 * Stand-in for com.arthenica.mobileffmpeg.Config of mobile-ffmpeg, which no registry here serves.
 * Written from the project's callers (VideoUtils), not from the library's code.
 */
package com.arthenica.mobileffmpeg;

/**
 * Holds the console output (stdout and stderr together) of the last FFmpeg or FFprobe run.
 */
public class Config {
    private static volatile String lastCommandOutput = "";

    private Config() {
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    static void setLastCommandOutput(String output) {
        lastCommandOutput = output;
    }
}
