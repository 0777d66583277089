/*
 * Maps a country DTO to the domain Country, copying its three fields unchanged.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.Country

fun ValidateCountriesItemDTO.toDomain(): Country =
    Country(
        countryId = countryId,
        name = name,
        image = image,
    )
