/*
 * Suspending contract for the user's saved cards: listing them, selecting or deleting one by a
 * nullable id, updating two kinds of payment info from request DTOs, and fetching a key store.
 */
package com.quarevio.app.domain.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.card.model.UpdatePaymentInfo

interface MyCardsRepository {
    suspend fun getCards() : DataResult<List<CardDetails?>>
    /**
     * Returns a plain Boolean, unlike the DataResult-wrapped calls, so callers get no error
     * details.
     */
    suspend fun selectCard(id: String?) : Boolean
    suspend fun updateAmericanoPaymentInfo(updateAmericanoPaymentInfoRequestDTO: UpdateAmericanoPaymentInfoRequestDTO) : DataResult<UpdatePaymentInfo?>
    suspend fun updateRechargePaymentInfo(updateRechargePaymentInfoRequestDTO: UpdateRechargePaymentInfoRequestDTO) : DataResult<UpdatePaymentInfo?>
    suspend fun getKeyStore() : DataResult<KeyStore?>
    suspend fun deleteCard(id: String?) : Boolean

}
