/*
 * Carries the context, API key and staging flag that CardinalConfigureAction reads.
 */
package cardinal

import android.content.Context

class CardinalService(
    val context: Context,
    val apiKey: String,
    val staging: Boolean
) : CallbackMarker
