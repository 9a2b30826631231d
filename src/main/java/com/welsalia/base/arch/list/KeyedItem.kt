/*
 * Gives a list item a key that decides whether two items are the same entry.
 */
package com.welsalia.base.arch.list

/**
 * 以[key]判断是否同一项的列表数据
 */
interface KeyedItem<K> {
    val key: K
}
