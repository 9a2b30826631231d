package com.welsalia.common.data.bean

/**
 * Empty class with no fields or members, so its instances carry no data.
 */
class SearchAdResp
