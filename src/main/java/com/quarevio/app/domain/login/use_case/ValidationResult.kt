/*
 * Outcome of one check; errorMessage stays null when it passes.
 */
package com.quarevio.app.domain.login.use_case

data class ValidationResult(
    val successful : Boolean,
    val errorMessage: String? = null
)
