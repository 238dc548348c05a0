package belvedor;

import com.media.blued_app.player.HlsCleartextProxy;

import java.util.concurrent.ThreadFactory;

public final class HlsThreadFactory implements ThreadFactory {
    /**
     * 0 makes daemon threads; any other value makes connection threads.
     */
    public final int kind;

    public HlsThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Unknown kinds fall through to the connection-thread branch.
        switch(this.kind) {
            case 0:
                return HlsCleartextProxy.newDaemonThread(runnable);
            default:
                return HlsCleartextProxy.newConnectionThread(runnable);
        }
    }
}
