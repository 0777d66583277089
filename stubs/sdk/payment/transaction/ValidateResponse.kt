/* Stand-in for the Cardinal Mobile SDK (not served here): the result of init or of a challenge. */
package payment.transaction

class ValidateResponse(
    val actionCode: ActionCode,
    val payment: ProcessorTransaction,
    val errorNumber: Int,
    val errorDescription: String
) {
    enum class ActionCode { SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT }

    override fun toString() = "ValidateResponse(actionCode=$actionCode, errorNumber=$errorNumber, errorDescription=$errorDescription)"
}
