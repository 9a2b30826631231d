package com.welsalia.advertising

import com.welsalia.base.net.convert.TypeToken

class ResponseMapConverter : TypeToken<Map<String, Any?>>()
