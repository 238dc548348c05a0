/*
 * Extends the GSY standard player to send playback analytics: forward and rewind drags on the
 * progress bar, plus whatever event codes reach trackVideoEvent. trackVideoEvent works out
 * duration, percentage and clip seconds once. It then uses drama mode, sending DramaEvent objects,
 * when both sessionId and referer are non-empty; otherwise it sends a VideoEvent built from
 * videoDetail. setVideoInfo clears sessionId, referer and the video_view flag, so the drama fields
 * must be assigned after it for each new item. The tracking callback is installed on the parent
 * once and holds the caller's callback as its delegate.
 */
package com.media.blued_app.analytics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.DramaEvent;
import com.drarelia.analyticssdk.entity.VideoEvent;
import com.drarelia.analyticssdk.entity.VideoMetadata;
import com.drarelia.analyticssdk.enums.DramaContentTypeEnum;
import com.drarelia.analyticssdk.enums.DramaPlayBehaviorEnum;
import com.drarelia.analyticssdk.enums.VideoContentTypeEnum;
import com.drarelia.analyticssdk.enums.VideoEventEnum;
import com.media.blued_app.entity.VideoDetail;
import com.media.common.base.util.AnalyticsUtil;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 视频播放器（埋点），继承 StandardGSYVideoPlayer。
 *
 * <p><b>上报规则</b>：设置了短剧上报 ID 时上报 ep_xxx 短剧事件，否则上报 video_xxx 视频事件。
 */
public class TrackGSYVideoPlayer extends StandardGSYVideoPlayer {

    // ==================== 视频信息 ====================
    /** 视频详情数据 */
    public VideoDetail videoDetail;
    /** 视频 ID */
    public String contentId;
    /** 来源栏目名称 */
    public String sourceName = "\u672c\u5730\u89c6\u9891";
    /** 是否为短视频模式（true=短视频，false=普通视频，默认 false） */
    public boolean shortVideo = false;

    // ==================== 短剧上报信息 ====================
    public String sessionId;
    /**
     * pageId, pageIndex, position and channel are copied into every DramaEvent as they stand; only
     * sessionId and referer decide whether drama mode is used.
     */
    public String pageId;
    public int pageIndex;
    public int position;
    public String channel;
    public String referer;
    // ==================== 关联 ====================
    /** 是否已上报过 video_view（去重） */
    public boolean viewReported = false;
    // ==================== 回调 ====================
    /** 外部设置的播放回调 */
    public VideoAllCallBack videoAllCallBack;
    /** 内部埋点回调 */
    public TrackVideoAllCallBack trackCallBack;
    /** 开始拖动进度条时的播放位置 */
    public long seekStartPosition = 0L;

    // ==================== 构造 ====================

    public TrackGSYVideoPlayer(Context context) {
        super(context);
        // bindCallbacks is queued with post and runs after construction. If setVideoAllCallBack
        // runs first it creates trackCallBack itself, and bindCallbacks then skips that step and
        // only installs the seek-bar listener.
        post(() -> bindCallbacks(TrackGSYVideoPlayer.this));
    }

    public TrackGSYVideoPlayer(Context context, AttributeSet set) {
        super(context, set);
        post(() -> bindCallbacks(TrackGSYVideoPlayer.this));
    }

    public static void bindCallbacks(TrackGSYVideoPlayer player) {
        // The null check keeps one tracking callback on the parent, whichever of this method and
        // setVideoAllCallBack runs first.
        if (player.trackCallBack == null) {
            player.trackCallBack = new TrackVideoAllCallBack(player);
            player.superSetVideoAllCallBack(player.trackCallBack);
        }
        // 进度条拖动追踪
        if (player.mProgressBar != null) {
            // Replaces any listener already on mProgressBar, so every drag goes through these
            // three methods; this is the same bar trackVideoEvent later reads its progress from.
            player.mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Recorded in milliseconds when the drag starts, for comparison with the
                    // target when it ends.
                    player.seekStartPosition = player.getCurrentPositionWhenPlaying();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    long duration = player.getDuration();
                    // With no known duration no forward or rewind event is sent, and the release
                    // goes straight to the parent.
                    if (duration <= 0) {
                        player.superStopTrackingTouch(seekBar);
                        return;
                    }
                    // Progress is treated as a 0..100 percentage. A 120000 ms video released at 50
                    // gives 60000 ms; a drag that started at 30000 ms makes this video_forward,
                    // one from 90000 ms video_rewind, and an unchanged position sends nothing.
                    long targetPos = duration * seekBar.getProgress() / 100L;
                    long lastPosition = player.seekStartPosition;
                    if (targetPos > lastPosition) {
                        player.trackVideoEvent("video_forward");
                    } else if (targetPos < lastPosition) {
                        player.trackVideoEvent("video_rewind");
                    }
                    // The event is sent before the parent handles the release, and trackVideoEvent
                    // reads the bar's current progress, so the clip in the event is the dragged-to
                    // point.
                    player.superStopTrackingTouch(seekBar);
                }
            });
        }
    }

    // ==================== 视频信息设置 ====================

    /**
     * 设置视频信息，并清空短剧上报 ID 与 video_view 去重标记。
     *
     * @param detail     视频详情数据
     * @param contentId  视频 ID
     * @param sourceName 来源栏目名称
     * @param keywords   关键词列表
     */
    public final void setVideoInfo(VideoDetail detail, String contentId, String sourceName,
            List<? extends CharSequence> keywords) {
        // Replaces the item being tracked. Clearing viewReported lets the new item's video_view be
        // sent once, and clearing sessionId and referer returns tracking to video mode until both
        // are set again.
        this.videoDetail = detail;
        this.contentId = contentId;
        this.sourceName = sourceName;
        this.viewReported = false;

        this.sessionId = null;
        this.referer = null;

        if (keywords != null && !keywords.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Iterator<? extends CharSequence> it = keywords.iterator(); it.hasNext(); ) {
                CharSequence k = it.next();
                sb.append(k);
                if (it.hasNext()) sb.append(",");
            }
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        // Only the first call hands trackCallBack to the parent; later calls just swap its
        // delegate, and passing null stores null as that delegate.
        this.videoAllCallBack = videoAllCallBack;
        if (trackCallBack == null) {
            trackCallBack = new TrackVideoAllCallBack(this);
            super.setVideoAllCallBack(trackCallBack);
        }
        // 埋点回调始终挂在父类上，外部回调交给它转发
        trackCallBack.delegate = this.videoAllCallBack;
    }

    // ==================== 私有方法 ====================

    @NonNull
    private String getVideoTypeId() {
        // Free is checked before VIP, so an item that is both reports "0", and no detail also
        // gives "0". getVideoTypeName tests in the same order, so the id and the name come from
        // the same branch.
        VideoDetail detail = this.videoDetail;
        if (detail != null) {
            if (detail.isFree()) {
                return "0";
            }
            if (this.videoDetail.isVip()) {
                return "1";
            }
            return "2";
        }
        return "0";
    }

    @NonNull
    private String getVideoTypeName() {
        VideoDetail detail = this.videoDetail;
        if (detail != null) {
            if (detail.isFree()) {
                return "\u666e\u901a";
            }
            if (this.videoDetail.isVip()) {
                return "vip";
            }
            return "\u4ed8\u8d39";
        }
        return "\u666e\u901a";
    }

    /** 是否已设置短剧上报所需的 ID */
    public final boolean hasRequiredIds() {
        // Only these two IDs are checked; pageId, channel and the numeric fields may still be
        // unset when a drama event goes out.
        String sessionId = this.sessionId;
        if (sessionId != null && !sessionId.isEmpty()) {
            String referer = this.referer;
            if (referer != null && !referer.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** 上报短剧事件 */
    public final void trackDramaEvent(DramaPlayBehaviorEnum dpbe, int durationSeconds, int clipSeconds, int playProgress) {
        VideoDetail detail = this.videoDetail;
        String categoryId;
        String categoryName;
        String tagName;
        String tagId;
        if (detail != null) {
            // Null category fields become empty strings; the tag pair from getTagIdName is used as
            // returned.
            categoryId = detail.getCategory() == null ? "" : this.videoDetail.getCategory();
            categoryName = this.videoDetail.getCategoryName() != null ? this.videoDetail.getCategoryName() : "";
            Pair<String, String> tagIdName = this.videoDetail.getTagIdName();
            tagId = tagIdName.getFirst();
            tagName = tagIdName.getSecond();
        } else {
            categoryId = "";
            categoryName = "";
            tagId = "";
            tagName = "";
        }
        // Playback speed as a whole percentage: 1.5 becomes 150 and 0.75 becomes 75.
        int speed = Math.round(getSpeed() * 100.0F);
        // The content type is always SHORT_DRAMA, and the argument before speed is always an empty
        // string.
        DramaEvent dramaEvent = new DramaEvent(sessionId, pageId, pageIndex, position, channel, referer,
                durationSeconds, clipSeconds, playProgress, dpbe, categoryId, categoryName, tagId, tagName,
                DramaContentTypeEnum.SHORT_DRAMA, "", speed);
        AnalyticsUtil.applyAppVersion();
        AnalyticsSdk.getInstance().track(dramaEvent);
        AnalyticsUtil.flush2();
    }

    /**
     * 上报视频事件（统一入口）。
     * <br>video_view：去重，每次设置视频信息后只上报一次。
     * <br>其他事件：正常上报。
     * <br>短剧模式：上报 ep_xxx 事件，播放完成时再补报一次 ep_play。
     * <br>视频模式：上报 video_xxx 事件。
     */
    public final void trackVideoEvent(String eventCode) {
        // video_view 去重：已上报过则跳过
        if ("video_view".equals(eventCode) && viewReported) {
            return;
        }

        // Negative or unknown durations count as 0, and seconds are truncated, so 95500 ms gives
        // 95.
        long durationMs = getDuration();
        if (durationMs <= 0) durationMs = 0;
        int durationSeconds = (int) Math.min(durationMs / 1000, Integer.MAX_VALUE);

        // Progress is read from the seek bar as a percentage clamped to 0..100, or 0 when there is
        // no bar.
        int playProgress = mProgressBar != null ? mProgressBar.getProgress() : 0;
        if (playProgress < 0) {
            playProgress = 0;
        } else if (playProgress > 100) {
            playProgress = 100;
        }

        // clip = play_progress% × video_duration
        long clipMs = durationMs * playProgress / 100;
        // Example: 95500 ms at 40 percent gives 38200 ms, sent as 38 seconds.
        int clipSeconds = (int) Math.min(clipMs / 1000, Integer.MAX_VALUE);

        // The mode is chosen per event from the current IDs, so setting or clearing them
        // mid-playback moves later events to the other kind.
        if (hasRequiredIds()) {
            // ==================== 短剧模式：上报 ep_xxx 事件 ====================
            DramaPlayBehaviorEnum dpbe;
            switch (eventCode) {
                case "video_play":
                    dpbe = DramaPlayBehaviorEnum.EP_PLAY;
                    break;
                case "video_view":
                    dpbe = DramaPlayBehaviorEnum.EP_VIEW;
                    break;
                case "video_forward":
                    dpbe = DramaPlayBehaviorEnum.EP_FORWARD;
                    break;
                case "video_rewind":
                    dpbe = DramaPlayBehaviorEnum.EP_REWIND;
                    break;
                case "video_pause":
                    dpbe = DramaPlayBehaviorEnum.EP_PAUSE;
                    break;
                case "video_share":
                    dpbe = DramaPlayBehaviorEnum.EP_SHARE;
                    break;
                case "video_complete":
                case "video_auto_complete":
                    dpbe = DramaPlayBehaviorEnum.EP_COMPLETE;
                    // Completion always reports the full duration and 100 percent, whatever the
                    // bar shows.
                    clipSeconds = durationSeconds;
                    playProgress = 100;
                    break;
                case "video_play_error":
                    // Built at run time with of() from the "ep_failed" code and a label, not taken
                    // from a named constant.
                    dpbe = DramaPlayBehaviorEnum.of("ep_failed", "\u64ad\u653e\u5931\u8d25");
                    break;
                // Codes with no drama mapping send nothing and leave viewReported untouched.
                default:
                    return;
            }

            // video_view 触发后标记已上报，避免重复
            if ("video_view".equals(eventCode)) {
                viewReported = true;
            }

            // 播放完成时再补报一次播放事件
            trackDramaEvent(dpbe, durationSeconds, clipSeconds, playProgress);
            // The extra play event reuses the completion numbers, so it also carries the full
            // duration and 100 percent.
            if (dpbe == DramaPlayBehaviorEnum.EP_COMPLETE) {
                trackDramaEvent(DramaPlayBehaviorEnum.EP_PLAY, durationSeconds, clipSeconds, playProgress);
            }
        } else {
            // ==================== 视频模式：上报 video_xxx 事件 ====================
            VideoEventEnum vee;
            switch (eventCode) {
                case "video_play":
                    vee = VideoEventEnum.VIDEO_PLAY;
                    break;
                case "video_view":
                    vee = VideoEventEnum.of("video_view");
                    break;
                case "video_forward":
                    vee = VideoEventEnum.VIDEO_FORWARD;
                    break;
                case "video_rewind":
                    vee = VideoEventEnum.VIDEO_REWIND;
                    break;
                case "video_pause":
                    vee = VideoEventEnum.VIDEO_PAUSE;
                    break;
                case "video_share":
                    vee = VideoEventEnum.VIDEO_SHARE;
                    break;
                case "video_complete":
                case "video_auto_complete":
                    vee = VideoEventEnum.VIDEO_COMPLETE;
                    break;
                default:
                    // Unlike drama mode, unmapped codes are still sent, named by the code itself
                    // through of().
                    vee = VideoEventEnum.of(eventCode);
                    break;
            }

            // Without videoDetail nothing is sent and viewReported stays false, so a later
            // video_view can still go out; drama mode has no such requirement.
            if (videoDetail == null) return;

            // video_view 触发后标记已上报，避免重复
            if ("video_view".equals(eventCode)) {
                viewReported = true;
            }

            // The tag pair fills the last two metadata fields; contentId is sent both in the
            // metadata and as a separate argument.
            Pair<String, String> primaryTag = videoDetail.getTagIdName();

            VideoMetadata videoMetadata = new VideoMetadata(
                    contentId,
                    sourceName,
                    getVideoTypeId(),
                    getVideoTypeName(),
                    primaryTag.getFirst(),
                    primaryTag.getSecond()
            );

            // shortVideo only changes the content type; the event code and the numbers are the
            // same.
            VideoContentTypeEnum vcte = shortVideo ? VideoContentTypeEnum.SHORT_VIDEO : VideoContentTypeEnum.VIDEO;
            VideoEvent videoEvent = new VideoEvent(
                    videoMetadata,
                    durationSeconds,
                    clipSeconds,
                    playProgress,
                    vee,
                    vcte, contentId,
                    ""
            );
            AnalyticsUtil.applyAppVersion();
            AnalyticsSdk.getInstance().track(videoEvent);
            AnalyticsUtil.flush2();
        }
    }

    /** 直接调用父类实现，绕过本类对 setVideoAllCallBack 的重写 */
    private void superSetVideoAllCallBack(VideoAllCallBack callBack) {
        super.setVideoAllCallBack(callBack);
    }

    /**
     * bindCallbacks is static, so its listener reaches the parent's onStopTrackingTouch through
     * this method instead of super.
     */
    private void superStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }
}
