package com.prireza.games.HomeOfAndroid;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests do as the phone: the sounds that it plays, touches on the screen, waiting for a draw thread. */
final class Phone {

    /**
     * Every sound gets this length, and GoRacingTest idles the looper just past it.
     */
    static final int SOUND_MILLIS = 1000;

    /** Robolectric's MediaPlayer.create returns null until it is told how long each sound is. */
    static void knowsTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
    }

    static void touch(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only a down event goes to the content's first child, the game's own view; there is never
        // an up event.
        content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails with a message after 30 seconds instead of hanging when the draw thread never
        // reaches the condition.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the draw thread", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
