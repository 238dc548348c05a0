// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (not served here): progress (percent), buffered percent,
// position and duration (ms), reported while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
