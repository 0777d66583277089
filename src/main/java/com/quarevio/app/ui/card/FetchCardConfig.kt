package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.card.model.CardRecharge

/**
 * Loads the card recharge configuration.
 */
internal suspend fun RechargeCreditViewModel.fetchCardConfig(): DataResult<CardRecharge> = rechargeRepository.configCardRecharge(
    1
)
