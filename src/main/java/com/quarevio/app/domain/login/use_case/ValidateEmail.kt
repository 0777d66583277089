/*
 * Validates an email string, returning a failed ValidationResult with a localized message for
 * null, blank or malformed input.
 */
package com.quarevio.app.domain.login.use_case

import android.content.Context
import android.util.Patterns

import com.quarevio.app.R

class ValidateEmail {

    fun execute(email: String?, context: Context): ValidationResult {
        if (email.isNullOrBlank()) {
            return ValidationResult(
                false, context.getString(R.string.email_empty_error)
            )
        }
        // Needs a whole-string match, so trailing text such as spaces fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return ValidationResult(
                false, context.getString(R.string.email_not_valid)
            )
        }
        return ValidationResult(true)
    }
}
