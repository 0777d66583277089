/*
 * Error body decoded by Gson from the server's JSON; it extends Exception so a failed Result can
 * carry it whole.
 */
package com.quarevio.app.core.network

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Mensaje")
    val mensaje: String? = null,
    @SerializedName("Success")
    val success: Boolean? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
) : Exception()
