/*
 * Tracks how long pages stay open. startPage closes every active page into a stay record and opens
 * the new one, endPage closes a single page, markInteraction flags an open page, and
 * sessionSnapshot merges closed and open records sorted by entry time. Keys pass through
 * normalizeKey first, so "/home" and "home" share one entry. Every instance method locks the
 * singleton, and startPage also locks SessionMetricsManager.INSTANCE inside that lock.
 */
package com.drarelia.analyticssdk.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 页面驻留时长管理器 — 单例。
 *
 * <h3>职责</h3>
 * <ul>
 *   <li>跟踪当前活跃页面（{@code activePages}，LinkedHashMap 保持顺序）与最近已结束
 *       页面的驻留记录（{@code recentStays}，最多保留 100 条）。</li>
 *   <li>提供 {@link #markInteraction(String)} 让点击等交互行为把 {@code has_interaction}
 *       置为 1。</li>
 * </ul>
 *
 * <h3>线程安全</h3>
 * 所有实例方法均 {@code synchronized}。
 */
public final class PageStayManager {

  /** 单例实例。 */
  public static final PageStayManager INSTANCE = new PageStayManager();

  /** 当前未结束的活跃页面（key 已 normalize）。LinkedHashMap 保留插入顺序。 */
  public final LinkedHashMap<String, ActivePage> activePages = new LinkedHashMap<>();
  /** 已结束的页面驻留记录（仅保留最近 100 条，避免 session context 膨胀）。 */
  public final ArrayList<Map<String, Object>> recentStays = new ArrayList<>();

  /** 单个活跃页面的内部结构。 */
  public static final class ActivePage {
    public final String id;
    public final String key;
    public final String name;
    public long enterTime;
    public boolean hasInteraction;

    public ActivePage(String key, String name, long enterTime) {
      // The id is a 32-character hex string made from a random UUID with its dashes removed.
      this.id = UUID.randomUUID().toString().replace("-", "");
      this.key = key;
      this.name = name;
      this.enterTime = enterTime;
    }

    /** 把当前页面转成 stay 记录（ms 时间戳）。 */
    public final LinkedHashMap<String, Object> toStayRecord(long now) {
      LinkedHashMap<String, Object> record = new LinkedHashMap<>();
      record.put("page_key", key);
      record.put("page_name", name);
      // Duration is clamped at zero if the clock went backwards, and enter_time drops to whole
      // seconds. For example, enterTime 1500 with now 4200 gives stay_duration_ms 2700 and
      // enter_time 1.
      record.put("stay_duration_ms", Math.max(0L, now - enterTime));
      record.put("enter_time", enterTime / 1000);
      record.put("has_interaction", hasInteraction ? 1 : 0);
      return record;
    }
  }

  /** 页面 key 规范化：去掉开头斜杠使 /abc ⟺ abc 统一为 abc。 */
  public static String normalizeKey(String key) {
    if (key == null) return "";
    String k = key;
    // Only one leading slash is removed, so "//a" becomes "/a" and stays distinct from "a".
    if (k.startsWith("/")) k = k.substring(1);
    return k;
  }

  // ===================================================================
  // 驻留时长管理生命周期
  // ===================================================================

  /**
   * 进入页面：
   * <ul>
   *   <li>同 key 已存在 → 幂等跳过（不允许同 key 重复计时）</li>
   *   <li>若已有其他活跃页 → 先将其全部转移到 recentStays</li>
   *   <li>在 activePages 中登记新页，开始计时，并记入会话的已访问页面</li>
   * </ul>
   */
  public synchronized void startPage(String pageKey, String pageName) {
    String key = normalizeKey(pageKey);
    if (activePages.containsKey(key)) return; // 幂等：已在活跃 map → 忽略重复注册

    long now = System.currentTimeMillis();

    // 先结束所有活跃页，转 stay
    if (!activePages.isEmpty()) {
      for (ActivePage ap : activePages.values()) {
        recentStays.add(ap.toStayRecord(now));
      }
      activePages.clear();
      while (recentStays.size() > 100) recentStays.remove(0);
    }

    // A null name is stored as empty, so toStayRecord never writes a null page_name.
    activePages.put(key, new ActivePage(key, pageName == null ? "" : pageName, System.currentTimeMillis()));

    // 记入会话指标：已访问页面集合与数量
    SessionMetricsManager metrics = SessionMetricsManager.INSTANCE;
    synchronized (metrics) {
      String visited = key == null ? "" : key.trim();
      // An empty key, which is what a null pageKey becomes, is still tracked as active but not
      // recorded as visited. visitedPageCount is set to the collection's size rather than
      // incremented.
      if (!visited.isEmpty()) {
        metrics.visitedPages.add(visited);
        metrics.visitedPageCount = metrics.visitedPages.size();
      }
    }
  }

  /** 结束页面：从 activePages 移出并转为 stay 记录（100 条上限）。*/
  public synchronized void endPage(String pageKey) {
    String key = normalizeKey(pageKey);
    ActivePage ap = activePages.remove(key);
    if (ap == null) return;
    long now = System.currentTimeMillis();
    recentStays.add(ap.toStayRecord(now));
    while (recentStays.size() > 100) recentStays.remove(0);
  }

  /** 标记交互（点击等行为触发） */
  public synchronized void markInteraction(String pageKey) {
    String key = normalizeKey(pageKey);
    ActivePage ap = activePages.get(key);
    if (ap != null) ap.hasInteraction = true;
  }

  /**
   * 生成按 enter_time 排序的驻留记录列表，最多返回最近 100 条（本快照不改变内部状态）。
   *
   * <p>{@link #recentStays} 中的已结束记录 + 当前所有 {@link #activePages} 的进行中
   * 记录（{@code stay_duration_ms} 按传入时间动态计算）。</p>
   */
  public synchronized ArrayList<Map<String, Object>> sessionSnapshot(long now) {
    // Working on a copy keeps recentStays unchanged by the sort and trim below.
    ArrayList<Map<String, Object>> snapshot = new ArrayList<>(recentStays);
    for (ActivePage ap : activePages.values()) {
      snapshot.add(ap.toStayRecord(now));
    }
    Collections.sort(snapshot, new Comparator<Map<String, Object>>() {
      @Override
      public int compare(Map<String, Object> a, Map<String, Object> b) {
        // Entries without a numeric enter_time sort as 0, at the front. Collections.sort is
        // stable, so records with equal seconds keep their insertion order.
        long aEnter = a.get("enter_time") instanceof Number
            ? ((Number) a.get("enter_time")).longValue() : 0L;
        long bEnter = b.get("enter_time") instanceof Number
            ? ((Number) b.get("enter_time")).longValue() : 0L;
        return aEnter < bEnter ? -1 : (aEnter == bEnter ? 0 : 1);
      }
    });

    int limit = 100;
    // Only the last 100 by entry time are kept. For example, 100 stored stays plus 2 active pages
    // give 102 entries and start 2, dropping the two earliest.
    int start = Math.max(0, snapshot.size() - limit);
    return new ArrayList<>(snapshot.subList(start, snapshot.size()));
  }

  /** 重启驻留记录：将所有活跃页 enter_time 重置为当前时间，清空 stay 记录 */
  public synchronized void restartStays() {
    long now = System.currentTimeMillis();
    for (ActivePage ap : activePages.values()) {
      // hasInteraction is not cleared, so a page marked before the restart still reports 1.
      ap.enterTime = now;
    }
    recentStays.clear();
  }

  /** 获取指定活跃页面进入时生成的唯一 id；页面不存在时返回空串 */
  public synchronized String getPageName(String pageKey) {
    ActivePage ap = activePages.get(normalizeKey(pageKey));
    // Returns the active page's random id rather than its name.
    return ap != null ? ap.id : "";
  }

  /** 获取指定页面的 enter_time（秒时间戳），页面不存在时返回当前时间 */
  public synchronized long getEnterTimeSeconds(String pageKey) {
    ActivePage ap = activePages.get(normalizeKey(pageKey));
    // For an unknown key the current second is returned, so callers cannot tell a missing page
    // from one just entered.
    return ap != null ? ap.enterTime / 1000 : System.currentTimeMillis() / 1000;
  }
}
