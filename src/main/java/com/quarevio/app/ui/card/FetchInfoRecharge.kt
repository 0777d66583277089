package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.card.model.InfoRecharge

/**
 * Loads the recharge information.
 */
internal suspend fun RechargeCreditViewModel.fetchInfoRecharge(): DataResult<InfoRecharge?> = rechargeRepository.getInfoRecharge()
