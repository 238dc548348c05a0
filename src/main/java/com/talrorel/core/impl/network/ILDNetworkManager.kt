package com.talrorel.core.impl.network

/**
 * 网络管理器抽象
 */
interface ILDNetworkManager
