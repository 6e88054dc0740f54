// Stand-in for Tencent Bugly's com.tencent.bugly.beta.Beta (upgrade service): settings only, no checks.
package com.tencent.bugly.beta;

public class Beta {

    public static boolean autoCheckUpgrade = true;
    public static long initDelay = 3000;
}
