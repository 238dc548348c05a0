/*
 * Keeps a normalized transport label for the device's default network and sends a network change
 * event only when that label actually changes. start resolves the current label first and then
 * registers a default network callback. Its availability and capability updates are resolved to a
 * label, while a lost network is reported as an offline event. stop unregisters the callback and
 * resets the label and the change counter, and start calls stop first, so repeated starts never
 * leave two callbacks registered.
 */
package com.drarelia.analyticssdk.observer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.NetworkStateChangeEvent;
import com.drarelia.analyticssdk.utils.NetworkTypeUtil;

/**
 * Tracks transport-level network changes and reports them as network state change events.
 */
public final class NetworkStateMonitor {

    /**
     * This and callback are non-null only between a successful start and the next stop.
     * resolve(Network) returns "unknown" while it is null.
     */
    private ConnectivityManager manager;

    private ConnectivityManager.NetworkCallback callback;

    private String currentType = "unknown";

    /**
     * Counts the changes reported since the last start. Each event carries the incremented value.
     */
    private int changeCount;

    private Context appContext;

    public void start(Context context) {
        stop();
        try {
            manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            appContext = context.getApplicationContext();
            if (manager == null) return;
            // The starting label is taken before the callback is registered, so the first callback
            // is compared against it and does not always count as a change.
            currentType = resolve(manager.getActiveNetwork());
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    update(resolve(network));
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    update(resolve(capabilities));
                }

                @Override
                public void onLost(Network network) {
                    // The 0 passed here makes update build an offline event instead of a plain
                    // transition.
                    update("unknown", 0);
                }
            };
            manager.registerDefaultNetworkCallback(callback);
        } catch (Throwable ignored) {
            // Any failure while starting leaves the monitor in the same reset state as stop.
            stop();
        }
    }

    public void stop() {
        if (manager != null && callback != null) {
            try {
                manager.unregisterNetworkCallback(callback);
            } catch (Throwable ignored) {}
        }
        manager = null;
        appContext = null;
        callback = null;
        currentType = "unknown";
        changeCount = 0;
    }

    private String resolve(Network network) {
        if (network == null || manager == null) return "unknown";
        return resolve(manager.getNetworkCapabilities(network));
    }

    private String resolve(NetworkCapabilities capabilities) {
        if (capabilities == null) return "unknown";
        // The transports are checked in the order wifi, ethernet, cellular. A network with both
        // wifi and cellular is reported as "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return flutterRuntimeNetworkType(
                    NetworkTypeUtil.getNetworkType(appContext));
        }
        return "unknown";
    }

    /**
     * The four "cellular_2g" to "cellular_5g" labels pass through unchanged; any other input goes
     * through normalize.
     */
    public static String flutterRuntimeNetworkType(String androidNetworkType) {
        if ("cellular_2g".equals(androidNetworkType)
                || "cellular_3g".equals(androidNetworkType)
                || "cellular_4g".equals(androidNetworkType)
                || "cellular_5g".equals(androidNetworkType)) {
            return androidNetworkType;
        }
        return NetworkStateChangeEvent.normalize(androidNetworkType);
    }

    private void update(String newType) {
        // Integer.MIN_VALUE means there is no override. Only 0 changes how the event is built.
        update(newType, Integer.MIN_VALUE);
    }

    private void update(String newType, int signalLevelOverride) {
        // The lock makes reading the label, comparing it, updating it and incrementing the counter
        // happen as one step for each callback.
        synchronized (this) {
            String normalized = NetworkStateChangeEvent.normalize(newType);
            // A repeated label produces no event and leaves the counter as it is.
            if (normalized.equals(currentType)) return;
            String previous = currentType;
            currentType = normalized;
            int nextChangeCount = ++changeCount;
            NetworkStateChangeEvent event;
            if (signalLevelOverride == 0) {
                event = NetworkStateChangeEvent.offlineLost(nextChangeCount,
                        NetworkTypeUtil.getOperatorName(appContext));
            } else {
                event = new NetworkStateChangeEvent(
                        normalized,
                        previous,
                        nextChangeCount,
                        NetworkTypeUtil.getOperatorName(appContext));
            }
            AnalyticsSdk.getInstance().track(event);
        }
    }
}
