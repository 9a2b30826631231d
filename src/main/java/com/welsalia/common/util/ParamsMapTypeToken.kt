/*
 * Fixes the generic type Map<String, Any> as a concrete TypeReference subclass.
 */
package com.welsalia.common.util

import com.welsalia.base.net.convert.TypeReference

class ParamsMapTypeToken : TypeReference<Map<String, Any>>()
