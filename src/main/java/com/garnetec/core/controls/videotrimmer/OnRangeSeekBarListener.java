/*
 * Four callbacks from RangeSeekBarView, each passing the bar itself, an index and a float value.
 */
package com.garnetec.core.controls.videotrimmer;

public interface OnRangeSeekBarListener {
    void onCreate(RangeSeekBarView rangeSeekBar, int index, float value);
    void onSeek(RangeSeekBarView rangeSeekBar, int index, float value);
    void onSeekStart(RangeSeekBarView rangeSeekBar, int index, float value);
    void onSeekStop(RangeSeekBarView rangeSeekBar, int index, float value);
}
