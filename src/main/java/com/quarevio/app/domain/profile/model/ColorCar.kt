/*
 * Car color record in which name and color are required, unlike CarColor.
 */
package com.quarevio.app.domain.profile.model

data class ColorCar(val id: Int, val name: String, val color: String,
                    val checkColor: String?, val borderColorSelected: String?,
                    val borderColorNormal: String?)
