/*
 * Holds one comic-reading report and produces it in two forms: a 14-item string list given to the
 * parent constructor, and a JSON payload built on every buildPayload call. Each shorter
 * constructor fills its missing trailing arguments with empty strings and chains down to the
 * 13-argument constructor, which does all the work. The two forms treat null differently. The
 * string list replaces every null with an empty string. The first six text fields are stored as
 * passed, so a null in one of them reaches buildPayload unchanged.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ComicEvent 表示“漫画行为”维度下的领域事件实体，用于记录一次漫画行为上报所需的全部字段。
 * <p>
 * 该类负责构造标准化的外层 payload（{@link #buildPayload()}），
 * 并把各字段的字符串形式作为因子集合交给父类 {@link AbstractEvent}。
 * </p>
 *
 * @see com.drarelia.analyticssdk.enums.ReadBehaviorEnum
 * @see AbstractEvent#buildPayload()
 */
public class ComicEvent extends AbstractEvent {
    /**
     * The first six text fields keep null if null was passed. org.json removes a key when put
     * receives null, so a null comicId leaves no comic_id key in the payload.
     */
    private final String comicId;
    private final String comicTitle;
    private final String comicTypeId;
    private final String comicTypeName;
    private final String comicTagKey;
    private final String comicTagName;
    /**
     * Neither int is range-checked, so negative or very large values go into both the factor list
     * and the payload unchanged.
     */
    private final int readProgress;
    private final int pageNo;
    /**
     * May be null. Every place that reads it then uses an empty key and an empty display name.
     */
    private final ReadBehaviorEnum comicBehavior;
    private final String mediaId;
    private final String recommendTraceId;
    private final String chapterId;
    private final String chapterName;

    public ComicEvent(String comicId, String comicTitle,
                      String comicTypeId, String comicTypeName,
                      String comicTagKey, String comicTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum comicBehavior,
                      String mediaId, String recommendTraceId, String chapterId, String chapterName) {
        // Items are identified by position. The ids and names come first, then progress and page
        // as decimal text (readProgress 35 becomes "35"), then the behavior key and display name
        // as two separate items, then the four trailing ids. Reordering or inserting an item
        // changes the list the parent receives.
        super(EventType.COMIC_EVENT.getEvent(), Arrays.asList(
                comicId != null ? comicId : "",
                comicTitle != null ? comicTitle : "",
                comicTypeId != null ? comicTypeId : "",
                comicTypeName != null ? comicTypeName : "",
                comicTagKey != null ? comicTagKey : "",
                comicTagName != null ? comicTagName : "",
                String.valueOf(readProgress),
                String.valueOf(pageNo),
                comicBehavior != null ? comicBehavior.getKey() : "",
                comicBehavior != null ? comicBehavior.getDisplayName() : "",
                mediaId != null ? mediaId : "",
                recommendTraceId != null ? recommendTraceId : "",
                chapterId != null ? chapterId : "",
                chapterName != null ? chapterName : ""
        ));
        this.comicId = comicId;
        this.comicTitle = comicTitle;
        this.comicTypeId = comicTypeId;
        this.comicTypeName = comicTypeName;
        this.comicTagKey = comicTagKey;
        this.comicTagName = comicTagName;
        this.readProgress = readProgress;
        this.pageNo = pageNo;
        this.comicBehavior = comicBehavior;
        // Unlike the first six text fields, these four are normalized to "" here, so their payload
        // keys are always present.
        this.mediaId = mediaId != null ? mediaId : "";
        this.recommendTraceId = recommendTraceId != null ? recommendTraceId : "";
        this.chapterId = chapterId != null ? chapterId : "";
        this.chapterName = chapterName != null ? chapterName : "";
    }

    public ComicEvent(String comicId, String comicTitle,
                      String comicTypeId, String comicTypeName,
                      String comicTagKey, String comicTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum comicBehavior,
                      String mediaId, String recommendTraceId) {
        // Supplies "" for chapterId and chapterName.
        this(comicId, comicTitle, comicTypeId, comicTypeName, comicTagKey, comicTagName,
                readProgress, pageNo, comicBehavior, mediaId, recommendTraceId, "", "");
    }

    /**
     * recommendTraceId、chapterId 和 chapterName 默认为空字符串。
     */
    public ComicEvent(String comicId, String comicTitle,
                      String comicTypeId, String comicTypeName,
                      String comicTagKey, String comicTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum comicBehavior,
                      String mediaId) {
        // Supplies "" for the three trailing ids, so this call reaches the full constructor with
        // 13 arguments.
        this(comicId, comicTitle, comicTypeId, comicTypeName, comicTagKey, comicTagName,
                readProgress, pageNo, comicBehavior, mediaId, "", "", "");
    }

    /**
     * mediaId、recommendTraceId、chapterId 和 chapterName 默认为空字符串。
     */
    public ComicEvent(String comicId, String comicTitle,
                      String comicTypeId, String comicTypeName,
                      String comicTagKey, String comicTagName,
                      int readProgress, int pageNo,
                      ReadBehaviorEnum comicBehavior) {
        this(comicId, comicTitle, comicTypeId, comicTypeName, comicTagKey, comicTagName,
                readProgress, pageNo, comicBehavior, "", "", "", "");
    }

    /**
     * 构造本次上报对应的“外层 payload”（业务字段载荷）。
     *
     * @return 可上报的外层 payload
     */
    @Override
    public JSONObject buildPayload() throws JSONException {
        // A new object is built on each call from the current field values.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comic_id", comicId);
        jsonObject.put("comic_title", comicTitle);
        jsonObject.put("comic_type_id", comicTypeId);
        jsonObject.put("comic_type_name", comicTypeName);
        jsonObject.put("comic_tag_key", comicTagKey);
        jsonObject.put("comic_tag_name", comicTagName);
        jsonObject.put("read_progress", readProgress);
        jsonObject.put("page_no", pageNo);
        // The enum contributes two keys here, matching the two items it adds to the factor list.
        jsonObject.put("comic_behavior_key", comicBehavior != null ? comicBehavior.getKey() : "");
        jsonObject.put("comic_behavior_name", comicBehavior != null ? comicBehavior.getDisplayName() : "");
        // These four fields are never null after construction, so they are written even when they
        // are empty.
        jsonObject.put("media_id", mediaId);
        jsonObject.put("recommend_trace_id", recommendTraceId);
        jsonObject.put("chapter_id", chapterId);
        jsonObject.put("chapter_name", chapterName);
        return jsonObject;
    }

}
