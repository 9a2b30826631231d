/*
 * Predicate over StoreAdvertisingEventOp: an op matches only when both eventType and opValue equal
 * the configured values.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/**
 * 按事件类型与操作值匹配的过滤器
 */
internal class EventOpFilter(
    private val type: String,
    private val opValue: Any
) : Function1<StoreAdvertisingEventOp, Boolean> {
    override fun invoke(op: StoreAdvertisingEventOp): Boolean {
        return op.eventType == type && op.opValue == opValue
    }
}
