/*
 * Parses trimmed JSON error text into ErrorMessage using Moshi; malformed input makes Moshi throw.
 */
package com.quarevio.app.core.network.api

import com.squareup.moshi.Moshi
import unnamed.ErrorMessage

fun String.toErrorMessage(moshi: Moshi): ErrorMessage? {
    val adapter = moshi.adapter(ErrorMessage::class.java)
    return adapter.fromJson(this.trim())
}
