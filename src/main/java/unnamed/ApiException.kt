/*
 * Carries a failed API result's message, title, image URL and success flag, tagged with an
 * ApiErrorType that defaults to API_ERROR.
 */
package unnamed

class ApiException(
        private val errorMessage: String? = null,
        private val imageUrl: String? = null,
        private val titleMessage: String? = null,
        private val successRes: Boolean? = false,
        val errorType: ApiErrorType = ApiErrorType.API_ERROR
) : Exception() {

    override val message: String?
        get() = this.errorMessage

    fun getTitle(): String? {
        return this.titleMessage
    }

    fun getImageError(): String? {
        return this.imageUrl
    }

    fun getSuccess(): Boolean? {
        return this.successRes
    }

    /**
     * With no message this prints, for example, "SOCKET_TIME_OUT - null".
     */
    override fun toString(): String {
        return "${errorType.name} - $errorMessage"
    }
}
