package com.talrorel.core.impl.protocol.model

/**
 * What a transport channel reports for one dispatched frame. Delivery itself is confirmed by the
 * server's ack, so the result carries no data.
 */
class LDMessageDispatchResult
