/*
 * Supplies the progress bar's value by converting the counter's drive percentage to Float on each
 * read.
 */
package com.quarevio.app.ui.kings_of_coffee

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

internal class DriveProgressPercent(
    private val userInfo: KingsCoffeeUserInfo,
) : Function0<Float> {
    override fun invoke(): Float = userInfo.counterInfo.percentageFloatDrive.toFloat()
}
