package com.drarelia.analyticssdk.enums;

import java.util.regex.Pattern;

/**
 * 短剧内容类型（drama_content_type）。
 */
public final class DramaContentTypeEnum {

  /** label 允许字母、数字、_ 与 -。 */
  private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z0-9_-]+$");

  public static final DramaContentTypeEnum SHORT_DRAMA = new DramaContentTypeEnum("short_drama");

  private final String label;

  private DramaContentTypeEnum(String label) {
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
   * 自定义 drama_content_type，便于扩展。
   *
   * @param label 非空，仅允许字母、数字、_ 与 -
   */
  public static DramaContentTypeEnum of(String label) {
    if (label == null || !KEY_PATTERN.matcher(label).matches()) {
      throw new IllegalArgumentException("DramaContentTypeEnum label 只允许字母、数字、_ 和 -：" + label);
    }
    return new DramaContentTypeEnum(label);
  }
}
