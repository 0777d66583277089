/*
 * Network source for the card recharge flow: it fetches customer payment info, customer data,
 * recharge configuration by type, recharge info and a key store, and it sends a recharge request
 * and a net-pay confirmation. Every method is a suspend call that forwards its argument to the
 * injected QuarevioApi and returns that result as is.
 */
package com.quarevio.app.data.source

import com.quarevio.app.data.card.model.CardRechargeDTO
import com.quarevio.app.data.card.model.CustomerInfoDTO
import com.quarevio.app.data.card.model.InfoRechargeDTO
import com.quarevio.app.data.card.model.KeyStoreDTO
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.data.card.model.RechargeResponseDTO
import com.quarevio.app.data.home.model.CustomerResponseDTO
import com.quarevio.app.data.network.QuarevioApi
import javax.inject.Inject

/**
 * Each call only delegates to QuarevioApi. Nothing here catches anything, so any exception from
 * the API reaches the caller unchanged.
 */
class RechargeRemoteDataSource @Inject constructor(
    private val quarevioApi: QuarevioApi
) {
    suspend fun getCustomerInfo() : CustomerInfoDTO {
        return quarevioApi.getCustomerPaymentInfo()
    }

    /**
     * Callers may omit guidLocation, and whatever value results is passed to getCustomerData
     * unchanged.
     */
    suspend fun getCustomer(guidLocation: String = "") : CustomerResponseDTO {
        return quarevioApi.getCustomerData(guidLocation)
    }

    suspend fun getConfigCardRecharge(typeRecharge: Int) : CardRechargeDTO {
        return quarevioApi.configCardRecharge(typeRecharge)
    }

    suspend fun getInfoRecharge() : InfoRechargeDTO {
        return quarevioApi.infoRecharge()
    }

    suspend fun getKeyStore() : KeyStoreDTO {
        return quarevioApi.getKeyStore()
    }

    suspend fun recharge(rechargeRequest: RechargeRequest) : RechargeResponseDTO {
        return quarevioApi.recharge(rechargeRequest)
    }

    /**
     * The same NetPayConfirm type is both sent and returned.
     */
    suspend fun netPayConfirm(netPayConfirm: NetPayConfirm) : NetPayConfirm {
        return quarevioApi.netPayConfirm(netPayConfirm)
    }
}
