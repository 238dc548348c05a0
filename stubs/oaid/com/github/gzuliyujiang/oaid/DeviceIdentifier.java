// Stand-in for com.github.gzuliyujiang.oaid.DeviceIdentifier (Android_CN_OAID, not served here): the
// vendor OAID services are device features, so register only keeps the application for later use.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }
}
