/* Stand-in for Stripe's payments-core (not resolvable here, see Stripe.kt): the result callback. */
package com.stripe.android

interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
