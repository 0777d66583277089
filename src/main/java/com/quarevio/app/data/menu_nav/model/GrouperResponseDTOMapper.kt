/*
 * Maps a parsed grouper onto the domain model and onto the stored entity.
 */
@file:JvmName("GrouperResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.GrouperEntity
import com.quarevio.app.domain.menu_nav.model.Grouper

/**
 * Position and translations are dropped here, while toEntity keeps position; neither mapping
 * carries translations.
 */
fun GrouperResponseDTO.toDomain(): Grouper = Grouper(
    grouperId = this.grouperId,
    grouperGuid = this.grouperGuid,
    description = this.description,
    image = this.image,
    imageBackground = this.imageBackground,
    grouperParent = this.grouperParent
)

fun GrouperResponseDTO.toEntity() = GrouperEntity(
    grouperId = this.grouperId,
    grouperGuid = this.grouperGuid,
    description = this.description,
    image = this.image,
    imageBackground = this.imageBackground,
    grouperParent = this.grouperParent,
    position = this.position
)
