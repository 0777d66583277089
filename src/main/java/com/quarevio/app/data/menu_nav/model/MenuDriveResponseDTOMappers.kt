/*
 * Turns a decoded menu-drive response into the domain model or the storage entity by passing the
 * same seven values through by name; the JvmName fixes the Java class name.
 */
@file:JvmName("MenuDriveResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.MenuDriveEntity
import com.quarevio.app.domain.menu_nav.model.MenuDrive

/**
 * Null lists are passed on as null, so users of the domain model must handle them.
 */
fun MenuDriveResponseDTO.toDomain() = MenuDrive(
    classificationId = classificationId,
    flavors = flavors,
    grainKinds = grainKinds,
    milkTypes = milkTypes,
    presentations = presentations,
    recipeTypes = recipeTypes,
    recipesIDs = recipesIDs
)

fun MenuDriveResponseDTO.toEntity() = MenuDriveEntity(
    classificationId = classificationId,
    flavors = flavors,
    grainKinds = grainKinds,
    milkTypes = milkTypes,
    presentations = presentations,
    recipeTypes = recipeTypes,
    recipesIDs = recipesIDs
)
