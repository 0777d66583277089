/*
 * Reads and writes RechargeAmountsDTO as a JSON object through Moshi, handing each field to a
 * nullable adapter for its type. Because every field accepts null, fromJson does not fail on a
 * missing or null key: such fields stay null. toJson writes the five keys in a fixed order
 * matching options, so its output reads back through fromJson.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RechargeAmountsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeAmountsDTO>() {
    /**
     * The when branches in fromJson depend on this order: index 3 is Cost, index 4 Recommended.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AmountRechargeId", "Name",
            "Description", "Cost", "Recommended")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "amountRechargeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Boxed Double so a JSON null reads as null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType, emptySet(), "cost")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "recommended")

    /**
     * Capacity 40 is the label length: 21 prefix characters, 18 for the DTO name, one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RechargeAmountsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RechargeAmountsDTO {
        var amountRechargeId: Int? = null
        var name: String? = null
        var description: String? = null
        var cost: Double? = null
        var recommended: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader positioned at the next name.
                    reader.skipValue()
                }
                0 -> amountRechargeId = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> cost = nullableDoubleAdapter.fromJson(reader)
                4 -> recommended = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so they must follow the constructor's parameter order;
        // {"Cost":5.0} alone gives a DTO with cost 5.0 and the rest null.
        return RechargeAmountsDTO(amountRechargeId, name, description, cost, recommended)
    }

    override fun toJson(writer: JsonWriter, value_: RechargeAmountsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("AmountRechargeId")
        nullableIntAdapter.toJson(writer, value_.amountRechargeId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("Cost")
        nullableDoubleAdapter.toJson(writer, value_.cost)
        writer.name("Recommended")
        nullableBooleanAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }
}
