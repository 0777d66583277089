/*
 * Converts values to and from JSON with Moshi, building a new Moshi on every call with the Kotlin
 * reflection adapter factory added last. The reified type argument's class picks the adapter. For
 * lists, a MutableList type parameterized by the element class is built.
 */
package com.quarevio.app.core.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

inline fun <reified T> toJsonString(obj: T): String {
    val moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(T::class.java).toJson(obj)
}

inline fun <reified T> fromJsonString(json: String): T {
    val moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(T::class.java).fromJson(json) as T
}

inline fun <reified T> fromJsonListString(json: String): List<T> {
    val moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory()).build()
    val listPersonType = Types.newParameterizedType(MutableList::class.java, T::class.java)
    val adapter: JsonAdapter<MutableList<T>> = moshi.adapter(listPersonType)
    // A JSON null literal makes fromJson return null, so the non-null assertion throws.
    return adapter.fromJson(json)!!.map { it as T }
}
