/*
 * Pairs a validity flag with a message, separate from the login use-case ValidateEmail.
 */
package com.quarevio.app.domain.create_account_without_card.model

data class ValidateEmail(
    val isValid:Boolean,
    val message:String
)
