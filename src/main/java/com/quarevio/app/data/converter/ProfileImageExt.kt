/*
 * Converts the profile image response by mapping both image lists element by element, keeping
 * their order; neither list is null-checked.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.profile.modal.ProfileImageResponseDTO
import com.quarevio.app.domain.profile.model.ProfileImageResponse

fun ProfileImageResponseDTO.toModel(): ProfileImageResponse {
    return ProfileImageResponse(
        initialImages = initialImages.map { it.toModel() } ,
        quarevioPlusImages = quarevioPlusImages.map { it.toModel() }
    )
}
