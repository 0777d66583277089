/*
 * Picker layouts: month only, year only, both, or both on one screen.
 */
package com.quarevio.app.ui.components.composedatepicker

enum class CalendarType {
    ONLY_MONTH,
    ONLY_YEAR,
    MONTH_AND_YEAR,
    ONE_SCREEN_MONTH_AND_YEAR
}
