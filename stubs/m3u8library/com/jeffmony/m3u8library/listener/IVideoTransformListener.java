// Stand-in for com.jeffmony.m3u8library.listener.IVideoTransformListener (M3U8Library, not served here):
// the callbacks of VideoProcessManager.transformM3U8ToMp4.
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFinished();

    void onTransformFailed(Exception e);
}
