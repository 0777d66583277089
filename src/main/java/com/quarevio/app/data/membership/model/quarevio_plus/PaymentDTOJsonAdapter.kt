/*
 * Reads and writes PaymentDTO, whose two properties are both non-null strings. fromJson rejects a
 * JSON null for either key as soon as that value is read, and rejects a missing key only after the
 * whole object has been consumed. Both failures are thrown through Moshi's Util helpers with the
 * property name, JSON name and reader path. Unknown keys are skipped, and toJson writes CardToken
 * then Type.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "CardToken",
        "Type"
    )

    /**
     * This adapter returns null for a JSON null, which the elvis checks in fromJson turn into
     * errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardToken")

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("PaymentDTO")
            append(')')
        }
    }

    /**
     * The locals are nullable only to track whether each key has been seen; a null local when the
     * object closes means the key was absent.
     */
    override fun fromJson(reader: JsonReader): PaymentDTO {
        var cardToken: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"CardToken": null, "Type": "x"} fails here, before Type is read.
                0 -> cardToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardToken", "CardToken", reader)
                1 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "Type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Type": "x"} reaches this point with cardToken still null and fails as a
        // missing property; cardToken is checked before type.
        return PaymentDTO(
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken", reader),
            type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
