/*
 * A TextView that shows the time and redraws itself just after each minute boundary. It ticks only
 * while both flags allow it: attached follows window attach and detach, and paused follows
 * PauseSource callbacks. Each state change goes through restart, which clears any pending tick
 * first, so no more than one tick is queued. Time comes from Joda's DateTimeUtils, so a fixed
 * clock set there also drives this view.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

import java.text.DateFormat;
import java.util.Date;

import clock.LifecycleListener;
import clock.PauseSource;

/**
 * Shows the current time in its time zone (the device's until setTimeZone) in the user's 12/24-hour
 * format, updated at each minute. It ticks while attached to a window and not paused by its
 * PauseSource.
 */
public class DigitalClock extends TextView implements LifecycleListener {

    private DateTimeZone timeZone = DateTimeZone.getDefault();
    private boolean attached;
    private boolean paused;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows the time once so the text is filled before the view is attached.
        showTime();
    }

    public void setTimeZone(DateTimeZone zone) {
        timeZone = zone;
        showTime();
    }

    public void setPauseSource(PauseSource source) {
        source.addLifecycleListener(this);
    }

    @Override
    public void onPause() {
        paused = true;
        // Only the pending tick is removed; the text keeps the last time shown until a resume.
        removeCallbacks(ticker);
    }

    @Override
    public void onResume() {
        paused = false;
        restart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(ticker);
        if (attached && !paused) {
            tick();
        }
    }

    private void tick() {
        showTime();
        // The delay runs to the next whole minute. At 45 500 ms past a minute it is 60000 - 45500
        // = 14500 ms; exactly on a boundary it is a full 60000 ms.
        postDelayed(ticker, 60000 - DateTimeUtils.currentTimeMillis() % 60000);
    }

    private void showTime() {
        // The format is fetched on each update, so a change in the user's 12/24-hour setting shows
        // at the next tick.
        DateFormat format = android.text.format.DateFormat.getTimeFormat(getContext());
        format.setTimeZone(timeZone.toTimeZone());
        setText(format.format(new Date(DateTimeUtils.currentTimeMillis())));
    }
}
