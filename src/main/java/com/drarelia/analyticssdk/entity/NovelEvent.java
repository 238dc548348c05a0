/*
 * Holds one novel-reading report and produces it in two forms: a 14-item string list for the
 * parent constructor, and a JSON payload rebuilt on every buildPayload call. The shorter
 * constructors pad their missing trailing arguments with empty strings and delegate, so all state
 * is set in the 13-argument constructor. Nulls in the identity and classification fields become ""
 * in the string list but stay null in the fields. Those keys are then dropped from the payload,
 * while the four trailing ids always appear.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NovelEvent 表示“小说阅读行为”维度下的领域事件实体，用于记录一次小说阅读上报所需的全部字段。
 * <p>
 * 该类负责构造标准化的外层 payload（{@link #buildPayload()}），
 * 并把各字段的字符串形式作为因子集合交给父类 {@link AbstractEvent}。
 * </p>
 *
 * @see com.drarelia.analyticssdk.enums.ReadBehaviorEnum
 * @see AbstractEvent#buildPayload()
 */
public class NovelEvent extends AbstractEvent {
    /**
     * The six leading text fields are stored exactly as passed, including null. Because org.json's
     * put removes a key when given null, a null novelTitle means the payload has no novel_title.
     */
    private final String novelId;
    private final String novelTitle;
    private final String novelTypeId;
    private final String novelTypeName;
    private final String novelTagKey;
    private final String novelTagName;
    /**
     * No bounds are enforced, so a page number of -1 is carried into both forms unchanged.
     */
    private final int readProgress;
    private final int pageNo;
    /**
     * Null is allowed. Both the factor list and the payload then use empty strings for the key and
     * name.
     */
    private final ReadBehaviorEnum novelBehavior;
    private final String mediaId;
    private final String recommendTraceId;
    private final String chapterId;
    private final String chapterName;

    public NovelEvent(String novelId, String novelTitle,
                      String novelTypeId, String novelTypeName,
                      String novelTagKey, String novelTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum novelBehavior,
                      String mediaId, String recommendTraceId, String chapterId, String chapterName) {
        // The list position of each item is significant. The six text values come first, then
        // progress and page as text (pageNo 12 becomes "12"), then the behavior key and name as
        // two entries, then mediaId, trace id and the chapter pair. Changing the order changes
        // what the parent receives.
        super(EventType.NOVEL_EVENT.getEvent(), Arrays.asList(
                novelId != null ? novelId : "",
                novelTitle != null ? novelTitle : "",
                novelTypeId != null ? novelTypeId : "",
                novelTypeName != null ? novelTypeName : "",
                novelTagKey != null ? novelTagKey : "",
                novelTagName != null ? novelTagName : "",
                String.valueOf(readProgress),
                String.valueOf(pageNo),
                novelBehavior != null ? novelBehavior.getKey() : "",
                novelBehavior != null ? novelBehavior.getDisplayName() : "",
                mediaId != null ? mediaId : "",
                recommendTraceId != null ? recommendTraceId : "",
                chapterId != null ? chapterId : "",
                chapterName != null ? chapterName : ""
        ));
        this.novelId = novelId;
        this.novelTitle = novelTitle;
        this.novelTypeId = novelTypeId;
        this.novelTypeName = novelTypeName;
        this.novelTagKey = novelTagKey;
        this.novelTagName = novelTagName;
        this.readProgress = readProgress;
        this.pageNo = pageNo;
        this.novelBehavior = novelBehavior;
        // These four are replaced with "" when null, which is why their payload keys never
        // disappear.
        this.mediaId = mediaId != null ? mediaId : "";
        this.recommendTraceId = recommendTraceId != null ? recommendTraceId : "";
        this.chapterId = chapterId != null ? chapterId : "";
        this.chapterName = chapterName != null ? chapterName : "";
    }

    public NovelEvent(String novelId, String novelTitle,
                      String novelTypeId, String novelTypeName,
                      String novelTagKey, String novelTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum novelBehavior,
                      String mediaId, String recommendTraceId) {
        // Fills the chapter id and name with "".
        this(novelId, novelTitle, novelTypeId, novelTypeName, novelTagKey, novelTagName,
                readProgress, pageNo, novelBehavior, mediaId, recommendTraceId, "", "");
    }

    /**
     * recommendTraceId、chapterId 和 chapterName 默认为空字符串。
     */
    public NovelEvent(String novelId, String novelTitle,
                      String novelTypeId, String novelTypeName,
                      String novelTagKey, String novelTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum novelBehavior,
                      String mediaId) {
        // Fills the trace id and both chapter fields with "" before delegating.
        this(novelId, novelTitle, novelTypeId, novelTypeName, novelTagKey, novelTagName,
                readProgress, pageNo, novelBehavior, mediaId, "", "", "");
    }

    /**
     * mediaId、recommendTraceId、chapterId 和 chapterName 默认为空字符串。
     */
    public NovelEvent(String novelId, String novelTitle,
                      String novelTypeId, String novelTypeName,
                      String novelTagKey, String novelTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum novelBehavior) {
        // Fills all four trailing ids with "", leaving only the nine leading arguments from the
        // caller.
        this(novelId, novelTitle, novelTypeId, novelTypeName, novelTagKey, novelTagName,
                readProgress, pageNo, novelBehavior, "", "", "", "");
    }

    /**
     * 构造本次上报对应的“外层 payload”（业务字段载荷）。
     *
     * @return 可上报的外层 payload
     */
    @Override
    public JSONObject buildPayload() throws JSONException {
        // Built fresh on every call from the stored fields.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("novel_id", novelId);
        jsonObject.put("novel_title", novelTitle);
        jsonObject.put("novel_type_id", novelTypeId);
        jsonObject.put("novel_type_name", novelTypeName);
        jsonObject.put("novel_tag_key", novelTagKey);
        jsonObject.put("novel_tag_name", novelTagName);
        jsonObject.put("read_progress", readProgress);
        jsonObject.put("page_no", pageNo);
        // One behavior produces two keys, matching its two items in the factor list.
        jsonObject.put("novel_behavior_key", novelBehavior != null ? novelBehavior.getKey() : "");
        jsonObject.put("novel_behavior_name", novelBehavior != null ? novelBehavior.getDisplayName() : "");
        // These fields were normalized in the constructor, so they are written as "" rather than
        // omitted when unset.
        jsonObject.put("media_id", mediaId);
        jsonObject.put("recommend_trace_id", recommendTraceId);
        jsonObject.put("chapter_id", chapterId);
        jsonObject.put("chapter_name", chapterName);
        return jsonObject;
    }

}
