package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.enums.VideoContentTypeEnum;
import com.drarelia.analyticssdk.enums.VideoEventEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频播放事件：展示、播放、暂停、完成等行为，时长以秒计，进度为百分比。
 */
public final class VideoEvent extends MapPayloadEvent {

    public VideoEvent(VideoMetadata metadata, int videoDuration, int playDuration, int playProgress,
                      VideoEventEnum behavior, VideoContentTypeEnum contentType, String mediaId,
                      String recommendTraceId) {
        super(EventType.VIDEO_EVENT.getEvent(), payload(metadata, videoDuration, playDuration, playProgress,
                behavior, contentType, mediaId, recommendTraceId));
    }

    private static Map<String, Object> payload(VideoMetadata metadata, int videoDuration, int playDuration,
                                               int playProgress, VideoEventEnum behavior,
                                               VideoContentTypeEnum contentType, String mediaId,
                                               String recommendTraceId) {
        if (metadata == null || behavior == null) {
            throw new IllegalArgumentException("metadata 与 behavior 不能为空");
        }
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("video_id", EventPayloadSupport.orEmpty(metadata.videoId));
        values.put("video_title", EventPayloadSupport.orEmpty(metadata.videoTitle));
        values.put("video_type_id", EventPayloadSupport.defaultIfBlank(metadata.videoTypeId, "default"));
        values.put("video_type_name", EventPayloadSupport.defaultIfBlank(metadata.videoTypeName, "默认分类"));
        values.put("video_tag_key", EventPayloadSupport.defaultIfBlank(metadata.videoTagKey, "default"));
        values.put("video_tag_name", EventPayloadSupport.defaultIfBlank(metadata.videoTagName, "默认标签"));
        values.put("video_content_type",
                (contentType != null ? contentType : VideoContentTypeEnum.VIDEO).getLabel());
        values.put("media_id", EventPayloadSupport.orEmpty(mediaId));
        values.put("video_duration", videoDuration);
        values.put("play_duration", playDuration);
        values.put("play_progress", playProgress);
        values.put("video_behavior_key", behavior.getKey());
        values.put("video_behavior_name", behavior.getDisplayName());
        values.put("recommend_trace_id", EventPayloadSupport.orEmpty(recommendTraceId));
        return values;
    }
}
