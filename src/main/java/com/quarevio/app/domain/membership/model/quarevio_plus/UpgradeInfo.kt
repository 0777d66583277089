/*
 * Groups the current membership, the upgrade text and the NextMembreship options, all of them
 * nullable.
 */
package com.quarevio.app.domain.membership.model.quarevio_plus

data class UpgradeInfo(
    val buttonTextUpgrade: String?,
    val currentMembership: String?,
    val messageUpgrade: String?,
    val nextMembreships: List<NextMembreship>?
)
