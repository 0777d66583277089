/*
 * Wraps a single Int counter in a named type rather than passing a bare number.
 */
package com.quarevio.app.domain.home.model

data class NotificationCounter(
    val counter: Int
)
