package com.talrorel.core.impl.network

/**
 * 分享模块 HTTP API 接口抽象
 */
interface ILDShareHttpApi
