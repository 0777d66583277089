/*
 * Suspending contract that stores a card's details and returns a nullable string.
 */
package com.quarevio.app.domain.card

import com.quarevio.app.domain.card.model.CardDetails

interface AddNewPaymentCardRepository {
    suspend fun insertCard(
        cardDetails: CardDetails,
    ) : String?
}
