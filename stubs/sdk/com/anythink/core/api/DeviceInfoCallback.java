// Stand-in for the AnyThink SDK interface (not served): only the member the project implements.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
