/*
 * Rejects an empty password with a localized message; any other text passes, even whitespace only.
 */
package com.quarevio.app.domain.login.use_case

import android.content.Context

import com.quarevio.app.R

class ValidatePassword {
    fun execute(password: String, context: Context): ValidationResult {
        if (password.isEmpty()) {
            return ValidationResult(
                false, context.getString(R.string.empty_psw)
            )
        }
        return ValidationResult(true)

    }
}
