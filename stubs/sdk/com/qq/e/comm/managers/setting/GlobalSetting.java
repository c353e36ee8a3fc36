// Stand-in for the GDT SDK (not served here).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static int getPersonalizedState() {
        return 0;
    }
}
