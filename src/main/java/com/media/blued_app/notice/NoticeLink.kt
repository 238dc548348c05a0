/*
 * Declares NoticeLink as an empty class with no members, constructor arguments or behaviour.
 */
package com.media.blued_app.notice

class NoticeLink
