package com.media.blued_app.utils

/**
 * 时间工具类
 */
class TimeUtil {
}
