package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DriverAvailabilityResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverAvailabilityResponseDTO>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Result")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Boxed Boolean type, so the adapter can yield null instead of forcing false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "result")

    public override fun toString(): String =
            buildString(51) {
                append("GeneratedJsonAdapter(").append("DriverAvailabilityResponseDTO").append(')')
            }

    public override fun fromJson(reader: JsonReader): DriverAvailabilityResponseDTO {
        var message: String? = null
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> result = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        // Keys that never appear leave their field null, and a repeated key keeps its last value.
        reader.endObject()
        return DriverAvailabilityResponseDTO(
                message = message,
                result = result,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DriverAvailabilityResponseDTO?) {
        if (value_ == null) {
            // A null DTO is rejected here. Nullable values have to go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options. A null value drops its name unless the
        // writer has serializeNulls set.
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Result")
        nullableBooleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
