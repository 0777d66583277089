/*
 * Plain class, not data, so equality compares references rather than fields.
 */
package com.quarevio.app.domain.create_account_without_card.model

class Country (
    val countryId: Int,
    val name: String,
    val image: String,

)
