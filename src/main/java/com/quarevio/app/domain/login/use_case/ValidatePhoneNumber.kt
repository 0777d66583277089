/*
 * Validates a phone number, failing with a localized message when it is null or blank, or when it
 * does not wholly match Android's phone pattern.
 */
package com.quarevio.app.domain.login.use_case

import android.content.Context
import android.util.Patterns

import com.quarevio.app.R

class ValidatePhoneNumber {
    fun execute(number: String?, context: Context): ValidationResult {
        if(number.isNullOrBlank()){
            return ValidationResult(false, context.getString(R.string.phone_number_empty_error))
        }
        if(!Patterns.PHONE.matcher(number).matches()){
            return ValidationResult(false, context.getString(R.string.phone_not_valid))
        }
        return ValidationResult(true)
    }
}
