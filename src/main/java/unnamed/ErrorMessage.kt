package unnamed

import com.squareup.moshi.Json

/**
 * The error body the server sends with a failed request; ResponseHandler reads it into ApiException.
 */
data class ErrorMessage(
    @Json(name = "ImageUrl") val imageUrl: String? = null,
    @Json(name = "Message") val message: String? = null,
    @Json(name = "Success") val success: Boolean? = null,
    @Json(name = "Title") val title: String? = null
)
