package com.beldalio.cardverify.ui.local

import com.beldalio.cardverify.ui.base.BaseCardVerifyResultListener
import com.beldalio.cardverify.ui.local.result.InvalidReason
import com.beldalio.cardverify.ui.network.CardVerifyActivityResult

/**
 * Reports validity with an optional InvalidReason and details string, instead of the network
 * listener's encrypted payload.
 */
interface CardVerifyResultListener : BaseCardVerifyResultListener {

    /**
     * This is a callback which indicates that a card has been successfully scanned.
     */
    fun cardVerificationComplete(
        scanResult: CardVerifyActivityResult?,
        isCardValid: Boolean,
        cardValidationFailureReason: InvalidReason?,
        validationResultDetails: String?
    )
}
