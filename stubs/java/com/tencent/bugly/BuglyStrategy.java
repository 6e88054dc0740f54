// Stand-in for Tencent Bugly's com.tencent.bugly.BuglyStrategy (crash-report settings); stores them.
package com.tencent.bugly;

public class BuglyStrategy {

    private long appReportDelay;

    public BuglyStrategy setAppReportDelay(long appReportDelay) {
        this.appReportDelay = appReportDelay;
        return this;
    }
}
