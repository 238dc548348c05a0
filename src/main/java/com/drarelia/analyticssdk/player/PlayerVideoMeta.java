package com.drarelia.analyticssdk.player;

import com.drarelia.analyticssdk.enums.VideoContentTypeEnum;

/**
 * 播放器追踪上报用的视频信息；未知的字段为空字符串。
 */
public final class PlayerVideoMeta {

    public final String videoId;
    public final String videoTitle;
    public final String videoTypeId;
    public final String videoTypeName;
    public final String videoTagKey;
    public final String videoTagName;
    public final VideoContentTypeEnum videoContentType;
    public final String mediaId;
    public final String recommendTraceId;

    public PlayerVideoMeta(String videoId, String videoTitle, String videoTypeId, String videoTypeName,
                           String videoTagKey, String videoTagName, VideoContentTypeEnum videoContentType,
                           String mediaId, String recommendTraceId) {
        this.videoId = orEmpty(videoId);
        this.videoTitle = orEmpty(videoTitle);
        this.videoTypeId = orEmpty(videoTypeId);
        this.videoTypeName = orEmpty(videoTypeName);
        this.videoTagKey = orEmpty(videoTagKey);
        this.videoTagName = orEmpty(videoTagName);
        this.videoContentType = videoContentType != null ? videoContentType : VideoContentTypeEnum.VIDEO;
        this.mediaId = orEmpty(mediaId);
        this.recommendTraceId = orEmpty(recommendTraceId);
    }

    public static PlayerVideoMeta empty() {
        return new PlayerVideoMeta("", "", "", "", "", "", VideoContentTypeEnum.VIDEO, "", "");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
