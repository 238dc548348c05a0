// Stand-in for GSYVideoPlayer's BasePlayerManager (not served here): creates the media player for one playback
// from the GSYModel in the message and sets its source (through the cache manager when caching is asked for).
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager {
    private IMediaPlayer mMediaPlayer;

    protected abstract IMediaPlayer createMediaPlayer(Context context);

    /** Options the player understands; none by default. */
    protected void applyOption(IMediaPlayer mediaPlayer, VideoOptionModel option) {
    }

    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void initVideoPlayer(Context context, Message msg, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        GSYModel model = (GSYModel) msg.obj;
        IMediaPlayer mediaPlayer = createMediaPlayer(context);
        mMediaPlayer = mediaPlayer;
        if (optionModelList != null) {
            for (VideoOptionModel option : optionModelList) applyOption(mediaPlayer, option);
        }
        mediaPlayer.setLooping(model.isLooping());
        mediaPlayer.setSpeed(model.getSpeed());
        if (model.isCache() && cacheManager != null) {
            cacheManager.doCacheLogic(context, mediaPlayer, model.getUrl(), model.getMapHeadData(), model.getCachePath());
        } else {
            mediaPlayer.setDataSource(context, Uri.parse(model.getUrl()), model.getMapHeadData());
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
