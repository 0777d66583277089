/*
 * Reads and writes the buy-points response as a JSON object with the keys WalletAmount, Points,
 * MessagePoints and Message. Each value is handed to a Double or String adapter taken from the
 * Moshi instance. fromJson gathers the fields into nullable locals in whatever order the keys
 * arrive, and builds the DTO only once the object is closed. toJson writes the four keys in that
 * fixed order.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KingsCoffeeBuyPointsResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KingsCoffeeBuyPointsResponseDTO>() {
    /**
     * The order of the keys fixes the indexes that selectName returns: WalletAmount is 0 and
     * Message is 3, while any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WalletAmount",
        "Points", "MessagePoints", "Message")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "walletAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messagePoints")

    /**
     * The capacity of 53 matches the output exactly: 21 characters for the prefix, 31 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("KingsCoffeeBuyPointsResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): KingsCoffeeBuyPointsResponseDTO {
        var walletAmount: Double? = null
        var points: Double? = null
        var messagePoints: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws
            // unexpectedNull instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> walletAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "walletAmount", "WalletAmount", reader)

                1 -> points = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "Points", reader)

                2 -> messagePoints = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messagePoints", "MessagePoints", reader)

                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "Message", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty; for
        // example, a body without Points fails here even when the other three keys parsed.
        return KingsCoffeeBuyPointsResponseDTO(
            walletAmount = walletAmount ?: throw Util.missingProperty("walletAmount",
                "WalletAmount", reader),
            points = points ?: throw Util.missingProperty("points", "Points", reader),
            messagePoints = messagePoints ?: throw Util.missingProperty("messagePoints",
                "MessagePoints", reader),
            message = message ?: throw Util.missingProperty("message", "Message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KingsCoffeeBuyPointsResponseDTO?) {
        if (value_ == null) {
            // A null value is rejected here; wrapping this adapter with nullSafe() writes JSON
            // null instead.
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
