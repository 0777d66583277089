package com.quarevio.app.data.login.entity

/**
 * id is nullable and defaults to null, so it can be omitted when constructing.
 */
data class UserEntity(
    val id: Long? = null,
    val name: String,
    val lastName: String,
    val age: Int
)
