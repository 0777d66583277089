/*
 * Holds one Birthday string, declared with a capitalised property name.
 */
package com.quarevio.app.data.profile.modal

data class UpdateDOBRequest(
    val Birthday : String,
)
