package com.drarelia.analyticssdk;

/**
 * 由 Fragment 实现，自行提供页面 key 与名称用于页面追踪。
 */
public interface ITrackablePage {

    String getPageKey();

    String getPageName();
}
