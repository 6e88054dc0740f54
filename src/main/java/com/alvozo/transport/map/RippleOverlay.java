/*
 * Animates expanding, fading rings around a map point using ground overlays. start() tints one
 * shared drawable into a BitmapDescriptor, then posts up to four Runnables with staggered delays.
 * Each Runnable adds a ground overlay at center and starts an endlessly repeating animator that
 * grows the ring from 0 to the diameter while raising its transparency. stop() removes pending
 * posts, cancels the animators and removes the overlays. The three fixed-size arrays are indexed
 * by ring slot 0 to 3, matching the cap in setRippleCount.
 */
package com.alvozo.transport.map;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.alvozo.transport.R;
import com.alvozo.transport.util.ViewUtils;

public class RippleOverlay {

    private AMap map;
    private GroundOverlay[] overlays;
    private GradientDrawable background;
    private BitmapDescriptor overlayImage;
    private float overlayTransparency = 0.0f;
    /**
     * Final ring width passed to each overlay; setDiameter keeps it at 200 or more. An animator's
     * range is fixed when its ring starts, but the update listener rereads this field, so a later
     * change affects the transparency ratio and end-of-cycle check of running rings.
     */
    private volatile double diameter = 2000;
    private LatLng center;
    private LatLng initialCenter;
    /**
     * Number of staggered rings, from 1 to 4. start() and stop() use only this many array slots.
     */
    private int rippleCount = 1;
    private int fillColor = 0x00000000;
    private int strokeColor = 0xff000000;
    private int strokeWidth = 10;
    /**
     * Gap in ms between ring starts: ring i is posted delay * i ms after start().
     */
    private long delay = 4000;
    /**
     * Time in ms for one ring to grow from 0 to the full diameter before it restarts.
     */
    private long duration = 12000;
    private Handler[] handlers;
    private ValueAnimator[] animators;
    private boolean running = false;

    public RippleOverlay(AMap aMap, LatLng latLng, Context context) {
        this.map = aMap;
        this.center = latLng;
        this.initialCenter = latLng;
        background = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.background);
        animators = new ValueAnimator[(int) 4];
        handlers = new Handler[(int) 4];
        overlays = new GroundOverlay[(int) 4];
    }

    public RippleOverlay setDiameter(double diameter) {
        // Values below 200 are raised to 200, so 150 becomes 200.
        this.diameter = (diameter < 200 ? 200 : diameter);
        return this;
    }

    public RippleOverlay setRippleCount(int rippleCount) {
        // Out-of-range values become 4, not the nearest bound: 0 and 7 both give four rings.
        this.rippleCount = (rippleCount > 4 || rippleCount < 1 ? 4 : rippleCount);
        return this;
    }

    public RippleOverlay setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /** Colour of the ripple rings (their stroke). */
    public RippleOverlay setWaveColor(int waveColor) {
        this.strokeColor = waveColor;
        return this;
    }

    /**
     * Width in dp; buildImage converts it to pixels.
     */
    public RippleOverlay setStrokeWidth(int strokeWidth) {
        this.strokeWidth = (strokeWidth);
        return this;
    }

    public RippleOverlay setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public boolean isRunning() {
        return this.running;
    }

    public RippleOverlay setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    private void startAnimator(final int i) {

        // Animates integer widths linearly from 0 to the current diameter, restarting at 0 until
        // stop() cancels it.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) diameter);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(duration);
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                int realtimeValue = (Integer) valueAnimator.getAnimatedValue();
                overlays[i].setDimensions(realtimeValue);

                // Near the end of a cycle, within 10 of the diameter, the ring is moved to center.
                // This happens only when center is a different object from initialCenter, because
                // the comparison is by reference.
                if (((diameter - realtimeValue) <= 10) && (center != initialCenter)) {
                    overlays[i].setPosition(center);
                }

                // Transparency grows with size. With diameter 2000 and a value of 500 it is 0.25,
                // and it reaches 1 at full width, so rings fade out as they expand.
                overlays[i].setTransparency((float) (realtimeValue / diameter));

            }
        });
        animator.start();
        // Stored so that stop() can cancel it.
        animators[i] = animator;
    }

    private void buildImage() {
        // The shared drawable is changed in place and converted once, so all rings from one
        // start() share the same image.
        background.setColor(fillColor);
        background.setStroke(ViewUtils.dipToPx(strokeWidth), strokeColor);
        overlayImage = ViewUtils.drawableToDescriptor(background);
    }

    public void stop() {
        // Tears down slots 0 to rippleCount-1, which are the slots start() filled as long as
        // rippleCount is unchanged.
        if (running) {
            try {
                int length = rippleCount;
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        handlers[i].removeCallbacks(startFirstRipple);
                        if (animators[i] != null) animators[i].cancel();
                        if (overlays[i] != null) overlays[i].remove();
                    }
                    if (i == 1) {
                        handlers[i].removeCallbacks(startSecondRipple);
                        if (animators[i] != null) animators[i].cancel();
                        if (overlays[i] != null) overlays[i].remove();
                    }
                    if (i == 2) {
                        handlers[i].removeCallbacks(startThirdRipple);
                        if (animators[i] != null) animators[i].cancel();
                        if (overlays[i] != null) overlays[i].remove();
                    }
                    if (i == 3) {
                        handlers[i].removeCallbacks(startFourthRipple);
                        if (animators[i] != null) animators[i].cancel();
                        if (overlays[i] != null) overlays[i].remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        // running becomes false after the teardown attempt in every case, which lets start() run
        // again.
        running = false;
    }

    public void start() {
        // A second start() while running does nothing, so rings are not duplicated.
        if (!running) {
            buildImage();
            int length = rippleCount;
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    // new Handler() binds to the calling thread's Looper, so start() must be
                    // called from a Looper thread such as the main thread. With three rings and a
                    // delay of 4000, the rings post at 0, 4000 and 8000 ms.
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(startFirstRipple, delay * i);
                }
                if (i == 1) {
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(startSecondRipple, delay * i);
                }
                if (i == 2) {
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(startThirdRipple, delay * i);
                }
                if (i == 3) {
                    handlers[i] = new Handler();
                    handlers[i].postDelayed(startFourthRipple, delay * i);
                }
            }
        }
        running = true;
    }

    /**
     * Each Runnable fills its own fixed slot. It adds an overlay at the current center with the
     * full diameter and the initial transparency, then startAnimator resizes that overlay from 0
     * upward.
     */
    private final Runnable startFirstRipple = new Runnable() {
        @Override
        public void run() {
            overlays[0] = map.addGroundOverlay(new GroundOverlayOptions().position(center, (int) diameter).transparency(
                    overlayTransparency).image(overlayImage));
            startAnimator(0);
        }
    };

    private final Runnable startSecondRipple = new Runnable() {
        @Override
        public void run() {
            overlays[1] = map.addGroundOverlay(new GroundOverlayOptions().position(center, (int) diameter).transparency(
                    overlayTransparency).image(overlayImage));
            startAnimator(1);
        }
    };

    private final Runnable startThirdRipple = new Runnable() {
        @Override
        public void run() {
            overlays[2] = map.addGroundOverlay(new GroundOverlayOptions().position(center, (int) diameter).transparency(
                    overlayTransparency).image(overlayImage));
            startAnimator(2);
        }
    };

    private final Runnable startFourthRipple = new Runnable() {
        @Override
        public void run() {
            overlays[3] = map.addGroundOverlay(new GroundOverlayOptions().position(center, (int) diameter).transparency(
                    overlayTransparency).image(overlayImage));
            startAnimator(3);
        }
    };
}
