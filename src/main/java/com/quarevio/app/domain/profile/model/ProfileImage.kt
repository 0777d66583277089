/*
 * Describes one profile picture with its availability and selection flags.
 */
package com.quarevio.app.domain.profile.model

/**
 * isPlusImage defaults to false when the constructor omits it.
 */
data class ProfileImage(
    val idImage: Int,
    val image: String?,
    val available: Boolean,
    val selected: Boolean,
    val borderColor: String?,
    val shade: String?,
    val icon: String?,
    val isPlusImage: Boolean = false
)
