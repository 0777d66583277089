package com.quarevio.app.data.menu_nav.entity

/**
 * versionId defaults to null, so only version must be supplied.
 */
data class VersionAppEntityV2 (
     val versionId: Long? = null,
     val version: Long?
)
