package com.welsalia.advertising

import com.welsalia.base.net.convert.TypeToken

class ExtraMapConverter : TypeToken<Map<String, Any?>>()
