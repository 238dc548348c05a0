package com.drarelia.analyticssdk.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 广告曝光去重：同一页面停留期间每个广告 id 只上报一次曝光；页面关闭时清除该页记录，新会话清除已认领记录。
 * 集合由持有 {@link #lock} 的调用方读写。
 */
public final class AdImpressionManager {

    private static final AdImpressionManager INSTANCE = new AdImpressionManager();

    public final ReentrantLock lock = new ReentrantLock();
    /** "pageKey|adId" of every impression claimed in this session. */
    public final Set<String> claimedImpressions = new HashSet<>();
    /** Ad ids shown on each open page. */
    public final Map<String, Set<String>> impressionsByPage = new HashMap<>();

    private AdImpressionManager() {
    }

    public static AdImpressionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Claims the ids of the comma-joined adIds not yet shown on pageKey and returns them in order; an
     * empty list means every id was already reported there.
     */
    public List<String> getMatchingIds(String adIds, String pageKey) {
        List<String> remaining = new ArrayList<>();
        if (adIds == null) return remaining;
        String page = pageKey == null ? "" : pageKey;
        lock.lock();
        try {
            Set<String> shown = impressionsByPage.get(page);
            if (shown == null) {
                shown = new HashSet<>();
                impressionsByPage.put(page, shown);
            }
            for (String raw : adIds.split(",")) {
                String id = raw.trim();
                if (!id.isEmpty() && shown.add(id)) {
                    claimedImpressions.add(page + "|" + id);
                    remaining.add(id);
                }
            }
        } finally {
            lock.unlock();
        }
        return remaining;
    }
}
