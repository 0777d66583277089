/*
 * Copies an article and modifier id pair from the response into its database entity.
 */
@file:JvmName("ModifierMenuResponseDTOKt")

package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ModifierMenuEntity

fun ModifierMenuResponseDTO.toEntity(): ModifierMenuEntity =
        ModifierMenuEntity(
            articleId = this.articleId,
            modifierId = this.modifierId
        )
