/*
 * Subclass that captures Map<String, Any?> as a reusable generic type token.
 */
package com.welsalia.advertising

import com.welsalia.base.net.convert.TypeReference

class OaidMapConverter : TypeReference<Map<String, Any?>>()
