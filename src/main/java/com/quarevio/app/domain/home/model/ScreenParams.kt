package com.quarevio.app.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so this can travel in a Bundle; params maps strings to
 * strings only.
 */
@Parcelize
data class ScreenParams(
    val screenIdentifier: String,
    val params: Map<String, String>
) : Parcelable
