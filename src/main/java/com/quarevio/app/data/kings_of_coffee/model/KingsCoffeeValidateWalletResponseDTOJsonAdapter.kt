/*
 * Converts KingsCoffeeValidateWalletResponseDTO to and from JSON by walking the reader and writer
 * directly. fromJson matches each key against options by index, decodes numbers through
 * doubleAdapter and text through stringAdapter, and holds results in nullable locals. Once the
 * object closes, it builds the DTO only if all four were seen. toJson writes the same four keys in
 * a fixed order.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class KingsCoffeeValidateWalletResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KingsCoffeeValidateWalletResponseDTO>() {
    /**
     * Each name's position here is the index selectName returns, so the 0 to 3 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WalletAmount", "Points",
        "MessagePoints", "Message")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "walletAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messagePoints")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("KingsCoffeeValidateWalletResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): KingsCoffeeValidateWalletResponseDTO {
        // Null means not yet read. A key present with a JSON null value fails at once through
        // unexpectedNull. A key that is absent is caught after endObject by missingProperty. A
        // repeated key overwrites the earlier value.
        var walletAmount: Double? = null
        var points: Double? = null
        var messagePoints: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> walletAmount = doubleAdapter.fromJson(reader) ?: throw
                    unexpectedNull("walletAmount", "WalletAmount", reader)
                1 -> points = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("points",
                    "Points", reader)
                2 -> messagePoints = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "messagePoints", "MessagePoints", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                    "Message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding WalletAmount, Points and Message but no MessagePoints
        // reaches this point and fails on messagePoints.
        return KingsCoffeeValidateWalletResponseDTO(
            walletAmount = walletAmount ?: throw missingProperty("walletAmount", "WalletAmount",
                    reader),
            points = points ?: throw missingProperty("points", "Points", reader),
            messagePoints = messagePoints ?: throw missingProperty("messagePoints",
                    "MessagePoints", reader),
            message = message ?: throw missingProperty("message", "Message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KingsCoffeeValidateWalletResponseDTO?) {
        if (value_ == null) {
            // A null DTO is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("WalletAmount")
        doubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("Points")
        doubleAdapter.toJson(writer, value_.points)
        writer.name("MessagePoints")
        stringAdapter.toJson(writer, value_.messagePoints)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
