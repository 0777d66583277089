/*
 * Suspending contract behind the recharge flow, covering card lists, the key store, the recharge
 * request, recharge info, customer lookups, payment confirmation and per-type recharge
 * configuration. Every call wraps its outcome in DataResult, so callers unwrap each one before
 * use.
 */
package com.quarevio.app.domain.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.CustomerInfo
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.card.model.RechargeResponse
import com.quarevio.app.domain.home.model.Customer

interface RechargeRepository {
    suspend fun getCards() : DataResult<List<CardDetails?>>
    suspend fun getKeyStore() : DataResult<KeyStore?>
    suspend fun recharge(rechargeRequest: RechargeRequest) : DataResult<RechargeResponse?>
    suspend fun getInfoRecharge() : DataResult<InfoRecharge?>
    /**
     * Its Customer payload is non-nullable, as is configCardRecharge's, while the other calls may
     * carry null.
     */
    suspend fun getCustomer(guidLocation : String) : DataResult<Customer>
    suspend fun getCustomerInfo() : DataResult<CustomerInfo?>
    suspend fun netPayConfirm(netPayConfirm : NetPayConfirm) : DataResult<NetPayConfirm?>
    /**
     * typeRecharge is a raw Int, and this interface does not fix which codes are valid.
     */
    suspend fun configCardRecharge(typeRecharge : Int) : DataResult<CardRecharge>
}
