package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.DramaBehaviorEnum;
import com.drarelia.analyticssdk.enums.EventType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 短剧状态变化事件（如解锁剧集）。
 */
public final class DramaStatusChangeEvent extends MapPayloadEvent {

    public DramaStatusChangeEvent(String dramaId, String dramaTitle, int episode, String mediaId, String videoId,
                                  int preEpisode, DramaBehaviorEnum behavior) {
        super(EventType.DRAMA_STATUS_CHANGE.getEvent(),
                payload(dramaId, dramaTitle, episode, mediaId, videoId, preEpisode, behavior));
    }

    private static Map<String, Object> payload(String dramaId, String dramaTitle, int episode, String mediaId,
                                               String videoId, int preEpisode, DramaBehaviorEnum behavior) {
        if (behavior == null) {
            throw new IllegalArgumentException("behavior 不能为空");
        }
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("drama_id", EventPayloadSupport.orEmpty(dramaId));
        values.put("drama_title", EventPayloadSupport.orEmpty(dramaTitle));
        values.put("episode", episode);
        values.put("media_id", EventPayloadSupport.orEmpty(mediaId));
        values.put("video_id", EventPayloadSupport.orEmpty(videoId));
        values.put("pre_episode", preEpisode);
        values.put("drama_behavior_key", behavior.getKey());
        values.put("drama_behavior_name", behavior.getDisplayName());
        return values;
    }
}
