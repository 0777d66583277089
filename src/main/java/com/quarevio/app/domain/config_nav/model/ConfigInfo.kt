/*
 * Holds support contact data: phone numbers, email, website and a support record id.
 */
package com.quarevio.app.domain.config_nav.model

data class ConfigInfo(
    val cellphoneCDS: String,
    val email: String,
    val phoneNumberCDS: String,
    val phoneNumberOchoCDS: String,
    val supportInfoId: Int,
    val website: String,
)
