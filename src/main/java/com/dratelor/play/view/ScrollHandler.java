package com.dratelor.play.view;

/**
 * 时间刻度尺滑动回调：time is the ruler time at the centre line as "HH:mm:ss", split into its
 * parts as well.
 */
public interface ScrollHandler {
    /**
     * Called as the ruler scrolls; hour, minute and seconds repeat the fields of time, so callers
     * need not parse the string.
     */
    void scrollTo(String time, int hour, int minute, int seconds);
}
