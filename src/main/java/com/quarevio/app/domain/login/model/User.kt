/*
 * User record with a string id, name, lastName and integer age.
 */
package com.quarevio.app.domain.login.model

data class User(
    val id: String,
    val name: String,
    val lastName: String,
    val age: Int
)
