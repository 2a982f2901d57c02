package com.sollevia.android.wanjuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sollevia.android.wanjuan.utils.FastClickUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until the stand-in server's answer has arrived, or lets time pass until
 * something has happened; taps a view.
 */
public final class Await {
    /**
     * Taps a view a second after the last tap. Every test's clock starts at the same time, so the
     * fast-click guard's last tap, left by an earlier test, is forgotten first.
     */
    public static void tap(View view) {
        try {
            Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Far in the past but halved, so now minus this value cannot overflow a long.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Moves the clock a second first, so the guard's half-second window has passed before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void until(BooleanSupplier done) {
        until(done, Duration.ZERO);
    }

    /** Like until, moving the clock on by a tenth of a second each turn (animations, delays). */
    public static void settle(BooleanSupplier done) {
        until(done, Duration.ofMillis(100));
    }

    private static void until(BooleanSupplier done, Duration step) {
        // The 5 s limit is wall-clock time, not the looper's clock, so it also bounds waits for
        // work off the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // With a zero step this runs only tasks already due, and the clock does not move.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
