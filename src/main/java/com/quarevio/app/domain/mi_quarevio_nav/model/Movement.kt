/*
 * Describes one movement across the prepaid and wallet balances, each with its amount, previous
 * value, remaining value, sign and detail message.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

/**
 * Every property is nullable, so readers must handle missing values.
 */
data class Movement(
    val dateOnly: String?,
    val timeOnly: String?,
    val prepaidAmount: Double?,
    val walletAmount: Double?,
    val previousPrepaidAmount: Double?,
    val previousWalletAmount: Double?,
    val remainingPrepaidAmount: Double?,
    val remainingWalletAmount: Double?,
    val quarevioName: String?,
    val movementType: String?,
    val urlIconMovement: String?,
    val prepaidAmountSign: String?,
    val walletAmountSign: String?,
    val hasDetail: Boolean?,
    val messageDetailDescription: String?,
    val messageDetailPrepaidAmount: String?,
    val messageDetailWalletAmount: String?,
    val currencyCode: String?
)
