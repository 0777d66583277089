/*
 * Three text style kinds; every constant's typeText starts at zero and can only change inside the
 * enum.
 */
package com.quarevio.app.core.utils

enum class NPTypeStyleText {
    BOLD,
    ITALIC,
    ITALIC_BOLD;

    var typeText: Int = 0
        private set
}
