package com.prireza.games.HomeOfAndroid;

// Stand-in for the phone's display, which is not rebuilt: a Robolectric shadow of SurfaceView whose holder gives
// a Surface that is valid once the view has been laid out, and a Canvas on a bitmap of the view's size each frame,
// paced like a display (about 16 ms a frame). The bitmap keeps the last frame posted.

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    static final long FRAME_MILLIS = 16;

    @RealObject
    SurfaceView view;
    Bitmap frame;
    long frameTime;

    final Surface surface = new Surface() {
        // Android's own isValid() takes a lock too; the draw loops spin on it while the surface is gone.
        @Override
        public synchronized boolean isValid() {
            return view.getWidth() > 0 && view.getHeight() > 0;
        }
    };

    final SurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }

        // lockCanvas here never returns null, unlike Android's SurfaceHolder, which gives null
        // when the surface cannot be locked.
        @Override
        public Canvas lockCanvas() {
            long wait = frameTime + FRAME_MILLIS - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            frameTime = System.currentTimeMillis();
            if (frame == null || frame.getWidth() != view.getWidth() || frame.getHeight() != view.getHeight()) {
                frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(frame);
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
