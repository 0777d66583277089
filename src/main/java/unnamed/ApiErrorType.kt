/*
 * Lists the failure categories used to tag an ApiException.
 */
package unnamed

enum class ApiErrorType {
    AUTHORIZATION_ERROR,
    API_ERROR,
    SOCKET_TIME_OUT,
    HTTP_INTERNAL_ERROR,
    GENERIC_IO_ERROR,
}
