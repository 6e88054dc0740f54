// Stand-in for Tencent Bugly's com.tencent.bugly.Bugly (crash reporting service): reports nothing,
// keeps what init was given.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    static String appId;
    static boolean debug;
    static BuglyStrategy strategy;

    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        Bugly.strategy = strategy;
    }
}
