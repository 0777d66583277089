/*
 * Maps the response DTO to the domain model and to the stored entity, keeping only the grouper ids
 * and the currency code.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.MenuDriveV2Entity
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2

fun MenuDriveV2ResponseDTO.toDomain() = MenuDriveV2(
    groupers = groupersMenu, currencyCode = currencyCode)

// The entity id keeps its default value.
fun MenuDriveV2ResponseDTO.toEntity() = MenuDriveV2Entity(
    groupers = groupersMenu, currencyCode = currencyCode)
