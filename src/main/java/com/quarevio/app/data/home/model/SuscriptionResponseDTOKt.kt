package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.SuscriptionList

fun SuscriptionResponseDTO.toDomain(): SuscriptionList{
    return  SuscriptionList(
        description = description,
        title = title,
        suscriptionList = suscriptionList.map { it.toDomain() }
    )
}
