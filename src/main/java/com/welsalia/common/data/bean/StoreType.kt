/*
 * Enumeration of store types with a single constant, ERMA.
 */
package com.welsalia.common.data.bean

enum class StoreType {
    ERMA
}
