/*
 * Gives the model manager the fetcher from BobAnalyzer. Each call builds a new ModelFetcher from
 * the context it is given.
 */
package com.beldalio.cardverifyui.bob

import android.content.Context
import com.beldalio.scan.framework.Fetcher
import com.beldalio.scan.payment.ModelManager

internal object BobModelManager : ModelManager() {
    override fun getModelFetcher(context: Context): Fetcher =
        BobAnalyzer.ModelFetcher(context)
}
