/*
 * Carries a user's profile fields, which Gson reads from and writes to the JSON keys named in
 * @SerializedName.
 */
package com.quarevio.app.data.login.model

import com.google.gson.annotations.SerializedName

/**
 * The cardId property uses the IntellicardId key, so renaming it in Kotlin leaves the JSON key
 * unchanged.
 */
@Suppress("SpellCheckingInspection")
data class UserDTO(
    @SerializedName("IntellicardId")
    val cardId: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("LastName")
    val lastName: String,

    @SerializedName("Birthday")
    val birthday: String,

    @SerializedName("Email")
    val email: String
)
