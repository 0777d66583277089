/*
 * Reads and writes QrResponseDTO as a JSON object. It matches the three wire keys through a
 * precomputed Options table and hands every value to one shared String adapter. Reading gathers
 * values into nullable locals and builds the DTO only after the object closes, while writing emits
 * the keys in a fixed order.
 */
package com.quarevio.app.data.qr.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrResponseDTO>() {
    /**
     * The index order here is what the when in fromJson matches: 0 QuarevioCard, 1 QRContent, 2
     * QRExpiration, so reordering breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("QuarevioCard", "QRContent",
        "QRExpiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "quarevioCard")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QrResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): QrResponseDTO {
        var quarevioCard: String? = null
        var qrContent: String? = null
        var qrExpiration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once because every property is non-null, and a
                // repeated key overwrites the earlier value.
                0 -> quarevioCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quarevioCard",
                    "QuarevioCard", reader)
                1 -> qrContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrContent",
                    "QRContent", reader)
                2 -> qrExpiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrExpiration",
                    "QRExpiration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name has not been consumed, so both name and value are skipped to
                    // leave the reader at the next key; an extra "id": 5 is simply ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws a missing-property
        // error here.
        return QrResponseDTO(
            quarevioCard = quarevioCard ?: throw Util.missingProperty("quarevioCard", "QuarevioCard", reader),
            qrContent = qrContent ?: throw Util.missingProperty("qrContent", "QRContent", reader),
            qrExpiration = qrExpiration ?: throw Util.missingProperty("qrExpiration", "QRExpiration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QrResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("QuarevioCard")
        stringAdapter.toJson(writer, value_.quarevioCard)
        writer.name("QRContent")
        stringAdapter.toJson(writer, value_.qrContent)
        writer.name("QRExpiration")
        stringAdapter.toJson(writer, value_.qrExpiration)
        writer.endObject()
    }
}
