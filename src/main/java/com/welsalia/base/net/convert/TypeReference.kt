/*
 * Reads the type argument that a subclass fixes, so generic types survive erasure.
 */
package com.welsalia.base.net.convert

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 实现泛型的不丢失
 * 当有子类继承 TypeReference 时才起作用 , 因此该类被声明为 abstract
 */
abstract class TypeReference<T> {
    @JvmField
    val lazyType: Lazy<Type> = lazy {
        // Needs a directly parameterized superclass, or the cast fails. It is computed once, on
        // first access.
        javaClass.genericSuperclass.run {
            (this as ParameterizedType).actualTypeArguments.let {
                com.google.gson.internal.`$Gson$Types`.canonicalize(it[0])
            }
        }
    }
    val type: Type
        get() = lazyType.value
}
