/*
 * Reads and writes the user-info reply object by matching its twelve JSON keys. Construction looks
 * up one adapter per value type from the given Moshi instance. fromJson streams the object once
 * into nullable locals and then builds the record, throwing when a key held null or never
 * appeared. toJson writes every property back under the same keys. The options table and the field
 * adapters are fixed after construction and reused on every call.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KingsCoffeeUserInfoResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KingsCoffeeUserInfoResponseDTO>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; reordering a name silently routes its value into the wrong local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MessageGreetings",
        "Points", "MessageWalletPoints", "WalletAmount", "Movements", "UrlTermsAndConditions",
        "UrlPrivacy", "UrlDynamic", "Greetings", "CustomerName", "BuyPointsAvailable", "CounterInfo")

    /**
     * One string adapter serves all nine String properties, not just messageGreetings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "messageGreetings")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "walletAmount")

    /**
     * Types.newParameterizedType builds the List<KingsCoffeeMovementResponseDTO> type, so Moshi
     * resolves an adapter for the elements instead of treating them as untyped values.
     */
    private val listOfKingsCoffeeMovementResponseDTOAdapter:
        JsonAdapter<List<KingsCoffeeMovementResponseDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        KingsCoffeeMovementResponseDTO::class.java), emptySet(), "movements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "buyPointsAvailable")

    private val kingsCoffeeCounterInfoResponseDTOAdapter:
        JsonAdapter<KingsCoffeeCounterInfoResponseDTO> =
        moshi.adapter(KingsCoffeeCounterInfoResponseDTO::class.java, emptySet(), "counterInfo")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("KingsCoffeeUserInfoResponseDTO").append(')')
    }

    /**
     * Each local stays null until its key is read, and null is what later marks a key as missing.
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): KingsCoffeeUserInfoResponseDTO {
        var messageGreetings: String? = null
        var points: String? = null
        var messageWalletPoints: String? = null
        var walletAmount: Double? = null
        var movements: List<KingsCoffeeMovementResponseDTO>? = null
        var urlTermsAndConditions: String? = null
        var urlPrivacy: String? = null
        var urlDynamic: String? = null
        var greetings: String? = null
        var customerName: String? = null
        var buyPointsAvailable: Boolean? = null
        var counterInfo: KingsCoffeeCounterInfoResponseDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1 and lets the reader step past it. Every other result
            // is an index from 0 to 11.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> messageGreetings = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageGreetings", "MessageGreetings", reader)
                1 -> points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "Points", reader)
                2 -> messageWalletPoints = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageWalletPoints", "MessageWalletPoints", reader)
                3 -> walletAmount = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("walletAmount", "WalletAmount", reader)
                4 -> movements = listOfKingsCoffeeMovementResponseDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("movements", "Movements", reader)
                5 -> urlTermsAndConditions = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("urlTermsAndConditions", "UrlTermsAndConditions", reader)
                6 -> urlPrivacy = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("urlPrivacy", "UrlPrivacy", reader)
                7 -> urlDynamic = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("urlDynamic", "UrlDynamic", reader)
                8 -> greetings = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("greetings", "Greetings", reader)
                9 -> customerName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerName", "CustomerName", reader)
                10 -> buyPointsAvailable = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buyPointsAvailable", "BuyPointsAvailable", reader)
                11 -> counterInfo = kingsCoffeeCounterInfoResponseDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("counterInfo", "CounterInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the checks below, so a malformed tail fails as a
        // reader error before any missing-property error.
        reader.endObject()
        // Arguments are evaluated left to right, so only the first absent key in this order is
        // reported. For example, the input {"Points":"10"} fails on messageGreetings, not on
        // points.
        return KingsCoffeeUserInfoResponseDTO(
            messageGreetings = messageGreetings ?: throw Util.missingProperty("messageGreetings",
                "MessageGreetings", reader),
            points = points ?: throw Util.missingProperty("points", "Points", reader),
            messageWalletPoints = messageWalletPoints ?: throw
                    Util.missingProperty("messageWalletPoints", "MessageWalletPoints", reader),
            walletAmount = walletAmount ?: throw Util.missingProperty("walletAmount",
                "WalletAmount", reader),
            movements = movements ?: throw Util.missingProperty("movements", "Movements", reader),
            urlTermsAndConditions = urlTermsAndConditions ?: throw
                    Util.missingProperty("urlTermsAndConditions", "UrlTermsAndConditions", reader),
            urlPrivacy = urlPrivacy ?: throw Util.missingProperty("urlPrivacy", "UrlPrivacy",
                reader),
            urlDynamic = urlDynamic ?: throw Util.missingProperty("urlDynamic", "UrlDynamic",
                    reader),
            greetings = greetings ?: throw Util.missingProperty("greetings", "Greetings", reader),
            customerName = customerName ?: throw Util.missingProperty("customerName",
                "CustomerName", reader),
            buyPointsAvailable = buyPointsAvailable ?: throw
                    Util.missingProperty("buyPointsAvailable", "BuyPointsAvailable", reader),
            counterInfo = counterInfo ?: throw Util.missingProperty("counterInfo", "CounterInfo",
                reader)
        )
    }

    /**
     * value_ is nullable only because of the JsonAdapter signature. A null throws instead of
     * writing JSON null, and nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: KingsCoffeeUserInfoResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are always written, under the same names that options reads, so the
        // output of toJson parses back through fromJson to an equal record.
        writer.beginObject()
        writer.name("MessageGreetings")
        stringAdapter.toJson(writer, value_.messageGreetings)
        writer.name("Points")
        stringAdapter.toJson(writer, value_.points)
        writer.name("MessageWalletPoints")
        stringAdapter.toJson(writer, value_.messageWalletPoints)
        writer.name("WalletAmount")
        doubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("Movements")
        listOfKingsCoffeeMovementResponseDTOAdapter.toJson(writer, value_.movements)
        writer.name("UrlTermsAndConditions")
        stringAdapter.toJson(writer, value_.urlTermsAndConditions)
        writer.name("UrlPrivacy")
        stringAdapter.toJson(writer, value_.urlPrivacy)
        writer.name("UrlDynamic")
        stringAdapter.toJson(writer, value_.urlDynamic)
        writer.name("Greetings")
        stringAdapter.toJson(writer, value_.greetings)
        writer.name("CustomerName")
        stringAdapter.toJson(writer, value_.customerName)
        writer.name("BuyPointsAvailable")
        booleanAdapter.toJson(writer, value_.buyPointsAvailable)
        writer.name("CounterInfo")
        kingsCoffeeCounterInfoResponseDTOAdapter.toJson(writer, value_.counterInfo)
        writer.endObject()
    }
}
