package com.welsalia.advertising

import com.welsalia.base.net.convert.TypeToken

class OaidMapConverter : TypeToken<Map<String, Any?>>()
