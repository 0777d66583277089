package com.quarevio.app.data.menu_nav.entity

/**
 * versionId defaults to null; version has no default and must be passed.
 */
data class VersionAppEntity(
    val versionId: Long? = null,
    val version: Long?
)
