/* Stand-in for the Cardinal Mobile SDK (not served here): invalid input to configure. */
package exceptions

class InputException(message: String, cause: Throwable) : RuntimeException(message, cause)
