/*
 * Names the scenes a file upload can be tagged with: business, banner path or user avatar.
 */
package com.talrorel.core.impl.network.model

enum class EnumOssUploadType {
    //文件上传的业务场景
    BUSINESS,

    //Banner路径
    BANNER_PATH,

    //用户头像
    HEAD_IMG
}
