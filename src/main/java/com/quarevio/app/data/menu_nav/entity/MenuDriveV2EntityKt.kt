/*
 * Turns the stored row into the domain model, dropping the id.
 */
@file:JvmName("MenuDriveV2EntityKt")

package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.MenuDriveV2

fun MenuDriveV2Entity.toDomain() = MenuDriveV2(
    groupers = groupers,
    currencyCode = currencyCode
)
