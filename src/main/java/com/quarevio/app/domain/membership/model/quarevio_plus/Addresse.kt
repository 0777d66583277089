package com.quarevio.app.domain.membership.model.quarevio_plus

/**
 * Represents an address of the client
 * @param addressId id of the address
 * @param addressName name of the address
 * @param betweenStreets other street between the main street
 * @param city address city
 * @param country address country
 * @param fullAddress complete address
 * @param id id address
 * @param mainAddress field to define if the address is the main address
 * @param mainStreet main street of the address
 * @param number number of the address
 * @param state address state
 * @param status address status
 * @param suburd suburd address
 * @param zipCode address zip code
 * @param addressTitle title of the address
 */
data class Addresse(
    val addressId: Int?,
    val addressName: String?,
    val betweenStreets: String?,
    val city: String?,
    val country: String?,
    val fullAddress: String?,
    val id: Int?,
    val mainAddress: Boolean?,
    val mainStreet: String?,
    val number: String?,
    val state: String?,
    val status: Boolean?,
    val suburd: String?,
    val zipCode: String?,
    val addressTitle: String? = "",
)
