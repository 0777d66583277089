/*
 * Copies all six DTO fields unchanged into the domain ConfigInfo, with no renaming, checks or
 * defaults.
 */
package com.quarevio.app.data.config_nav.model

import com.quarevio.app.domain.config_nav.model.ConfigInfo

fun ConfigInfoResponseDTO.toDomain() = ConfigInfo(
    cellphoneCDS = cellphoneCDS,
    email = email,
    phoneNumberCDS = phoneNumberCDS,
    phoneNumberOchoCDS = phoneNumberOchoCDS,
    supportInfoId = supportInfoId,
    website = website
)
