/*
 * Runnable from the AI platform's script bridge that acts on the bridge's activity: kind 0 exits
 * and finishes it, and any other kind runs its back handling.
 */
package com.media.blued_app.ui.ai;

public final class JsBridgeTask implements Runnable {
    public final int kind;
    public final AiPlatformActivity.JsBridge bridge;

    public JsBridgeTask(AiPlatformActivity.JsBridge jsBridge, int i) {
        this.kind = i;
        this.bridge = jsBridge;
    }

    @Override
    public final void run() {
        AiPlatformActivity.JsBridge bridge;
        switch (kind) {
            case 0:
                bridge = this.bridge;
                bridge.activity.exitThenFinish();
                return;
            default:
                bridge = this.bridge;
                AiPlatformActivity activity = bridge.activity;
                int i = AiPlatformActivity.DUMMY;
                activity.handleBack();
                return;
        }
    }
}
