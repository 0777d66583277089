/* Stand-in for the Cardinal Mobile SDK (not served here): an error with its Cardinal code. */
package errors

class CardinalException @JvmOverloads constructor(val code: Int, message: String = "Error $code") : Exception(message)
