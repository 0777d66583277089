/*
 * Form-URL-encodes a string as UTF-8, so spaces become plus signs rather than %20.
 */
package com.quarevio.app.ui.card

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

suspend fun encodeNavUrlData(navUrlData: String): String {
    return URLEncoder.encode(navUrlData, StandardCharsets.UTF_8.toString())
}
