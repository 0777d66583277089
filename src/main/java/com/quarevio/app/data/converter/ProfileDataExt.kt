/*
 * Converts a profile DTO and its nested gender, car colour, car type and profile image DTOs into
 * domain models. ProfileDataDTO.toModel() calls the other four converters for its nested objects
 * and passes the remaining personal fields through unchanged.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.ColorCardDTO
import com.quarevio.app.data.profile.modal.GenderDTO
import com.quarevio.app.data.profile.modal.ProfileDataDTO
import com.quarevio.app.data.profile.modal.ProfileImageDTO
import com.quarevio.app.data.profile.modal.TypeCarDTO
import com.quarevio.app.domain.profile.model.ColorCar
import com.quarevio.app.domain.profile.model.Gender
import com.quarevio.app.domain.profile.model.ProfileData
import com.quarevio.app.domain.profile.model.ProfileImage
import com.quarevio.app.domain.profile.model.TypeCar

/**
 * loyaltyAccount is turned into text with toString(). The four nested objects use safe calls, so a
 * missing gender, colour, car type or image becomes null instead of throwing.
 */
fun ProfileDataDTO.toModel(): ProfileData {
    return ProfileData(
        clientId = clientId ,
        loyaltyAccount = loyaltyAccount.toString(),
        customerName = customerName,
        name = name ,
        lastName = lastName ,
        birthDate = birthDate ,
        email = email ,
        phone = phone ,
        occupation = occupation ,
        gender = gender?.toModel(),
        colorCar = colorCar?.toModel(),
        typeCar = typeCar?.toModel(),
        profileImage = profileImage?.toModel()
    )
}

fun GenderDTO.toModel(): Gender {
    return Gender(
        id = id ,
        sexo = sexo
    )
}

/**
 * The source type is named ColorCardDTO but maps to ColorCar, with the colour, check colour and
 * both border colours copied unchanged.
 */
fun ColorCardDTO.toModel(): ColorCar {
    return ColorCar(
        id = id ,
        name = name ,
        color = color ,
        checkColor = checkColor ,
        borderColorSelected = borderColorSelected ,
        borderColorNormal = borderColorNormal
    )
}

fun TypeCarDTO.toModel(): TypeCar {
    return TypeCar(
        id = id ,
        type = type ,
        image = image
    )
}

fun ProfileImageDTO.toModel(): ProfileImage {
    return ProfileImage(
        idImage = idImage,
        image = image ,
        available = available ,
        selected = selected ,
        borderColor = borderColor ,
        shade = shade ,
        icon = icon
    )
}
