/*
 * Launches CurrencyRequest as an async child of the receiving coroutine scope; invoke needs that
 * scope as receiver, and awaiting yields the DataResult.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class CurrencyDeferred(private val model: ArticleViewModel) {
    operator fun CoroutineScope.invoke(): Deferred<DataResult<String>> =
        async { CurrencyRequest(model = model)() }
}
