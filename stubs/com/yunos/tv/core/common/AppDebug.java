package com.yunos.tv.core.common;

import android.util.Log;

/** Stand-in for the app's logger: writes to android.util.Log. */
public class AppDebug {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
