/*
 * Pairs an integer id with a required sexo string.
 */
package com.quarevio.app.domain.profile.model

data class Gender(val id: Int, val sexo: String)
