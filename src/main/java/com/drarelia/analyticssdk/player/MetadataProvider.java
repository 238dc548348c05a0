package com.drarelia.analyticssdk.player;

/**
 * 按需提供当前播放内容的视频信息（切换内容的播放器用）；返回 null 视为空信息。
 */
public interface MetadataProvider {

    PlayerVideoMeta getMetadata();
}
