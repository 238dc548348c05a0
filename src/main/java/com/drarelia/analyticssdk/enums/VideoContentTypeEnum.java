/*
 * Holds video content-type labels: three preset constants plus custom values from of, with
 * getLabel and toString both giving the raw label used in reports.
 */
package com.drarelia.analyticssdk.enums;

import java.util.regex.Pattern;

/**
 * 视频内容类型（content_type）：长视频、短视频、帖子视频。
 *
 * @example
 * <pre>{@code
 * VideoContentTypeEnum shortVideo = VideoContentTypeEnum.SHORT_VIDEO;
 * VideoContentTypeEnum postVideo = VideoContentTypeEnum.POST_VIDEO;
 * VideoContentTypeEnum customType = VideoContentTypeEnum.of("short_video");
 * }</pre>
 */
public final class VideoContentTypeEnum {

  /** label 允许字母、数字、_ 与 -。 */
  private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z0-9_-]+$");

  public static final VideoContentTypeEnum VIDEO = new VideoContentTypeEnum("video");
  public static final VideoContentTypeEnum SHORT_VIDEO = new VideoContentTypeEnum("short_video");
  public static final VideoContentTypeEnum POST_VIDEO = new VideoContentTypeEnum("post_video");

  private final String label;

  private VideoContentTypeEnum(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    return label;
  }

  /**
   * 自定义 content_type，便于扩展。
   *
   * @param label 非空，仅允许字母、数字、_ 与 -
   */
  public static VideoContentTypeEnum of(String label) {
    // The pattern is anchored at both ends and needs at least one character, so null, empty or
    // "short video" throw, while "short-video_2" passes.
    if (label == null || !KEY_PATTERN.matcher(label).matches()) {
      throw new IllegalArgumentException("VideoContentTypeEnum label 只允许字母、数字、_ 和 -：" + label);
    }
    // Presets are not reused and equals is not overridden, so of("video") and VIDEO are different
    // objects; compare them with getLabel().
    return new VideoContentTypeEnum(label);
  }
}
