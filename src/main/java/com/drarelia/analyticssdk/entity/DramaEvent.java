/*
 * Represents one drama-playback report whose fields live in a single insertion-ordered map built
 * by the static payload helper. Both public constructors end in that helper, which rejects a null
 * behavior, fills defaults for null or blank values and fixes the key order. The private
 * constructor then derives the parent's string factors from the map values in that order and keeps
 * the map for buildPayload. fromJson reverses the process: it reads the same keys from JSON,
 * optionally nested under "payload", and feeds them back through the full constructor, so parsed
 * events get the same defaults and checks as directly built ones.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.DramaContentTypeEnum;
import com.drarelia.analyticssdk.enums.DramaPlayBehaviorEnum;
import com.drarelia.analyticssdk.enums.EventType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧集播放事件。
 */
public final class DramaEvent extends AbstractEvent {

    /**
     * This ordered map feeds both the factor list and buildPayload, and no shown code changes it
     * after construction.
     */
    private final Map<String, Object> payload;

    public DramaEvent(
            String dramaId,
            String dramaTitle,
            int episode,
            int totalEpisode,
            String mediaId,
            String videoId,
            int dramaDuration,
            int playDuration,
            int playProgress,
            DramaPlayBehaviorEnum playBehavior) {
        // These defaults match the ones payload() and fromJson use for a missing type, tag,
        // content type, trace id and speed. An event built here therefore equals one parsed from
        // JSON that lacks those keys.
        this(
                dramaId,
                dramaTitle,
                episode,
                totalEpisode,
                mediaId,
                videoId,
                dramaDuration,
                playDuration,
                playProgress,
                playBehavior,
                "default",
                "默认分类",
                "default",
                "默认标签",
                DramaContentTypeEnum.SHORT_DRAMA,
                "",
                100);
    }

    public DramaEvent(
            String dramaId,
            String dramaTitle,
            int episode,
            int totalEpisode,
            String mediaId,
            String videoId,
            int dramaDuration,
            int playDuration,
            int playProgress,
            DramaPlayBehaviorEnum playBehavior,
            String dramaTypeId,
            String dramaTypeName,
            String dramaTagKey,
            String dramaTagName,
            DramaContentTypeEnum contentType,
            String recommendTraceId,
            int playSpeed) {
        // payload(...) is static, so it can run inside the this(...) call before any instance
        // exists. This lets one map supply both the parent's factors and this class's field.
        this(
                payload(
                        dramaId,
                        dramaTitle,
                        episode,
                        totalEpisode,
                        mediaId,
                        videoId,
                        dramaDuration,
                        playDuration,
                        playProgress,
                        playBehavior,
                        dramaTypeId,
                        dramaTypeName,
                        dramaTagKey,
                        dramaTagName,
                        contentType,
                        recommendTraceId,
                        playSpeed));
    }

    private DramaEvent(Map<String, Object> payload) {
        // Factors are the map values in insertion order, each converted with String.valueOf. For
        // example, episode 3 becomes "3".
        super(EventType.DRAMA_EVENT.getEvent(), EventPayloadSupport.factors(payload));
        this.payload = payload;
    }

    /**
     * 从事件 JSON 构造公开事件实体。
     *
     * @param json 事件 JSON；字段也可包裹于 payload 对象中。
     * @return 剧集事件实体。
     * @throws JSONException JSON 为空、缺少字段或字段类型错误。
     */
    public static DramaEvent fromJson(JSONObject json) throws JSONException {
        // The required keys (ids, title, episode counts, durations, progress and behavior) throw
        // JSONException when absent or of the wrong type. The optional keys fall back to the
        // constructor defaults when absent or JSON null.
        JSONObject source = EventPayloadSupport.source(json);
        // Going through the full constructor reapplies its rules. A present but blank
        // drama_type_id such as "  " passes the read and is then replaced by "default" in
        // payload(). If DramaPlayBehaviorEnum.of returns null, the result is an
        // IllegalArgumentException, not a JSONException.
        return new DramaEvent(
                EventPayloadSupport.string(source, "drama_id"),
                EventPayloadSupport.string(source, "drama_title"),
                EventPayloadSupport.integer(source, "episode"),
                EventPayloadSupport.integer(source, "total_episode"),
                EventPayloadSupport.string(source, "media_id"),
                EventPayloadSupport.string(source, "video_id"),
                EventPayloadSupport.integer(source, "drama_duration"),
                EventPayloadSupport.integer(source, "play_duration"),
                EventPayloadSupport.integer(source, "play_progress"),
                DramaPlayBehaviorEnum.of(
                        EventPayloadSupport.string(source, "play_behavior_key"),
                        EventPayloadSupport.string(source, "play_behavior_name")),
                EventPayloadSupport.string(source, "drama_type_id", "default"),
                EventPayloadSupport.string(source, "drama_type_name", "默认分类"),
                EventPayloadSupport.string(source, "drama_tag_key", "default"),
                EventPayloadSupport.string(source, "drama_tag_name", "默认标签"),
                DramaContentTypeEnum.of(
                        EventPayloadSupport.string(source, "drama_content_type", "short_drama")),
                EventPayloadSupport.string(source, "recommend_trace_id", ""),
                EventPayloadSupport.integer(source, "play_speed", 100));
    }

    /**
     * 从已解析的事件映射恢复公开事件实体。
     *
     * @param payload 已解析的事件映射。
     * @return 剧集事件实体。
     * @throws JSONException 字段缺失或类型错误。
     */
    public static DramaEvent fromJson(Map<String, ?> payload) throws JSONException {
        // Converts the map to a JSONObject and reuses the JSON path, so the same required and
        // optional keys apply.
        return fromJson(new JSONObject(payload));
    }

    private static Map<String, Object> payload(
            String dramaId,
            String dramaTitle,
            int episode,
            int totalEpisode,
            String mediaId,
            String videoId,
            int dramaDuration,
            int playDuration,
            int playProgress,
            DramaPlayBehaviorEnum playBehavior,
            String dramaTypeId,
            String dramaTypeName,
            String dramaTagKey,
            String dramaTagName,
            DramaContentTypeEnum contentType,
            String recommendTraceId,
            int playSpeed) {
        // Behavior is the only argument that can be rejected. Every other argument is either
        // defaulted or stored as passed.
        if (playBehavior == null) {
            throw new IllegalArgumentException("playBehavior 不能为空");
        }
        // A null content type falls back to SHORT_DRAMA, the same value the 10-argument
        // constructor passes.
        DramaContentTypeEnum value = contentType != null
                ? contentType
                : DramaContentTypeEnum.SHORT_DRAMA;

        // The order of the puts below fixes the factor order, not the parameter order. The type
        // and content-type entries sit between video_id and the durations, and the two behavior
        // entries come last. Moving a put changes the factors the parent receives.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("drama_id", EventPayloadSupport.orEmpty(dramaId));
        values.put("drama_title", EventPayloadSupport.orEmpty(dramaTitle));
        values.put("episode", episode);
        values.put("total_episode", totalEpisode);
        values.put("media_id", EventPayloadSupport.orEmpty(mediaId));
        values.put("video_id", EventPayloadSupport.orEmpty(videoId));
        // Blank means null or whitespace-only. A non-blank value such as " A " is kept untrimmed.
        values.put("drama_type_id", EventPayloadSupport.defaultIfBlank(dramaTypeId, "default"));
        values.put("drama_type_name", EventPayloadSupport.defaultIfBlank(dramaTypeName, "默认分类"));
        // Stores the enum's label. fromJson later passes this text back to
        // DramaContentTypeEnum.of.
        values.put("drama_content_type", value.getLabel());
        values.put("recommend_trace_id", EventPayloadSupport.orEmpty(recommendTraceId));
        values.put("drama_tag_key", EventPayloadSupport.defaultIfBlank(dramaTagKey, "default"));
        values.put("drama_tag_name", EventPayloadSupport.defaultIfBlank(dramaTagName, "默认标签"));
        // The durations, progress and speed are stored without range checks.
        values.put("drama_duration", dramaDuration);
        values.put("play_duration", playDuration);
        values.put("play_progress", playProgress);
        values.put("play_speed", playSpeed);
        values.put("play_behavior_key", playBehavior.getKey());
        values.put("play_behavior_name", playBehavior.getDisplayName());
        return values;
    }

    /**
     * 返回包含全部字段的事件 JSON。
     *
     * @return 事件 JSON。
     */
    @Override
    public JSONObject buildPayload() {
        // Builds a new JSONObject from the map on each call, so changes made to the returned
        // object are not written back into the stored map.
        return new JSONObject(payload);
    }
}
