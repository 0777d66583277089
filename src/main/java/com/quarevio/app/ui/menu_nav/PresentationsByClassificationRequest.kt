/*
 * Fetches presentation ids for a classification id through the view model's menu navigation
 * repository when invoked.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

class PresentationsByClassificationRequest(
    private val model: ComboEditViewModel,
    private val id: Long
) {

    suspend operator fun invoke(): DataResult<List<Int>> {
        return model.menuNavRepository.getPresentationsByClassificationId(id)
    }

}
