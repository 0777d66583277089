package com.beldalio.cardverify.ui.network

/**
 * A handler for [CardVerifyActivityResult]s. This handler should be able to handle all possible
 * result codes.
 */
interface CardVerifyActivityResultHandler {

    fun enterManually(scanId: String?)

    fun userCanceled(scanId: String?)

    fun userMissingCard(scanId: String?)

    fun cameraError(scanId: String?)

    fun canceledUnknown(scanId: String?)

    /**
     * The only outcome with an instance id, payload version and encrypted payload; the others
     * receive just the scan id.
     */
    fun cardScanned(
        scanId: String?,
        instanceId: String?,
        scanResult: CardVerifyActivityResult,
        payloadVersion: Int,
        encryptedPayload: String
    )

    fun analyzerFailure(scanId: String?)
}
