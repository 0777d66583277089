/*
 * Plain data holder for one translated key-value string; it has no Room annotations.
 */
package com.quarevio.app.data.menu_nav.entity

data class TranslationEntity(
    val registerId: String,
    val countryId: Int,
    val key: String,
    val value: String
)
