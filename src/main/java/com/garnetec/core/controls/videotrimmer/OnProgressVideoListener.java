/*
 * Single-method callback taking two ints and a float as progress updates.
 */
package com.garnetec.core.controls.videotrimmer;

public interface OnProgressVideoListener {
    void updateProgress(int time, int max, float scale);
}
