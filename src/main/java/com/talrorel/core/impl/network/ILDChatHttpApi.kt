package com.talrorel.core.impl.network

/**
 * 聊天模块 HTTP API 抽象
 */
interface ILDChatHttpApi
