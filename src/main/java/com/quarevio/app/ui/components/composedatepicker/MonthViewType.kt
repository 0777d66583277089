/*
 * Choices for how the month list is shown, passed on to month views.
 */
package com.quarevio.app.ui.components.composedatepicker

enum class MonthViewType {
    ONLY_MONTH,
    ONLY_NUMBER,
    ONLY_NUMBER_ONE_COLUMN,
    BOTH_NUMBER_AND_MONTH
}
