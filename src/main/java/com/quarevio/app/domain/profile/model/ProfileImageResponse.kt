/*
 * Keeps profile images in two separate lists, initial and quarevioPlus.
 */
package com.quarevio.app.domain.profile.model

data class ProfileImageResponse(
    val initialImages: List<ProfileImage>,
    val quarevioPlusImages: List<ProfileImage>
)
