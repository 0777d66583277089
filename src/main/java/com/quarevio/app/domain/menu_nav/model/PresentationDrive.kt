/*
 * Pairs an article id with a presentation id, both non-null Longs.
 */
package com.quarevio.app.domain.menu_nav.model

data class PresentationDrive(
    val articleId: Long,
    val presentationId: Long
)
