// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport: sends no report, keeps
// the user data the app sets.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final Map<String, String> USER_DATA = new HashMap<>();
    private static boolean developmentDevice;

    public static synchronized void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    /**
     * Only kept in a map here, whereas Bugly attaches these pairs to the crash reports it uploads.
     */
    public static synchronized void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }

    public static synchronized void removeUserData(Context context, String key) {
        USER_DATA.remove(key);
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
