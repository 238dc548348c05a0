package com.media.blued_app.net

/**
 * Api地址集合
 */
class ApiPath {

}
