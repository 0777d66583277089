/*
 * Holds a postal address as plain strings with no validation; MembershipRequestDTO nests it
 * optionally.
 */
package com.quarevio.app.data.membership.model

data class AddressData (
    val Street : String,
    val Suburb : String,
    val References : String,
    val Number : String,
    val ZipCode : String,
    val Country : String,

    val Providence : String,
    val City : String,
)
