/*
 * Converts RechargeFrequenciesDTO to and from a JSON object with Moshi, using one nullable adapter
 * per type for the three fields. Unknown keys are skipped, missing or null keys leave a field
 * null, and a repeated key keeps its last value. toJson writes the keys in the order of options.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RechargeFrequenciesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeFrequenciesDTO>() {
    /**
     * Indices 0 to 2 of this list are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FrequencyRechargeId", "Name",
            "Recommended")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "frequencyRechargeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "recommended")

    /**
     * 44 is the label length: 21 prefix characters, 22 for the DTO name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RechargeFrequenciesDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RechargeFrequenciesDTO {
        var frequencyRechargeId: Int? = null
        var name: String? = null
        var recommended: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> frequencyRechargeId = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> recommended = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Positional arguments follow the constructor order; {"Name":"x","Extra":1} gives a DTO
        // with name x and the other two null.
        return RechargeFrequenciesDTO(frequencyRechargeId, name, recommended)
    }

    override fun toJson(writer: JsonWriter, value_: RechargeFrequenciesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("FrequencyRechargeId")
        nullableIntAdapter.toJson(writer, value_.frequencyRechargeId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Recommended")
        // A null recommended is written as JSON null only when the writer serializes nulls;
        // otherwise the name is dropped.
        nullableBooleanAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }
}
