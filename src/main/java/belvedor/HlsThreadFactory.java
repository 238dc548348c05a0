package belvedor;

import java.util.concurrent.ThreadFactory;

public final class HlsThreadFactory implements ThreadFactory {
    /**
     * 0 serves the proxy's first connection pool, any other value the pool that play() makes;
     * both make the proxy's daemon connection threads.
     */
    public final int kind;

    public HlsThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Unknown kinds fall through to the second pool's branch.
        switch(this.kind) {
            case 0:
                return newConnectionThread(runnable);
            default:
                return newConnectionThread(runnable);
        }
    }

    /** A daemon thread named as com.media.blued_app.player.HlsCleartextProxy names its connection threads. */
    private static Thread newConnectionThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "hls-clear-conn");
        thread.setDaemon(true);
        return thread;
    }
}
