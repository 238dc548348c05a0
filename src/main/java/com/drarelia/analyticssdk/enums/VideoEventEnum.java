package com.drarelia.analyticssdk.enums;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 视频事件类型枚举：事件英文名（key）用于上报，中文名（displayName）用于展示。
 * 通过 {@link #of(String, String)} 自定义的 key/displayName 会校验格式，格式不合法会抛出 {@link IllegalArgumentException}。
 */
public final class VideoEventEnum {

  /**
   * REGISTRY must stay declared above the presets. Static fields initialise in source order, so
   * moving it below would make preset() add to a null list.
   */
  private static final List<VideoEventEnum> REGISTRY = new ArrayList<>();

  public static final VideoEventEnum VIDEO_VIEW = preset("video_view", "展示");
  public static final VideoEventEnum VIDEO_PLAY = preset("video_play", "播放");
  public static final VideoEventEnum VIDEO_PAUSE = preset("video_pause", "暂停");
  public static final VideoEventEnum VIDEO_SHARE = preset("video_share", "分享");
  public static final VideoEventEnum VIDEO_COMPLETE = preset("video_complete", "播放完成");
  public static final VideoEventEnum VIDEO_FORWARD = preset("video_forward", "快进");
  public static final VideoEventEnum VIDEO_REWIND = preset("video_rewind", "快退");

  /**
   * This is set after the presets run. That is fine only because preset() never validates.
   */
  private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z0-9_-]+$");
  /** displayName 允许简体中文、字母、数字、_ 与 - */
  private static final Pattern DISPLAY_NAME_PATTERN = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_-]+$");

  private final String key;
  private final String displayName;

  private VideoEventEnum(String key, String displayName) {
    this.key = key;
    this.displayName = displayName;
  }

  /** 事件英文名，用于上报。 */
  public String getKey() {
    return key;
  }

  /** 事件中文名，用于展示。 */
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return key;
  }

  /**
   * 根据 key 解析为预定义的 VideoEventEnum。
   *
   * @param key 事件 key，如 "video_view"
   * @return 若存在预定义枚举则返回，否则返回 null
   */
  public static VideoEventEnum fromKey(String key) {
    if (key == null) {
      return null;
    }
    // Only presets are in REGISTRY, since of() never registers. A custom key, or a preset key in
    // other letter case, returns null.
    for (VideoEventEnum e : REGISTRY) {
      if (e.key.equals(key)) {
        return e;
      }
    }
    return null;
  }

  /**
   * 自定义事件类型，便于扩展；displayName 默认与 key 相同。
   *
   * @param key 非空，仅允许字母、数字、_ 与 -
   * @return 新创建的枚举实例
   * @throws IllegalArgumentException key 格式不合法时抛出
   */
  public static VideoEventEnum of(String key) {
    // Every valid key also matches DISPLAY_NAME_PATTERN, so reusing it as displayName cannot fail
    // the second check.
    return of(key, key);
  }

  /**
   * 自定义事件类型，便于扩展。
   *
   * @param key 非空，仅允许字母、数字、_ 与 -
   * @param displayName 中文展示名
   * @return 新创建的枚举实例
   * @throws IllegalArgumentException key 或 displayName 格式不合法时抛出
   */
  public static VideoEventEnum of(String key, String displayName) {
    if (key == null || !KEY_PATTERN.matcher(key).matches()) {
      throw new IllegalArgumentException("VideoEventEnum key 只允许字母、数字、_ 和 -：" + key);
    }
    if (displayName == null || !DISPLAY_NAME_PATTERN.matcher(displayName).matches()) {
      throw new IllegalArgumentException("VideoEventEnum displayName 格式不合法：" + displayName);
    }
    // A key equal to a preset's still gives a distinct, unregistered instance.
    return new VideoEventEnum(key, displayName);
  }

  private static VideoEventEnum preset(String key, String displayName) {
    VideoEventEnum e = new VideoEventEnum(key, displayName);
    REGISTRY.add(e);
    return e;
  }
}
