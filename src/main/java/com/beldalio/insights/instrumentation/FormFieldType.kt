/*
 * Field kind base pairing a type name with per-view data extraction.
 */
package com.beldalio.insights.instrumentation

import android.view.View

abstract class FormFieldType(
    val typeName: String,
    val instrumented: Boolean = true
) {
    abstract fun getFormData(view: View): Map<String, String?>
}
