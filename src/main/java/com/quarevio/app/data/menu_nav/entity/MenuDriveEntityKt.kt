/*
 * Converts MenuDrive between its Room entity and its domain model field for field, so both sides
 * must keep the same fields.
 */
@file:JvmName("MenuDriveEntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.MenuDrive

/**
 * Each list is passed on as the same reference.
 */
fun MenuDriveEntity.toDomain() = MenuDrive(
    classificationId = classificationId,
    flavors = flavors,
    grainKinds = grainKinds,
    milkTypes = milkTypes,
    presentations = presentations,
    recipeTypes = recipeTypes,
    recipesIDs = recipesIDs
)

fun MenuDrive.toEntity() = MenuDriveEntity(
    classificationId = classificationId,
    flavors = flavors,
    grainKinds = grainKinds,
    milkTypes = milkTypes,
    presentations = presentations,
    recipeTypes = recipeTypes,
    recipesIDs = recipesIDs
)
