/*
 * Retrofit Call adapter that wraps a Call<T> and reports each enqueue outcome through onResponse
 * as a Result<T>. Success bodies, parsed error bodies and thrown errors are all turned into Result
 * values. Other Call methods forward to the delegate.
 */
package com.quarevio.app.core.network

import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.google.gson.Gson

import java.io.IOException

import okhttp3.Request

import okio.Timeout

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T: Any>(
    private val delegate: Call<T>,
) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful status with no body, such as 204, still becomes a failure
                    // carrying an HttpException.
                    val result: Result<T> = if (body != null) Result.success(body) else Result.failure(HttpException(response))
                    callback.onResponse(
                        this@ResultCall, Response.success(response.code(), result)
                    )
                } else {
                    // string() consumes the error body, so it is read once and reused for both the
                    // JSON check and parsing.
                    var rawError = response.errorBody()?.string()
                    var errorMap: ResponseError?
                    if(isJson(rawError)) {
                        errorMap = Gson().fromJson(rawError, ResponseError::class.java)
                    } else {
                        errorMap = ResponseError("Ocurrio un error en el servidor")
                    }
                    // With an image URL, the whole ResponseError is kept as the cause so callers
                    // can reach the title and image. Otherwise only a message survives: Message
                    // first, then Mensaje, then an empty string.
                    val result: Result<T> = if(!errorMap!!.imageUrl.isNullOrEmpty()){
                        Result.failure(Exception(errorMap))
                    } else {
                        Result.failure(Exception(errorMap.message?: errorMap.mensaje ?: ""))
                    }

                    callback.onResponse(
                        this@ResultCall, Response.success(result)
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // IOException means the request did not complete and maps to a no-connection text;
                // HttpException maps to a generic text; anything else keeps its own message.
                val error = when(t) {
                    is IOException -> SuperApp.res!!.getString(R.string.no_internet_connection)
                    is HttpException -> SuperApp.res!!.getString(R.string.something_went_wrong)
                    else -> t.localizedMessage
                }
                callback.onResponse(
                    this@ResultCall, Response.success(Result.failure(RuntimeException(error, t)))
                )
            }
        })
    }

    /**
     * True when the string parses as either a JSON object or a JSON array.
     */
    fun isJson(json: String?): Boolean {
        try {
            JSONObject(json!!)
        } catch (ex: JSONException) {
            try {
                JSONArray(json)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    override fun isExecuted() = delegate.isExecuted

    override fun execute() = Response.success(Result.success(delegate.execute().body()!!))

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    /**
     * Clones the delegate so the copy can be executed again, wrapped in a new adapter.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
