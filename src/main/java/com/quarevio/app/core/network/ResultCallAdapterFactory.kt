package com.quarevio.app.core.network

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts the API methods declared to return Result<T> (Call<Result<T>> for Retrofit) to ResultCall,
 * which turns HTTP errors and transport failures into Result.failure.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = resultType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }
}

/**
 * Creates [T] so that a suspend method returning Result reads as its Result on both paths. When the
 * reply comes before Retrofit's await suspends, the proxy returns the boxed Result at once, but the
 * Kotlin caller of a suspend function that returns without suspending expects the Result unboxed
 * (it would cast kotlin.Result to the DTO). A resumed call hands on the boxed Result, as expected.
 */
inline fun <reified T : Any> Retrofit.createReadingResults(): T {
    val api = create(T::class.java)
    val boxedValue = Result::class.java.getDeclaredField("value").apply { isAccessible = true }
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val value = try { method.invoke(api, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        if (value is Result<*>) boxedValue.get(value) else value
    } as T
}
