/*
 * Enum with two states: a button is pressed or idle.
 */
package com.quarevio.app.ui.compose

enum class ButtonState {
    Pressed,
    Idle
}
