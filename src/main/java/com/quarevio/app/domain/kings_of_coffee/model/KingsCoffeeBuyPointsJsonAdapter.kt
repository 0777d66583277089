/*
 * Converts KingsCoffeeBuyPoints to and from JSON through Moshi's streaming reader and writer.
 * fromJson walks the object once, matching keys by index against the options table and buffering
 * each value in a nullable local. It builds the object only after the closing brace, so all four
 * keys are required. toJson writes the same four keys in fixed order through the two delegate
 * adapters.
 */
package com.quarevio.app.domain.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generada por moshi-kotlin-codegen.
 */
internal class KingsCoffeeBuyPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KingsCoffeeBuyPoints>() {
    /**
     * This order defines the indexes 0 to 3 that selectName returns in fromJson, so reordering
     * these names without changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WalletAmount", "Points",
            "MessagePoints", "Message")

    /**
     * Uses the primitive double type, so both numeric fields share one adapter, and the name
     * argument only labels error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "walletAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messagePoints")

    /**
     * 42 is the exact length of the resulting text, 21 for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("KingsCoffeeBuyPoints").append(')') }

    override fun fromJson(reader: JsonReader): KingsCoffeeBuyPoints {
        reader.beginObject()
        // Locals start null so that, after the loop, null means the key never appeared.
        var walletAmount: Double? = null
        var points: Double? = null
        var messagePoints: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, naming both the Kotlin property
                    // and the JSON key, instead of being stored.
                    walletAmount = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("walletAmount", "WalletAmount", reader)
                }
                1 -> {
                    points = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("points", "Points", reader)
                }
                2 -> {
                    messagePoints = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messagePoints", "MessagePoints", reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "Message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. Any local still null throws missingProperty in
        // argument order, so a body with only WalletAmount and Points fails on messagePoints.
        return KingsCoffeeBuyPoints(
            walletAmount = walletAmount ?: throw Util.missingProperty("walletAmount",
                    "WalletAmount", reader),
            points = points ?: throw Util.missingProperty("points", "Points", reader),
            messagePoints = messagePoints ?: throw Util.missingProperty("messagePoints",
                    "MessagePoints", reader),
            message = message ?: throw Util.missingProperty("message", "Message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KingsCoffeeBuyPoints?) {
        if (value_ == null) {
            // Only non-null values are written, and a nullable value needs the nullSafe wrapper.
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
