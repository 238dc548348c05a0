// Stand-in for GSYVideoPlayer's IjkPlayerManager (not served here): plays through IjkMediaPlayer (itself a media3
// stand-in) and hands it the option list and the media-codec switch of GSYVideoType.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager extends BasePlayerManager {
    @Override
    protected IMediaPlayer createMediaPlayer(Context context) {
        IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", GSYVideoType.isMediaCodec() ? 1 : 0);
        return mediaPlayer;
    }

    @Override
    protected void applyOption(IMediaPlayer mediaPlayer, VideoOptionModel option) {
        IjkMediaPlayer ijk = (IjkMediaPlayer) mediaPlayer;
        if (option.getValueType() == VideoOptionModel.VALUE_TYPE_INT) {
            ijk.setOption(option.getCategory(), option.getName(), option.getValueInt());
        } else {
            ijk.setOption(option.getCategory(), option.getName(), option.getValueString());
        }
    }
}
