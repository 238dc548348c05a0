/*
 * Keeps SDK-wide static state about the app, user and device, and builds the maps sent with
 * events. The configure overloads fill identity fields; the Context overload also stores the
 * application context, collects screen, package, memory, network and battery data, then may adopt
 * the package versionName. generateCommonFields and getDeviceCommonFields combine this state with
 * the session id from SessionManager and the cached fingerprint from DeviceFingerprintUtil.
 * generateEventIdFromCommonFields hashes a fixed sequence of those fields into an event_id. The
 * environment and runtime getters re-read network and battery on each call, but only once a
 * context is set.
 */
package com.drarelia.analyticssdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.drarelia.analyticssdk.manager.SessionManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Android版本工具类
 * 提供通用的工具方法供各模块使用
 */
public class AnalyticsUtils {

  /**
   * Reported as fp_version next to device_fingerprint in both common-field maps.
   */
  private static final String FP_VERSION = "4.0.0";
  private static final String TAG = "AnalyticsUtils";
  public static final String SDK_VERSION = "1.5.1";

  // 配置信息
  private static volatile String appId;
  private static volatile String channel;
  private static volatile String uid;
  private static volatile String device;
  private static volatile String deviceId;
  private static volatile String deviceBrand;
  private static volatile String deviceModel;
  private static volatile String userAgent = "";
  private static volatile String systemName = "Android";
  private static volatile String systemVersion = "";
  private static volatile String clientVersion = "";
  private static volatile String appVersion = "1.0.0";
  private static volatile int screenWidth = 0;
  private static volatile int screenHeight = 0;
  private static volatile int screenDpi = 0;
  private static volatile String devicePixelRatio = "";
  private static volatile String orientation = "unknown";
  private static volatile int viewportWidth = 0;
  private static volatile int viewportHeight = 0;
  private static volatile String language = "";
  private static volatile String timezone = "";
  private static volatile String packageName = "";
  private static volatile String networkType = "unknown";
  /**
   * Battery fields use -1 for unknown; isCharging is 1 or 0 when the status is known.
   */
  private static volatile int batteryLevel = -1;
  private static volatile int isCharging = -1;
  private static volatile String batteryState = "unknown";
  private static volatile int cpuCores = -1;
  private static volatile int deviceMemoryGb = -1;
  /**
   * Only read by setAppVersion, where it turns an invalid version into an exception instead of a
   * silent default.
   */
  private static volatile boolean debugMode = false;
  /**
   * Application context, null until the Context overload of configure runs; every
   * Context-dependent collector returns early or falls back to its default while it is null.
   */
  private static volatile Context appContext;

  /**
   * 清除 UID（退出登录时调用）
   */
  public static void clearUid() {
    // Empty rather than null, but getUid and orEmpty treat both the same way.
    uid = "";
  }

  /**
   * 配置基本信息
   * @param appId 应用ID
   * @param channel 渠道标记
   * @param uid 用户ID
   * @param device 设备类型
   * @param deviceId 设备号
   * @param deviceBrand 设备品牌
   * @param deviceModel 硬件型号
   */
  public static void configure(String appId, String channel, String uid,
                               String device, String deviceId,
                               String deviceBrand, String deviceModel) {
    AnalyticsUtils.appId = appId;
    AnalyticsUtils.channel = channel;
    AnalyticsUtils.uid = uid;
    AnalyticsUtils.device = device;
    AnalyticsUtils.deviceId = deviceId;
    AnalyticsUtils.deviceBrand = deviceBrand;
    AnalyticsUtils.deviceModel = deviceModel;

    // Android端特有的配置
    AnalyticsUtils.systemName = "Android";
    // Language, timezone and CPU count are captured here once; only the Context overload re-reads
    // them, through refreshEnvironmentFields.
    AnalyticsUtils.systemVersion = android.os.Build.VERSION.RELEASE;
    AnalyticsUtils.language = getLanguage();
    AnalyticsUtils.timezone = java.util.TimeZone.getDefault().getID();
    AnalyticsUtils.cpuCores = Runtime.getRuntime().availableProcessors();
  }

  /**
   * 格式化页面路径key，移除开头的斜杠
   * @param pageKey 原始页面路径
   * @return 格式化后的页面路径
   */
  public static String formatPageKey(String pageKey) {
    // Strips only one leading slash: "/home" becomes "home", "//a" becomes "/a", while "/" and
    // null are returned unchanged.
    if (pageKey != null && !pageKey.equals("/") && pageKey.startsWith("/")) {
      return pageKey.substring(1);
    }
    return pageKey;
  }

  /**
   * 生成公共字段（使用秒级时间戳）
   * 
   * @param eventName 事件名
   * @return 包含公共字段的HashMap
   */
  public static Map<String, Object> generateCommonFields(String eventName) {
    try {
      // 秒级时间戳
      int ts = (int) (System.currentTimeMillis() / 1000);

      // 获取或生成会话ID
      String sid;
      // If the session manager throws, a "fallback_" id built from the current milliseconds keeps
      // the event sendable.
      try {
        sid = SessionManager.getInstance().getSessionId();
      } catch (Exception e) {
        // 如果会话管理器失败，使用默认值
        sid = "fallback_" + System.currentTimeMillis();
      }

      // Nullable identity fields go through orEmpty, so the map has no null values for them;
      // client_ts is stored as an Integer.
      Map<String, Object> data = new HashMap<>();
      data.put("event", eventName);
      data.put("channel", orEmpty(channel));
      data.put("app_id", orEmpty(appId));
      data.put("uid", orEmpty(uid));
      data.put("sid", sid);
      data.put("client_ts", ts);
      data.put("device", orEmpty(device));
      data.put("device_id", orEmpty(deviceId));
      data.put("device_brand", orEmpty(deviceBrand));
      data.put("device_model", orEmpty(deviceModel));
      data.put("user_agent", userAgent);
      data.put("system_name", systemName);
      data.put("system_version", systemVersion);
      // Empty until DeviceFingerprintUtil has stored a fingerprint, so early events carry "".
      data.put("device_fingerprint", DeviceFingerprintUtil.cachedFingerprint != null
          ? DeviceFingerprintUtil.cachedFingerprint : "");
      data.put("fp_version", FP_VERSION);
      data.put("sdk_version", SDK_VERSION);

      // 应用版本
      data.put("app_version", appVersion);
      return data;
    } catch (Exception e) {
      // 如果完全失败，返回一个基础的HashMap
      Map<String, Object> data = new HashMap<>();
      data.put("event", eventName);
      data.put("sid", "fallback_" + System.currentTimeMillis());
      data.put("client_ts", System.currentTimeMillis() / 1000);
      return data;
    }
  }

  /**
   * 根据事件字段信息生成 event_id
   * 用于去重和关联
   */
  public static String generateEventId(List<String> fields) {
    // Each field becomes a 32-character lowercase MD5 hex string; these are joined with "|" and
    // hashed again. For fields ["a","b"] the second hash runs over a 65-character string. A null
    // field makes getBytes throw, so the catch path produces an "h"-prefixed id; a null list also
    // breaks joinList and yields a "t"-prefixed timestamp id.
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      List<String> md5Parts = new ArrayList<>();

      // 对每个字段进行MD5处理
      for (String field : fields) {
        md.reset();
        byte[] digest = md.digest(field.getBytes(StandardCharsets.UTF_8));
        md5Parts.add(toHex(digest));
      }

      // 拼接所有MD5结果并再次进行MD5
      String concatenated = joinList( "|", md5Parts);

      md.reset();
      byte[] finalMd5 = md.digest(concatenated.getBytes(StandardCharsets.UTF_8));
      return toHex(finalMd5);

    } catch (Exception e) {
      // 如果MD5失败，使用hashCode作为备选方案
      try {
        // joinList appends null elements as "null", so this path still works when a field is null.
        return "h" + Math.abs(joinList("|", fields).hashCode());
      } catch (Exception ex) {
        return "t" + System.currentTimeMillis();
      }
    }
  }

  /**
   * 根据公共字段生成 event_id
   * 用于在发送请求前生成 event_id 并放入 common_fields
   *
   * @param commonFields 公共字段Map
   * @param eventFields 事件特有字段列表
   * @return event_id字符串
   */
  public static String generateEventIdFromCommonFields(Map<String, Object> commonFields, List<String> eventFields) {
    // The order event, app_id, channel, uid, device, device_id, device_brand, device_model,
    // client_ts, sid, then eventFields feeds the hash. Changing it changes every id. Missing keys
    // become "" via str, and commonFields itself must be non-null.
    List<String> fields = new ArrayList<>();

    // 添加事件名称
    fields.add(str(commonFields.get("event")));

    // 添加app_id
    fields.add(str(commonFields.get("app_id")));

    // 添加channel
    fields.add(str(commonFields.get("channel")));

    // 添加uid
    fields.add(str(commonFields.get("uid")));

    // 添加设备信息（从common_fields中获取）
    fields.add(str(commonFields.get("device")));
    // 添加device_id
    fields.add(str(commonFields.get("device_id")));
    // 添加device_brand
    fields.add(str(commonFields.get("device_brand")));
    // 添加device_model
    fields.add(str(commonFields.get("device_model")));

    // 添加time
    fields.add(str(commonFields.get("client_ts")));

    // 添加sid
    fields.add(str(commonFields.get("sid")));

    // 添加事件特有字段
    if (eventFields != null) {
      fields.addAll(eventFields);
    }

    return generateEventId(fields);
  }

  /**
   * 获取appId
   * 
   * @return appId字符串
   */
  public static String getAppId() {
    // Getters map an unset (null) value to a default so callers never see null.
    return appId != null ? appId : "";
  }

  /**
   * 获取应用版本
   *
   * @return 应用版本字符串
   */
  public static String getAppVersion() {
    return appVersion != null ? appVersion : "1.0.0";
  }

  /**
   * 获取channel
   * 
   * @return channel字符串
   */
  public static String getChannel() {
    return channel != null ? channel : "";
  }

  /**
   * 获取设备公共字段（用于事件数据结构）
   */
  public static Map<String, String> getDeviceCommonFields() {
    // LinkedHashMap keeps the insertion order below; if a step throws, the fields gathered before
    // it are still returned.
    Map<String, String> fields = new LinkedHashMap<>();

    try {
      // 只读取现有的会话ID，不生成新的
      fields.put("sid", orEmpty(SessionManager.getInstance().peekSessionId()));
      fields.put("device", orEmpty(device));
      fields.put("device_id", orEmpty(deviceId));
      fields.put("device_brand", orEmpty(deviceBrand));
      fields.put("device_model", orEmpty(deviceModel));
      fields.put("user_agent", orEmpty(userAgent));
      fields.put("system_name", orEmpty(systemName));
      fields.put("system_version", orEmpty(systemVersion));
      fields.put("device_fingerprint", orEmpty(DeviceFingerprintUtil.cachedFingerprint != null
          ? DeviceFingerprintUtil.cachedFingerprint : ""));
      fields.put("fp_version", FP_VERSION);
    } catch (Exception e) {
      // 如果出错，返回已收集的字段，不影响SDK其他功能
    }

    return fields;
  }

  /**
   * 获取uid
   * 
   * @return uid字符串
   */
  public static String getUid() {
    return uid != null ? uid : "";
  }

  /**
   * 设置channel
   * 
   * @param channel 渠道标记
   */
  public static void setChannel(String channel) {
    AnalyticsUtils.channel = channel;
  }

  /**
   * 设置 UID
   * @param uid 用户ID
   */
  public static void setUid(String uid) {
    AnalyticsUtils.uid = uid;
  }

  /**
   * 设置客户端版本
   * 
   * @param clientVersion 客户端版本
   */
  public static void setClientVersion(String clientVersion) {
    AnalyticsUtils.clientVersion = clientVersion != null ? clientVersion : "";
  }

  /**
   * 设置应用版本（从外部传入）
   * 验证格式为 x.x.x，如果不合法则使用默认值 1.0.0
   *
   * @param appVersion 应用版本，格式如 1.0.0
   */
  public static void setAppVersion(String appVersion) {
    // The pattern must match the whole string: "1.2.3" is stored, "1.2" or "1.2.3-beta" fall back
    // to "1.0.0", or throw when debugMode is on. Null or empty always falls back without throwing.
    if (appVersion != null && !appVersion.isEmpty()) {
      if (appVersion.matches("\\d+\\.\\d+\\.\\d+")) {
        AnalyticsUtils.appVersion = appVersion;
      } else {
        if (debugMode) {
          throw new IllegalArgumentException("appVersion 格式无效（应为 x.x.x），当前值: " + appVersion);
        }
        AnalyticsUtils.appVersion = "1.0.0";
      }
    } else {
      AnalyticsUtils.appVersion = "1.0.0";
    }
  }

  /**
   * 设置调试模式
   *
   * @param debug 是否开启调试模式，为 true 时格式无效将抛异常
   */
  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  /**
   * Delimiter goes only between elements; an empty list gives "".
   */
  private static String joinList(String delimiter, List<String> list) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      if (i > 0) sb.append(delimiter);
      sb.append(list.get(i));
    }
    return sb.toString();
  }
  private static String str(Object obj) {
    return obj != null ? obj.toString() : "";
  }

  private static String orEmpty(String s) { return s != null ? s : ""; }

  /**
   * Each byte yields exactly two hex digits (negative bytes are formatted unsigned), so an MD5
   * digest becomes 32 characters.
   */
  private static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }

  // ==================== SDK 初始化必传字段采集 ====================

  /**
   * 采集 SDK 初始化时必传的环境字段。
   *
   * <p>网络类型与电池信息在采集时刷新；其余字段使用配置时缓存的值。</p>
   *
   * @return 必传字段 map（language/timezone/network_type/... 共 13 项）
   */
  public static Map<String, Object> getSdkInitEnvironmentFields() {
    // Only network and battery are re-read here; the screen, memory and package values come from
    // the last Context configure and keep their defaults (0, -1, "") without one.
    refreshVolatileEnvironmentFields();

    Map<String, Object> fields = new LinkedHashMap<>();
    fields.put("language", language);
    fields.put("timezone", timezone);
    fields.put("network_type", networkType);
    fields.put("screen_width", screenWidth);
    fields.put("screen_height", screenHeight);
    fields.put("screen_dpi", screenDpi);
    fields.put("device_pixel_ratio", devicePixelRatio);
    fields.put("orientation", orientation);
    fields.put("cpu_cores", cpuCores);
    fields.put("device_memory_gb", deviceMemoryGb);
    fields.put("battery_level", batteryLevel);
    fields.put("is_charging", isCharging);
    fields.put("package_name", packageName);
    return fields;
  }

  /**
   * 获取语言设置
   * 
   * @return 系统默认语言
   */
  private static String getLanguage() {
    try {
      return Locale.getDefault().toLanguageTag();
    } catch (Exception unused) {
      return "";
    }
  }

  // ==================== Android 特有方法 ====================

  /**
   * 获取媒体音量百分比，取值 0-100，不可用时返回 -1。
   */
  private static int getMediaVolumePercent() {
    if (appContext == null) return -1;
    try {
      AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
      if (audioManager == null) return -1;
      // Example: volume 7 of a maximum 15 gives round(46.67) = 47.
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      if (maxVolume <= 0) return -1;
      return Math.round(currentVolume * 100f / maxVolume);
    } catch (Exception unused) {
      return -1;
    }
  }

  /**
   * 获取网络类型
   * 
   * @return 网络类型 (wifi/ethernet/移动网络类型/unknown)
   */
  private static String getNetworkType() {
    // Wi-Fi is checked before cellular, so a network with both transports reports "wifi"; a
    // network with none of the three transports stays "unknown", and any exception also leaves
    // "unknown".
    String netType = "unknown";
    try {
      ConnectivityManager cm = (ConnectivityManager) 
          appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm == null) return netType;

      Network network = cm.getActiveNetwork();
      if (network == null) return netType;

      NetworkCapabilities nc = cm.getNetworkCapabilities(network);
      if (nc == null) return netType;

      if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        netType = "wifi";
      } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
        netType = "ethernet";
      } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        netType = NetworkTypeUtil.getNetworkType(appContext);
      }
    } catch (Exception ignored) {
    }

    return netType;
  }

  /**
   * 获取设备运行期实时信息（方向、电池、亮度、媒体音量、屏幕状态）。
   *
   * @return 运行期字段 map
   */
  public static Map<String, Object> getRuntimeObservationFields() {
    // Display fields are refreshed here too, so orientation reflects the current configuration;
    // brightness, volume and screen state are read live on each call.
    Map<String, Object> fields = new LinkedHashMap<>();
    refreshVolatileEnvironmentFields();
    updateDisplayFields();
    fields.put("orientation", orientation);
    fields.put("battery_level", batteryLevel);
    fields.put("is_charging", isCharging);
    fields.put("battery_state", batteryState);
    fields.put("screen_brightness", getScreenBrightnessPercent());
    fields.put("volume", getMediaVolumePercent());
    fields.put("is_screen_on", getScreenOnState());
    return fields;
  }

  /**
   * 获取屏幕亮度百分比，取值 0-100，不可用时返回 -1。
   */
  private static int getScreenBrightnessPercent() {
    if (appContext == null) return -1;
    try {
      // The setting is on a 0-255 scale and values above 255 are clamped; a raw 128 gives
      // round(50.2) = 50, and a missing setting gives -1.
      int rawBrightness = Settings.System.getInt(
          appContext.getContentResolver(),
          Settings.System.SCREEN_BRIGHTNESS,
          -1);
      if (rawBrightness < 0) return -1;
      int clamped = Math.min(255, rawBrightness);
      return Math.round(clamped * 100f / 255f);
    } catch (Exception unused) {
      return -1;
    }
  }

  /**
   * 获取屏幕开关状态。开屏 = 1，关屏 = 0，未知 = -1。
   */
  private static int getScreenOnState() {
    if (appContext == null) return -1;
    try {
      PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
      if (pm == null) return -1;
      // Interactive state from PowerManager: 1 while the device is interactive, 0 otherwise.
      return pm.isInteractive() ? 1 : 0;
    } catch (Exception unused) {
      return -1;
    }
  }

  /**
   * 刷新较快变化的字段：网络类型、电池信息。
   */
  private static void refreshVolatileEnvironmentFields() {
    // Without a context the network and battery fields keep their previous values.
    if (appContext == null) {
      return;
    }
    networkType = getNetworkType();
    updateBatteryFields();
  }

  /**
   * 初始化环境字段，并刷新网络类型与电池信息。
   */
  private static void refreshEnvironmentFields() {
    // Called only from the Context overload of configure; the display, package and memory updates
    // need appContext and return early without it.
    language = getLanguage();
    timezone = TimeZone.getDefault().getID();
    cpuCores = Runtime.getRuntime().availableProcessors();
    updateDisplayFields();
    updatePackageName();
    updateDeviceMemory();
    refreshVolatileEnvironmentFields();
  }

  /** 更新电池电量、充电状态与电池状态。 */
  private static void updateBatteryFields() {
    try {
      IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      // Registering a null receiver for this sticky broadcast just returns the latest battery
      // intent, so nothing has to be unregistered.
      Intent batteryIntent = appContext.registerReceiver(null, batteryFilter);
      if (batteryIntent == null) {
        batteryLevel = -1;
        isCharging = -1;
        batteryState = "unknown";
        return;
      }
      int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      // Scaled to a percentage: level 45 of scale 50 gives 90; a missing level or a scale of 0
      // gives -1.
      batteryLevel = level >= 0 && scale > 0 ? Math.round(level * 100f / scale) : -1;

      int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
      // Charging and full count as charging; discharging and not-charging count as not; any other
      // or missing status is unknown. batteryState reports not-charging as "discharging".
      if (status == BatteryManager.BATTERY_STATUS_CHARGING
          || status == BatteryManager.BATTERY_STATUS_FULL) {
        isCharging = 1;
      } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING
          || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
        isCharging = 0;
      } else {
        isCharging = -1;
      }

      if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
        batteryState = "charging";
      } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
        batteryState = "full";
      } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING
          || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
        batteryState = "discharging";
      } else {
        batteryState = "unknown";
      }
    } catch (Exception unused) {
      batteryLevel = -1;
      isCharging = -1;
      batteryState = "unknown";
    }
  }

  /**
   * 更新设备物理内存（GB，向上取整）。
   */
  private static void updateDeviceMemory() {
    if (appContext == null) return;
    try {
      android.app.ActivityManager activityManager =
          (android.app.ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager == null) return;

      android.app.ActivityManager.MemoryInfo memoryInfo =
          new android.app.ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);

      long totalBytes = memoryInfo.totalMem;
      long gigabyte = 1024L * 1024L * 1024L;
      // Rounds up to whole GiB with a minimum of 1: 3,900,000,000 bytes is about 3.63 GiB and
      // becomes 4.
      deviceMemoryGb = (int) Math.max(1L, (totalBytes + gigabyte - 1) / gigabyte);
    } catch (Exception unused) {
      deviceMemoryGb = -1;
    }
  }

  // 仍为默认版本时，尝试使用安装包的 versionName（需符合 x.x.x）
  private static void initializeAppVersionFromContext() {
    // Runs only while appVersion still equals "1.0.0", so a value set via setAppVersion survives
    // unless it is exactly "1.0.0"; a versionName such as "2.3" is ignored, "2.3.0" is adopted.
    if (appContext == null || !"1.0.0".equals(appVersion)) {
      return;
    }
    try {
      android.content.pm.PackageInfo packageInfo =
          appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
      if (packageInfo.versionName != null && packageInfo.versionName.matches("\\d+\\.\\d+\\.\\d+")) {
        appVersion = packageInfo.versionName;
      }
    } catch (Exception unused) {
    }
  }

  /**
   * 更新屏幕显示字段。
   */
  private static void updateDisplayFields() {
    if (appContext == null) return;
    try {
      DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
      // DisplayMetrics sizes follow the current orientation, so width and height swap on rotation;
      // the viewport fields just mirror them.
      screenWidth = metrics.widthPixels;
      screenHeight = metrics.heightPixels;
      screenDpi = metrics.densityDpi;
      devicePixelRatio = Float.toString(metrics.density);
      viewportWidth = screenWidth;
      viewportHeight = screenHeight;

      int currentOrientation = appContext.getResources().getConfiguration().orientation;
      // Any orientation other than portrait or landscape is reported as "unknown".
      if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
        orientation = "portrait";
      } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
        orientation = "landscape";
      } else {
        orientation = "unknown";
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * 更新安装包名。
   */
  private static void updatePackageName() {
    if (appContext == null) return;
    try {
      // Package name of the stored application context, or "" if reading it throws.
      packageName = appContext.getPackageName();
    } catch (Exception ignored) {
      packageName = "";
    }
  }

  /**
   * 重置全部状态。
   */
  public static void reset() {
    // Restores the field defaults and drops the context; debugMode and the fingerprint cache are
    // not touched.
    appId = null;
    channel = null;
    uid = null;
    device = null;
    deviceId = null;
    deviceBrand = null;
    deviceModel = null;
    userAgent = "";
    systemName = "Android";
    systemVersion = "";
    clientVersion = "";
    appVersion = "1.0.0";
    screenWidth = 0;
    screenHeight = 0;
    screenDpi = 0;
    devicePixelRatio = "";
    orientation = "unknown";
    viewportWidth = 0;
    viewportHeight = 0;
    language = "";
    timezone = "";
    packageName = "";
    networkType = "unknown";
    batteryLevel = -1;
    isCharging = -1;
    batteryState = "unknown";
    cpuCores = -1;
    deviceMemoryGb = -1;
    appContext = null;
  }

  /**
   * 配置 Android 上下文，启用 SDK 初始化必传字段采集。
   *
   * @param context 应用上下文；内部会取 {@link Context#getApplicationContext()}。
   * @param appId 应用ID
   * @param channel 渠道标记
   * @param uid 用户ID
   * @param device 设备类型
   * @param deviceId 设备号
   * @param deviceBrand 设备品牌
   * @param deviceModel 硬件型号
   */
  public static void configure(Context context, String appId, String channel, String uid,
                               String device, String deviceId,
                               String deviceBrand, String deviceModel) {
    // Order matters: identity fields first, then the context, because refreshEnvironmentFields and
    // initializeAppVersionFromContext both read appContext. A null context leaves the
    // Context-dependent fields at their defaults.
    configure(appId, channel, uid, device, deviceId, deviceBrand, deviceModel);
    appContext = context != null ? context.getApplicationContext() : null;
    refreshEnvironmentFields();
    initializeAppVersionFromContext();
  }

  /**
   * 仅使用 appId 配置基本信息，其余字段置空。
   *
   * @param appId 应用ID
   */
  public static void configure(String appId) {
    // Overwrites channel, uid and device fields with null, which the getters then report as "".
    configure(appId, null, null, null, null, null, null);
  }
}
