/*
 * Converts between JSON objects and SuscriptionRedeemAvailableResponseDTO for Moshi. A key's
 * position in options is the number selectName returns, which picks the when branch and so the
 * local variable to fill. fromJson builds the DTO from those locals and toJson writes the seven
 * keys back in the same order.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuscriptionRedeemAvailableResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuscriptionRedeemAvailableResponseDTO>() {
    /**
     * Indexes 0 to 6 must line up with the fromJson branches; Status, for instance, is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Available", "PlanClientId", "PlanId", "PlanName",
            "Status", "StatusColor", "UrlImage")

    /**
     * Three shared adapters cover all seven fields: Boolean for Available, Int for both plan ids,
     * String for the other four.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "planClientId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "planName")

    /**
     * 59 is the exact result length: 21 prefix characters, 37 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("SuscriptionRedeemAvailableResponseDTO").append(')') }

    public override fun fromJson(reader: JsonReader): SuscriptionRedeemAvailableResponseDTO {
        // Missing keys leave their property null, and a repeated key keeps the last value read.
        var available: Boolean? = null
        var planClientId: Int? = null
        var planId: Int? = null
        var planName: String? = null
        var status: String? = null
        var statusColor: String? = null
        var urlImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available = nullableBooleanAdapter.fromJson(reader)
                1 -> planClientId = nullableIntAdapter.fromJson(reader)
                2 -> planId = nullableIntAdapter.fromJson(reader)
                3 -> planName = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> statusColor = nullableStringAdapter.fromJson(reader)
                6 -> urlImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value consumes the whole unknown entry, nested
                    // content included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuscriptionRedeemAvailableResponseDTO(
            available = available,
            planClientId = planClientId,
            planId = planId,
            planName = planName,
            status = status,
            statusColor = statusColor,
            urlImage = urlImage,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SuscriptionRedeemAvailableResponseDTO?) {
        // A null DTO throws; null properties are passed to the nullable adapters, and the writer's
        // null setting decides if they are emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Available")
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.name("PlanClientId")
        nullableIntAdapter.toJson(writer, value_.planClientId)
        writer.name("PlanId")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("PlanName")
        nullableStringAdapter.toJson(writer, value_.planName)
        writer.name("Status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("StatusColor")
        nullableStringAdapter.toJson(writer, value_.statusColor)
        writer.name("UrlImage")
        nullableStringAdapter.toJson(writer, value_.urlImage)
        writer.endObject()
    }
}
