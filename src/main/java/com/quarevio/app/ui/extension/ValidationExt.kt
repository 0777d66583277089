/*
 * Validators that return the given message when the string fails and null when it passes.
 */
package com.quarevio.app.ui.extension

fun String.validateIsNotEmpty(
    message: String,
): String? {
    if (this.isEmpty()) {
        return message
    }
    return null
}

fun String.validate1Letters(
    message: String,
): String? {
    // A single character already fails here, and two pass.
    if (this.count() <= 1) {
        return message
    }
    return null
}

fun String.validate3Letters(
    message: String,
): String? {
    if (this.count() < 3) {
        return message
    }
    return null
}
