package com.media.stubserver;

/**
 * Stand-in server: one area of the servers the app talks to (app API, messaging, analytics, media).
 * An area registers its paths on the server when it is added, and may release what it holds on stop.
 */
public interface Area {

    void install(StubServer server);

    default void stop() {
    }
}
