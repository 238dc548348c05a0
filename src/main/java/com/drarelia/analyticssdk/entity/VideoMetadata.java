package com.drarelia.analyticssdk.entity;

/**
 * 视频事件的内容描述：视频 id、标题、分类与标签。
 */
public final class VideoMetadata {

    public final String videoId;
    public final String videoTitle;
    public final String videoTypeId;
    public final String videoTypeName;
    public final String videoTagKey;
    public final String videoTagName;

    public VideoMetadata(String videoId, String videoTitle, String videoTypeId, String videoTypeName,
                         String videoTagKey, String videoTagName) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoTypeId = videoTypeId;
        this.videoTypeName = videoTypeName;
        this.videoTagKey = videoTagKey;
        this.videoTagName = videoTagName;
    }
}
