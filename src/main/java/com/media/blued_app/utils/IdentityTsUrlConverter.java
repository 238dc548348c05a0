/*
 * Passes the TS segment URLs of an m3u8 playlist through unchanged for the Aria downloader, and
 * ignores the playlist URL.
 */
package com.media.blued_app.utils;

import com.arialyy.aria.core.processor.IVodTsUrlConverter;

import java.util.List;

public final class IdentityTsUrlConverter implements IVodTsUrlConverter {
    @Override
    public final List convert(String m3u8Url, List tsUrls) {
        return tsUrls;
    }
}
