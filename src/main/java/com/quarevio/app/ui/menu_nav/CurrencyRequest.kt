/*
 * Fetches the currency menu string from the view model's repository and returns its DataResult
 * unchanged.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class CurrencyRequest(private val model: ArticleViewModel) {
    suspend operator fun invoke(): DataResult<String> = model.menuNavRepository.getCurrencyMenu()
}
