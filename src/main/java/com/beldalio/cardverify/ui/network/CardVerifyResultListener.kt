package com.beldalio.cardverify.ui.network

import com.beldalio.cardverify.ui.base.BaseCardVerifyResultListener

/**
 * An interface for interacting with a [CardVerifyActivityResult].
 */
interface CardVerifyResultListener : BaseCardVerifyResultListener {

    /**
     * This is a callback which indicates that a card has been successfully scanned.
     */
    fun cardVerificationComplete(
        scanResult: CardVerifyActivityResult?,
        payloadVersion: Int,
        encryptedPayload: String
    )
}
