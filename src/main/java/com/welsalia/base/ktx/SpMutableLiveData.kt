/*
 * A MutableLiveData that throws IllegalStateException for any set or posted value other than an
 * Int, String, Long, Boolean, Float or Set, before the value is stored.
 */
package com.welsalia.base.ktx

import androidx.lifecycle.MutableLiveData

class SpMutableLiveData<T>: MutableLiveData<T>() {
    companion object {
        @JvmStatic
        fun checkSupportedType(value: Any?) {
            // Null matches no branch and throws, while a Set passes whatever its elements are.
            when (value) {
                is Int -> Unit
                is String -> Unit
                is Long -> Unit
                is Boolean -> Unit
                is Float -> Unit
                is Set<*> -> Unit
                else -> throw IllegalStateException("Unsupported type")
            }
        }
    }

    override fun postValue(value: T) {
        checkSupportedType(value)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        checkSupportedType(value)
        super.setValue(value)
    }
}
