/*
 * Three theme choices, each tagged with a distinct integer code in theme.
 */
package com.quarevio.app.core.utils

enum class NPThemes(val theme: Int) {

    NET_PAY_LIGHT(1),
    NET_PAY_DARK(2),
    NET_PAY_MIN(3)
}
