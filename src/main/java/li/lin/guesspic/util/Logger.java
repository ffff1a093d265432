/*
 * Wraps android.util.Log behind a fixed level: verbose, debug and warning calls log only when
 * LEVLE is at least 2, while error and wtf calls always log. Since LEVLE is the constant 2, every
 * call logs.
 */
package li.lin.guesspic.util;

import android.util.Log;

public final class Logger {
    public static final int LEVLE = 2;

    public static void v(String tag, String msg) {
        if (LEVLE >= 2)
            Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable e) {
        if (LEVLE >= 2)
            Log.v(tag, msg, e);
    }

    public static void d(String tag, String msg) {
        if (LEVLE >= 2)
            Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        if (LEVLE >= 2)
            Log.d(tag, msg, e);
    }

    /**
     * Info messages are sent at debug priority, not through Log.i.
     */
    public static void i(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg, Throwable e) {
        d(tag, msg, e);
    }

    public static void w(String tag, String msg) {
        if (LEVLE >= 2)
            Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        if (LEVLE >= 2)
            Log.w(tag, msg, e);
    }

    /**
     * The throwable's message becomes the log text, and getMessage may return null.
     */
    public static void w(String tag, Throwable e) {
        if (LEVLE >= 2)
            Log.w(tag, e.getMessage(), e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, e.getMessage(), e);
    }

    public static void wtf(String tag, String msg) {
        Log.wtf(tag, msg);
    }

    public static void wtf(String tag, Throwable e) {
        Log.wtf(tag, e);
    }

    public static void wtf(String tag, String msg, Throwable e) {
        Log.wtf(tag, msg, e);
    }
}
