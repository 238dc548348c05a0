package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description AI配置
 */
class AIConfig(
    @SerializedName("ai_quyi_price")
    var aiQuyiPrice: String, //单价
    @SerializedName("ai_quyi_max_num")
    var aiQuyiMaxNum: String, //最高使用次数

    @SerializedName("ai_huihua_price")
    var ai_huihua_price: String, //单价
    @SerializedName("ai_huihua_max_num")
    var ai_huihua_max_num: String, //最高使用次数

    @SerializedName("ai_change_price")
    var ai_change_price: String, //单价
    @SerializedName("ai_change_min_face_num")
    var ai_change_min_face_num: String, //最小人物数
    @SerializedName("ai_change_min_num")
    var ai_change_min_num: String, //单次最小数

    @SerializedName("ai_change_video_price")
    var ai_change_video_price: String, //单价
    @SerializedName("ai_change_video_min_face_num")
    var ai_change_video_min_face_num: String, //视频最小人物数


    @SerializedName("ai_tips")
    var aiTips: String, //提示

    @SerializedName("ai_quyi_cat_id")
    var ai_quyi_cat_id: String,

    @SerializedName("ai_huihua_cat_id")
    var ai_huihua_cat_id: String,

    @SerializedName("ai_change_cat_id")
    var ai_change_cat_id: String,

    @SerializedName("ai_change_video_template")
    var ai_change_video_template: List<AITemplate>,
)
