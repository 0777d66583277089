/*
 * Pairs an article id with a modifier id, both non-null Longs.
 */
package com.quarevio.app.domain.menu_nav.model

data class ModifierDrive(
    val articleId: Long,
    val modifierId: Long
)
