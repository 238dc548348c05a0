/*
 * Marker type letting chats, contacts and headers share one list.
 */
package com.media.blued_app.entity

interface MessageSearchListItem
