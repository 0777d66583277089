/*
 * Maps a ShortcutsResponseDTO to the domain Shortcuts, passing its six fields by position in
 * declaration order.
 */
@file:JvmName("ShortcutsResponseDTOKt")

package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Shortcuts

fun ShortcutsResponseDTO.toDomain() = Shortcuts(
    relDetailShortcutClientId,
    description,
    image,
    name,
    route,
    shortcutId
)
