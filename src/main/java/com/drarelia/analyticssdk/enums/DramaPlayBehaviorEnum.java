package com.drarelia.analyticssdk.enums;

import java.util.regex.Pattern;

/**
 * 短剧播放行为：事件英文名（key）用于上报，中文名（displayName）用于展示。
 * 通过 {@link #of(String, String)} 自定义的 key/displayName 会校验格式，格式不合法会抛出 {@link IllegalArgumentException}。
 */
public final class DramaPlayBehaviorEnum {

  private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z0-9_-]+$");
  /** displayName 允许简体中文、字母、数字、_ 与 - */
  private static final Pattern DISPLAY_NAME_PATTERN = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_-]+$");

  public static final DramaPlayBehaviorEnum EP_VIEW = new DramaPlayBehaviorEnum("ep_view", "展示");
  public static final DramaPlayBehaviorEnum EP_PLAY = new DramaPlayBehaviorEnum("ep_play", "播放");
  public static final DramaPlayBehaviorEnum EP_PAUSE = new DramaPlayBehaviorEnum("ep_pause", "暂停");
  public static final DramaPlayBehaviorEnum EP_SHARE = new DramaPlayBehaviorEnum("ep_share", "分享");
  public static final DramaPlayBehaviorEnum EP_COMPLETE = new DramaPlayBehaviorEnum("ep_complete", "播放完成");
  public static final DramaPlayBehaviorEnum EP_FORWARD = new DramaPlayBehaviorEnum("ep_forward", "快进");
  public static final DramaPlayBehaviorEnum EP_REWIND = new DramaPlayBehaviorEnum("ep_rewind", "快退");

  private final String key;
  private final String displayName;

  private DramaPlayBehaviorEnum(String key, String displayName) {
    this.key = key;
    this.displayName = displayName;
  }

  public String getKey() {
    return key;
  }

  public String getDisplayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return key;
  }

  public static DramaPlayBehaviorEnum of(String key, String displayName) {
    if (key == null || !KEY_PATTERN.matcher(key).matches()) {
      throw new IllegalArgumentException("DramaPlayBehaviorEnum key 只允许字母、数字、_ 和 -：" + key);
    }
    if (displayName == null || !DISPLAY_NAME_PATTERN.matcher(displayName).matches()) {
      throw new IllegalArgumentException("DramaPlayBehaviorEnum displayName 格式不合法：" + displayName);
    }
    return new DramaPlayBehaviorEnum(key, displayName);
  }
}
