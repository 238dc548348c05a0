package com.drarelia.analyticssdk.manager;

import android.app.Activity;

import com.drarelia.analyticssdk.annotation.PageRoute;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 页面名称映射器 — SDK 零预置 + 可注解 + 可配置 的解析层。
 *
 * <p><b>零预置：</b> SDK 不内置任何业务页面名称映射，开箱返回 key 本身或通过注解提供的名称。
 *   业务方可通过三种方式为页面赋予语义化名称：
 * <ol>
 *   <li><b>{@link PageRoute} 注解（推荐）</b>：在 Activity 类上添加注解，
 *       {@link #getPageKey(Class)} 通过反射读取。
 *       <pre>{@code
 *       @PageRoute(key = "/home", name = "首页")
 *       public class MainActivity extends AppCompatActivity { }
 *       }</pre></li>
 *   <li><b>{@link #addMapping(String, String)} / {@link #addMappings(Map)}</b>：
 *       用动态字典覆盖（优先级最高）。</li>
 *   <li><b>{@link #registerDynamicRoute(String, String, String)}</b>：
 *       id 动态变化的路由（如 {@code /order/123}）归并到稳定 key。</li>
 * </ol>
 *
 * <p><b>解析优先级：</b> custom &gt; 注解 &gt; default（无）&gt; 动态路由 &gt; 原 key。</p>
 *
 * <p><b>线程安全：</b> 所有 Map 均为 {@link ConcurrentHashMap}；动态路由用 {@link CopyOnWriteArrayList}。</p>
 *
 * @see PageRoute
 */
public class PageNameMapper {

  /**
   * 可插拔的页面标识提供者。
   *
   * <p>SDK 默认按 {@link PageRoute} 注解或 Activity 简单类名（小写、去掉末尾 activity）提取 key；上层可通过
   * {@link #setPageKeyProvider(PageKeyProvider)} 注入业务方自定义的 key 来源
   * （如从 Intent 参数 / ViewModel / 多级导航栈取语义 key）。</p>
   *
   * <p>返回的 key 允许以 {@code /} 开头 / 结尾，内部会经 {@link #resolvePage(String, String)} 做
   * 规范化（trim、补齐开头 {@code /}、去掉末尾 {@code /}、空串回退 {@code "/unknown"}）。未注册 Provider 时走默认行为。</p>
   */
  public interface PageKeyProvider {
    /** @return 页面 key，例如 "home" / "/course/detail"；返回空串视为回退默认行为 */
    String getPageKey(Activity activity);
  }

  /** 业务自定义的 Activity → page_key 提取器；null 时走默认实现。 */
  private static volatile PageKeyProvider customPageKeyProvider = null;

  // ---- 三层映射表 ----

  /** SDK 默认映射（始终为空，保持零预置） */
  private static final Map<String, String> defaultMap = new ConcurrentHashMap<>();

  /** 业务方动态字典（addMapping/addMappings），最高优先级 */
  private static final Map<String, String> customMap = new ConcurrentHashMap<>();

  /** 从 {@link PageRoute} 注解收集的映射 */
  private static final Map<String, String> annotationNameMap = new ConcurrentHashMap<>();

  /**
   * Activity 类 → page_key 缓存。
   * 避免每次 getPageKey(Class) 重新反射 getAnnotation。
   */
  private static final ConcurrentHashMap<Class<?>, String> annotationKeyCache =
      new ConcurrentHashMap<>();

  /** 动态路由表（registerDynamicRoute 注册） */
  private static final List<DynamicRoute> dynamicRoutes = new CopyOnWriteArrayList<>();

  // ---- 公共数据类型 ----

  /** 一次页面解析的结果：key + 展示名。 */
  public static final class PageInfo {
    public final String key;
    public final String name;
    public PageInfo(String key, String name) {
      this.key = key;
      this.name = name;
    }
  }

  /** 动态路由规则：匹配到的路由归并到稳定的 page_key。 */
  public static final class DynamicRoute {
    public final String pattern;
    public final String stablePageKey;
    public final String name;
    public DynamicRoute(String pattern, String stablePageKey, String name) {
      this.pattern = pattern;
      this.stablePageKey = stablePageKey;
      this.name = name;
    }
  }

  // ---- Provider 管理 ----

  /** 注册业务自定义的 page_key 提取器；传 null 恢复默认行为。 */
  public static void setPageKeyProvider(PageKeyProvider provider) {
    customPageKeyProvider = provider;
  }

  /**
   * 添加单条页面名称映射。key 自动规范化（{@code "home"} ⟺ {@code "/home"}）；
   * {@code name} 为 null 时存为空串。
   *
   * <p>仅接收并存储，不校验、不返回正误。线程安全。</p>
   */
  public static void addMapping(String key, String name) {
    // A null name is stored as "". getPageName returns that "" and stops there, while resolvePage
    // skips empty values and falls through.
    customMap.put(canonicalKey(key), name == null ? "" : name);
  }

  /**
   * 批量添加页面名称映射（覆盖已存在的同名 key）。线程安全。
   */
  public static void addMappings(Map<String, String> mappings) {
    if (mappings == null) return;
    for (Map.Entry<String, String> entry : mappings.entrySet()) {
      addMapping(entry.getKey(), entry.getValue());
    }
  }

  /**
   * 将 page_key 规范化：去掉 {@code ?} / {@code #} 之后的部分，补齐开头 {@code /}，
   * 合并重复斜杠并去掉末尾斜杠；null 或空串回退 {@code "/unknown"}。
   *
   * <p>addMapping/getPageName/registerDynamicRoute/匹配 的 key 入参都先过本函数；
   * {@code "home"} / {@code "/home"} 自动归一。</p>
   */
  private static String canonicalKey(String key) {
    if (key == null) return "/unknown";
    String k = key.trim();
    // Example: " home//detail/?id=1 " becomes "home//detail/", then "/home//detail/", then
    // "/home/detail". An input like "?x" cuts to "" and maps to "/unknown".
    int cut = firstSuffixIndex(k);
    if (cut >= 0) k = k.substring(0, cut);
    if (k.isEmpty()) return "/unknown";
    if (!k.startsWith("/")) k = "/" + k;
    // 多斜杠收敛
    while (k.contains("//")) k = k.replace("//", "/");
    // 末尾去斜杠（根 "/" 除外）
    if (k.length() > 1 && k.endsWith("/")) {
      k = k.substring(0, k.length() - 1);
    }
    return k;
  }

  /**
   * 清理全部映射、动态路由与注解缓存，用于单测隔离。
   */
  public static void clearAllForTest() {
    customMap.clear();
    dynamicRoutes.clear();
    annotationNameMap.clear();
    annotationKeyCache.clear();
  }

  /** 清空业务方动态映射（仅 customMap，不清注解映射）。 */
  public static void clearCustom() {
    customMap.clear();
  }

  /** 清空所有动态路由规则。 */
  public static void clearDynamicRoutes() {
    dynamicRoutes.clear();
  }

  // ===================================================================
  // 解析核心逻辑
  // ===================================================================

  /**
   * 由 Activity 简单类名推导页面 key：驼峰 → 小写，去除末尾 Activity。
   * 例：HomePageActivity → /homepage、WebActivity → /web、Activity 本身 → /unknown。
   */
  public static String deriveKeyFromSimpleName(String simpleName) {
    if (simpleName == null || simpleName.isEmpty()) return "/unknown";
    String k = simpleName.toLowerCase();
    // 8 is the length of "activity". The name is lowercased first, so HomePageActivity becomes
    // "homepage". A name of exactly "Activity" empties out to "/unknown".
    if (k.endsWith("activity")) k = k.substring(0, k.length() - 8);
    if (k.isEmpty()) return "/unknown";
    return "/" + k;
  }

  /**
   * 按段匹配动态路由：支持 {@code {id}} / {@code :id} 占位段，以及作为最后一段的 {@code *} 通配。
   *
   * @return 首个命中的动态路由；未命中返回 null
   */
  private static DynamicRoute findDynamicRoute(String canonicalKey) {
    for (DynamicRoute route : dynamicRoutes) {
      String pat = route.pattern;
      // The root "/" splits to zero segments. Canonical keys have no "//" and no trailing "/", so
      // no segment is ever empty.
      String[] patSegs = "/".equals(pat) ? new String[0] : pat.substring(1).split("/");
      String[] keySegs = "/".equals(canonicalKey) ? new String[0] : canonicalKey.substring(1).split("/");
      boolean ok = true;
      int i = 0;
      for (; i < patSegs.length; i++) {
        String pseg = patSegs[i];
        if ("*".equals(pseg)) {
          // "*" 仅作为最后一段时生效，匹配剩余全部路径
          if (i == patSegs.length - 1) return route;
          ok = false;
          break;
        }
        // A key with fewer segments than the pattern fails.
        if (i >= keySegs.length) { ok = false; break; }
        // "{}" and a bare ":" are too short to be placeholders, so they must match literally.
        boolean isPlaceholder = (pseg.startsWith("{") && pseg.endsWith("}") && pseg.length() > 2)
            || (pseg.startsWith(":") && pseg.length() > 1);
        if (!isPlaceholder && !pseg.equals(keySegs[i])) {
          ok = false;
          break;
        }
      }
      // After the whole pattern, the key must have no extra segments: "/user/{id}" matches
      // "/user/7" but not "/user/7/edit".
      if (ok && i == keySegs.length) return route;
    }
    return null;
  }

  /**
   * Returns -1 when the key has neither '?' nor '#'.
   */
  private static int firstSuffixIndex(String key) {
    int q = key.indexOf('?');
    int h = key.indexOf('#');
    if (q < 0) return h;
    if (h < 0) return q;
    return Math.min(q, h);
  }

  /** 获取 Activity 的页面信息（key + name），内部会解析完整优先级。 */
  public static PageInfo getPage(Activity activity) {
    if (activity == null) return new PageInfo("/unknown", "/unknown");
    PageKeyProvider provider = customPageKeyProvider;
    if (provider != null) {
      try {
        String k = provider.getPageKey(activity);
        // A null or blank provider key, or a provider exception, falls back to the class-based
        // key. The provider path passes an empty title, so its name comes from mappings or the
        // key.
        if (k != null && !k.trim().isEmpty()) {
          return resolvePage(k, "");
        }
      } catch (Exception ignore) {
      }
    }
    String key = getPageKey(activity.getClass());
    return new PageInfo(key, getPageName(key));
  }

  /** 从 Activity 类解析 page_key，带注解缓存。 */
  public static String getPageKey(Class<?> activityClass) {
    if (activityClass == null) return "/unknown";
    String cached = annotationKeyCache.get(activityClass);
    // A cache hit skips the annotationNameMap write. That map and this cache are only cleared
    // together.
    if (cached != null) return cached;
    String key;
    try {
      PageRoute route = activityClass.getAnnotation(PageRoute.class);
      if (route != null) {
        key = route.key();
        if (key == null || key.isEmpty()) key = deriveKeyFromSimpleName(activityClass.getSimpleName());
        else key = canonicalKey(key);
        // The annotation name becomes visible to getPageName only after getPageKey(Class) has run
        // once for that class.
        annotationNameMap.put(key, route.name());
      } else {
        key = deriveKeyFromSimpleName(activityClass.getSimpleName());
      }
    } catch (Exception e) {
      key = deriveKeyFromSimpleName(activityClass.getSimpleName());
    }
    // putIfAbsent makes concurrent first calls for one class return the same key.
    String existing = annotationKeyCache.putIfAbsent(activityClass, key);
    return existing != null ? existing : key;
  }

  /** page_key → 展示名（键由 canonicalKey 规范化）。 */
  public static String getPageName(String key) {
    String ck = canonicalKey(key);
    String v = customMap.get(ck);
    // Order: custom, annotation, default, dynamic route name, then the canonical key itself. Empty
    // values in the maps are returned as they are.
    if (v != null) return v;
    v = annotationNameMap.get(ck);
    if (v != null) return v;
    v = defaultMap.get(ck);
    if (v != null) return v;
    DynamicRoute route = findDynamicRoute(ck);
    if (route != null && !route.name.isEmpty()) return route.name;
    return ck;
  }

  /**
   * stableKey is used as given, and callers pass canonical keys. Empty map values are skipped; the
   * fallback is the trimmed title, then the key.
   */
  private static String nameForStableKey(String stableKey, String rawOrTitle) {
    String ck = stableKey;
    String v = customMap.get(ck);
    if (v != null && !v.isEmpty()) return v;
    v = annotationNameMap.get(ck);
    if (v != null && !v.isEmpty()) return v;
    v = defaultMap.get(ck);
    if (v != null && !v.isEmpty()) return v;
    String d = rawOrTitle == null ? "" : rawOrTitle.trim();
    if (d.isEmpty()) return ck;
    return d;
  }

  /**
   * 注册动态路由：匹配到指定 pattern 的路由上报时，统一归并到 stablePageKey。
   *
   * <p>pattern 支持末尾 {@code *} 通配（匹配剩余全部路径）和参数段 {@code {id}} / {@code :id}
   * （匹配任意单段），示例：{@code "/order/*"}、{@code "/user/{id}"}、{@code "/user/:id"}。</p>
   *
   * <p>仅接收并存储；多条规则中后注册的优先命中。</p>
   */
  public static void registerDynamicRoute(String pattern,
      String stablePageKey, String displayName) {
    String p = canonicalKey(pattern);
    String k = canonicalKey(stablePageKey);
    // Null, blank, or query-only inputs canonicalise to "/unknown" and are rejected. "/unknown"
    // itself is therefore refused as a pattern or target.
    if ("/unknown".equals(p) || "/unknown".equals(k)) {
      throw new IllegalArgumentException("动态路由 pattern 与 stablePageKey 均不能为空");
    }
    // Inserting at index 0 makes the latest registration match first. Each add copies the whole
    // backing array.
    dynamicRoutes.add(0, new DynamicRoute(p, k, displayName == null ? "" : displayName.trim()));
  }

  public static PageInfo resolvePage(String rawKey, String titleOrName) {
    // 处理空 key：统一成 "/unknown"，保证 canonicalKey 输出 "/unknown"
    String ck = canonicalKey(rawKey);
    DynamicRoute route = findDynamicRoute(ck);
    if (route != null) {
      String name = route.name;
      // A route without its own name falls back to mappings for the stable key, then to the title.
      if (name.isEmpty()) name = nameForStableKey(route.stablePageKey, titleOrName);
      return new PageInfo(route.stablePageKey, name);
    }
    String name = nameForStableKey(ck, titleOrName);
    return new PageInfo(ck, name);
  }

  /** 获取 Activity 的 page_key（供无 title 场景下快速拿 key） */
  public static String getPageKey(Activity activity) {
    if (activity == null) return "/unknown";
    PageKeyProvider provider = customPageKeyProvider;
    if (provider != null) {
      try {
        String k = provider.getPageKey(activity);
        if (k != null && !k.isEmpty()) return resolvePage(k, "").key;
      } catch (Exception ignore) {
      }
    }
    return getPageKey(activity.getClass());
  }
}
