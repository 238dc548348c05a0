package com.drarelia.analyticssdk.manager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 会话管理：生成会话 id（sid）；应用在后台超过 30 分钟后回到前台时结束旧会话（idle）并开始新会话。
 * 新会话开始与会话结束时通知监听器。
 */
public final class SessionManager {

    /** A session ends after more than 30 minutes in the background. */
    public static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

    /** 会话即将结束的回调，reason 为 idle、forced 或 app_exit。 */
    public interface SessionEndingListener {
        void onSessionEnding(String reason);
    }

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<Runnable> newSessionListeners = new CopyOnWriteArrayList<>();
    private final List<SessionEndingListener> endingListeners = new CopyOnWriteArrayList<>();
    private String sessionId;
    private long lastActivityMs;
    private long backgroundAtMs = -1L;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Drops the session and every listener. */
    public synchronized void reset() {
        newSessionListeners.clear();
        endingListeners.clear();
        sessionId = null;
        lastActivityMs = 0L;
        backgroundAtMs = -1L;
    }

    public void addNewSessionListener(Runnable listener) {
        newSessionListeners.add(listener);
    }

    public void addSessionEndingListener(SessionEndingListener listener) {
        endingListeners.add(listener);
    }

    /** Starts a session when none is open. */
    public void initialize() {
        getSessionId();
    }

    /** The current sid; a new session starts when none is open. */
    public String getSessionId() {
        boolean started;
        String sid;
        synchronized (this) {
            started = sessionId == null;
            if (started) {
                sessionId = UUID.randomUUID().toString().replace("-", "");
                lastActivityMs = System.currentTimeMillis();
            }
            sid = sessionId;
        }
        // Listeners run outside the lock; they may read the new sid.
        if (started) {
            for (Runnable listener : newSessionListeners) {
                try {
                    listener.run();
                } catch (Throwable ignored) {
                }
            }
        }
        return sid;
    }

    /** The current sid without starting a session; null when none is open. */
    public synchronized String peekSessionId() {
        return sessionId;
    }

    public synchronized void recordActivityForEvent(JSONObject event) {
        if (sessionId != null) {
            lastActivityMs = System.currentTimeMillis();
        }
    }

    public synchronized void onAppBackground() {
        backgroundAtMs = System.currentTimeMillis();
    }

    /** Coming back after more than the timeout ends the session as idle and starts a new one. */
    public void onAppForeground() {
        boolean expired;
        synchronized (this) {
            expired = backgroundAtMs > 0 && sessionId != null
                    && System.currentTimeMillis() - backgroundAtMs > SESSION_TIMEOUT_MS;
        }
        if (expired) {
            endCurrentSession("idle");
        }
        synchronized (this) {
            backgroundAtMs = -1L;
        }
        getSessionId();
    }

    /** An idle session ended when the app went to the background; any other ends now. */
    public synchronized long getSessionEndTimeForReason(String reason) {
        if ("idle".equals(reason)) {
            if (backgroundAtMs > 0) return backgroundAtMs;
            if (lastActivityMs > 0) return lastActivityMs;
        }
        return System.currentTimeMillis();
    }

    /** Tells the listeners while the sid is still current, then closes the session. */
    public void endCurrentSession(String reason) {
        if (peekSessionId() == null) return;
        for (SessionEndingListener listener : endingListeners) {
            try {
                listener.onSessionEnding(reason);
            } catch (Throwable ignored) {
            }
        }
        synchronized (this) {
            sessionId = null;
        }
    }

    /** Makes the app look as if it went to the background delayMs ago; false without a session. */
    public synchronized boolean debugSetBackgroundElapsedForQa(long delayMs) {
        if (sessionId == null) return false;
        backgroundAtMs = System.currentTimeMillis() - delayMs;
        return true;
    }
}
