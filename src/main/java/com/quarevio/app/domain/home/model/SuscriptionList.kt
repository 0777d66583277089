/*
 * A titled, described list of Suscription entries; no field is nullable.
 */
package com.quarevio.app.domain.home.model

data class SuscriptionList(
    val description: String,
    val suscriptionList: List<Suscription>,
    val title: String
)
