/*
 * Request body with no @Json names, so its properties are the keys.
 */
package com.quarevio.app.data.login.model

class CodeRequest(
    val LadaId: Int,
    val CellPhone: String?,
    val Email: String?,
)
