package com.drarelia.analyticssdk.manager;

import com.drarelia.analyticssdk.enums.UserTypeEnum;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.Locale;

/**
 * 用户助手类
 */
public class UserManager {

    /**
     * 全局用户类型状态
     * 内存级单例设计，随 App 进程绑定，确保每次启动归零为 "normal"
     */
    private static volatile String userType = UserTypeEnum.NORMAL.getLabel();

    /** 获取当前 SDK 缓存中的用户类型 */
    public static String getUserType() {
        return userType;
    }

    /**
     * <ul>
     *   <li>{@code setUserIdAndType(id, type)}：设置当前 id+type；id 为 {@code null}
     *       时不覆盖已有 id（仍设置 type）；type 为 {@code null} 时归零为 normal</li>
     * </ul>
     */
    public static void setUserIdAndType(String id, UserTypeEnum type) {
        if (id != null) {
            AnalyticsUtils.setUid(id);
        }
        if (type != null) {
            // The label is normalized, so any type whose label is not vip is stored as normal.
            userType = normalizeUserType(type.getLabel());
        } else {
            userType = UserTypeEnum.NORMAL.getLabel();
        }
    }

    /** 将用户类型归一为 VIP 或 NORMAL 的标签（忽略大小写与首尾空白）。 */
    public static String normalizeUserType(String raw) {
        // Only "vip" after trimming, in any case (e.g. " VIP "), maps to VIP. null or anything
        // else maps to NORMAL. Locale.ROOT keeps lowercasing independent of the device locale.
        if (raw != null && "vip".equals(raw.trim().toLowerCase(java.util.Locale.ROOT))) {
            return UserTypeEnum.VIP.getLabel();
        }
        return UserTypeEnum.NORMAL.getLabel();
    }

    /**
     * 只清空 uid，保留渠道；归零用户类型为 normal。
     */
    public static void logout() {
        AnalyticsUtils.clearUid();
        userType = UserTypeEnum.NORMAL.getLabel();
    }

    /**
     * 用户退出登录。
     * 清空 uid，重置用户类型为 normal。保留渠道。
     * 功能同 {@link #logout()}。
     */
    public static void logoutUser() {
        AnalyticsUtils.clearUid();
        userType = UserTypeEnum.NORMAL.getLabel();
    }

    /** 写入归因渠道。 */
    public static void setChannel(String channel) {
        AnalyticsUtils.setChannel(channel);
    }

    /** 更新进程内缓存的用户类型。 */
    public static void updateUserType(String newType) {
        userType = normalizeUserType(newType);
    }

    /** 更新进程内缓存的用户类型。 */
    public static void updateUserType(UserTypeEnum newType) {
        userType = newType == null ? UserTypeEnum.NORMAL.getLabel() : normalizeUserType(newType.getLabel());
    }
}
