/*
 * Copies each nullable field by name into the domain Membership, passing nulls through unchanged
 * with no defaults.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Membership

fun MembershipResponseDTO.toDomain(): Membership =
    Membership(
        description = this.description,
        image = this.image,
        textPrice = this.textPrice,
        title = this.title
    )
