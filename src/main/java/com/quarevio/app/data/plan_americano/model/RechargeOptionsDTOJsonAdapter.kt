/*
 * Reads and writes RechargeOptionsDTO as a JSON object with two array keys, delegating each array
 * to a Moshi list adapter built at construction. fromJson accepts the keys in any order, skips
 * unknown ones, and fails after the closing brace if either list was missing or null. toJson
 * writes both keys in a fixed order.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RechargeOptionsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeOptionsDTO>() {

    /**
     * Index 0 maps to rechargeAmounts and index 1 to rechargeFrequencies in the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("RechargeAmounts", "RechargeFrequencies")

    /**
     * The parameterized type asks Moshi for a List adapter whose elements go through the
     * RechargeAmountsDTO adapter, so one bad element fails the whole parse.
     */
    private val listOfRechargeAmountsDTOAdapter: JsonAdapter<List<RechargeAmountsDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RechargeAmountsDTO::class.java
            ),
            emptySet(),
            "rechargeAmounts"
        )

    private val listOfRechargeFrequenciesDTOAdapter: JsonAdapter<List<RechargeFrequenciesDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RechargeFrequenciesDTO::class.java
            ),
            emptySet(),
            "rechargeFrequencies"
        )

    /**
     * An empty JSON array gives an empty list and is accepted; only null or an absent key fails.
     */
    override fun fromJson(reader: JsonReader): RechargeOptionsDTO {
        var rechargeAmounts: List<RechargeAmountsDTO>? = null
        var rechargeFrequencies: List<RechargeFrequenciesDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rechargeAmounts =
                    listOfRechargeAmountsDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rechargeAmounts",
                        "RechargeAmounts",
                        reader
                    )

                1 -> rechargeFrequencies =
                    listOfRechargeFrequenciesDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rechargeFrequencies",
                        "RechargeFrequencies",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    // Both calls are needed so the reader moves past the whole unknown entry, not
                    // just its name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With input {"RechargeFrequencies":[]} this step throws missingProperty for
        // rechargeAmounts.
        return RechargeOptionsDTO(
            rechargeAmounts = rechargeAmounts
                ?: throw Util.missingProperty(
                    "rechargeAmounts",
                    "RechargeAmounts",
                    reader
                ),
            rechargeFrequencies = rechargeFrequencies
                ?: throw Util.missingProperty(
                    "rechargeFrequencies",
                    "RechargeFrequencies",
                    reader
                )
        )
    }

    /**
     * Non-null input is required; callers that may hold null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RechargeOptionsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both lists are written even when empty, giving for example
        // {"RechargeAmounts":[],"RechargeFrequencies":[]}.
        writer.beginObject()

        writer.name("RechargeAmounts")
        listOfRechargeAmountsDTOAdapter.toJson(writer, value.rechargeAmounts)

        writer.name("RechargeFrequencies")
        listOfRechargeFrequenciesDTOAdapter.toJson(writer, value.rechargeFrequencies)

        writer.endObject()
    }

    /**
     * Names this adapter in Moshi's debug output.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(RechargeOptionsDTO)"
}
