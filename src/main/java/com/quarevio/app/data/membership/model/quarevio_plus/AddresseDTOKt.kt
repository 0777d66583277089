@file:JvmName("AddresseDTOKt")

package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.Addresse

/**
 * Converts an AddresseDTO to the domain Addresse.
 */
fun AddresseDTO.toDomain() = Addresse(
    addressId = addressId,
    addressName = addressName,
    betweenStreets = betweenStreets,
    city = city,
    country = country,
    fullAddress = fullAddress,
    id = id,
    mainAddress = mainAddress,
    mainStreet = mainStreet,
    number = number,
    state = state,
    status = status,
    suburd = suburd,
    zipCode = zipCode,
    addressTitle = "",
)
