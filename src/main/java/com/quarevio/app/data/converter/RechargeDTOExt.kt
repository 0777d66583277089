/*
 * Turns the card-recharge API objects into domain models: recharge limits and subscription-banner
 * settings, the customer's recharge info, customer profile data and the result of a recharge
 * payment. Each extension builds its model in one call from the receiver's fields alone. The
 * converters share no state and can run in any order.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.card.model.CardRechargeDTO
import com.quarevio.app.data.card.model.CustomerInfoDTO
import com.quarevio.app.data.card.model.InfoRechargeDTO
import com.quarevio.app.data.card.model.RechargeResponseDTO
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.CustomerInfo
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.RechargeResponse

/**
 * A missing minAmount or maxAmount becomes 0.0, so a DTO with both null gives a 0.0 to 0.0 range.
 * Every nullable text becomes an empty string. isRechargeAvailable, isRechargeBlock and
 * showSuscriptionBanner pass through with no fallback.
 */
fun CardRechargeDTO.toModel():CardRecharge{
    return CardRecharge(
        minAmount = this.minAmount ?: 0.0,
        maxAmount = this.maxAmount ?: 0.0,
        isRechargeAvailable = this.isRechargeAvailable,
        shortMessageNoAvailable = this.shortMessageNoAvailable ?: "",
        messageNoAvailable = this.messageNoAvailable ?: "",
        maxAmountMessage = this.maxAmountMessage ?: "",
        minAmountMessage = this.minAmountMessage ?: "",
        isRechargeBlock = this.isRechargeBlock,
        messageRechargeBlock = this.messageRechargeBlock ?: "",
        rechargeToken = this.rechargeToken ?: "",
        showSuscriptionBanner = this.showSuscriptionBanner,
        suscriptionBannerTitle = this.suscriptionBannerTitle ?: "",
        suscriptionBannerSubtitle = this.suscriptionBannerSubtitle ?: "",
        suscriptionBannerPrice = this.suscriptionBannerPrice ?: "",
        suscriptionBannerImage = this.suscriptionBannerImage ?: ""
    )
}

/**
 * idCliente, idCuentaLealtad, idClienteNorvaria and activo are copied unchanged. Every other field
 * is text that falls back to an empty string.
 */
fun InfoRechargeDTO.toModel() : InfoRecharge{
    return InfoRecharge(
        idCliente = this.idCliente,
        nombre = this.nombre ?: "",
        idCuentaLealtad = this.idCuentaLealtad,
        email = this.email ?: "",
        telefono = this.telefono ?: "",
        idClienteNorvaria = this.idClienteNorvaria,
        idNorvaria = this.idNorvaria ?: "",
        idOpenPay = this.idOpenPay ?: "",
        activo = this.activo,
        vendorType = this.vendorType ?: ""
    )
}

/**
 * Unlike the other converters here, no field gets a fallback. loyaltyAccount is the only value
 * reshaped, turned into text with toString(). The model's customerId is read from the DTO's
 * cstomerId.
 */
fun CustomerInfoDTO.toModel(): CustomerInfo{
    return CustomerInfo(
        customerId = this.cstomerId,
        customerName = this.customerName,
        loyaltyAccount = this.loyaltyAccount.toString(),
        email = this.email,
        phone = this.phone,
        vendorType = this.vendorType,
        ladaId = this.ladaId
    )
}

/**
 * Ids, rechargeAmount, the flags, saldoPrepago, saldoMonedero, chargeOpenPayId and codigoMoneda
 * are copied unchanged. Among the 3DS fields only responseCode3DS falls back to an empty string;
 * acsUrl3DS, paReq3DS and authenticationTransactionID3DS keep whatever the DTO holds.
 */
fun RechargeResponseDTO.toModel(): RechargeResponse{
    return RechargeResponse(
        cardToken = this.cardToken,
        paymentId = this.paymentId,
        idClientNorvaria = this.idClientNorvaria,
        norvariaCustomerId = this.norvariaCustomerId,
        rechargeAmount = this.rechargeAmount,
        creditCardNumber = this.creditCardNumber ?: "",
        cardBrand = this.cardBrand ?: "",
        clientName = this.clientName ?: "",
        clientNumber = this.clientNumber ?: "",
        clientEmail = this.clientEmail ?: "",
        intellicard = this.intellicard,
        norvariaOrderId = this.norvariaOrderId,
        success = this.success,
        message = this.message ?: "",
        idRecharge = this.idRecharge,
        acceptTermAndConditions = this.acceptTermAndConditions,
        saldoPrepago = this.saldoPrepago,
        saldoMonedero = this.saldoMonedero,
        vendorType = this.vendorType ?: "",
        deviceSessionId = this.deviceSessionId ?: "",
        openpayCustomerId = this.openpayCustomerId ?: "",
        chargeOpenPayId = this.chargeOpenPayId,
        netPayCustomerId =  this.netPayCustomerId ?: "",
        transactionToken =  this.transactionToken ?: "",
        statusNetPay = this.statusNetPay ?: "",
        responseCode3DS = this.responseCode3DS ?: "",
        acsUrl3DS = this.acsUrl3DS,
        paReq3DS = this.paReq3DS,
        authenticationTransactionID3DS = this.authenticationTransactionID3DS,
        codigoMoneda =  this.codigoMoneda
    )
}
