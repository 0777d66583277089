/*
 * Converts CarTypeDTO to and from JSON through Moshi, following the same scheme as the colour
 * adapter. fromJson walks the object's keys in any order, resolves each one to an index in a fixed
 * name table and stores the decoded value in a nullable local. Once the object closes, it builds
 * the DTO and rejects any missing required key. toJson writes all ten keys in one fixed order. The
 * int, string and boolean delegates come from Moshi once, at construction.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarTypeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarTypeDTO>() {
    /**
     * The when branches in fromJson depend on these positions: "Selected" is index 3 here, not 2
     * as in the colour adapter, so adding or reordering names means renumbering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Type", "Image", "Selected", "TextColor",
            "TextColorSelected", "BackgroundColor", "BackgroundColorSelected",
            "BorderColorSelected", "CheckIcon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by all eight nullable string fields; "type" is only the label given at lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "selected")

    override fun toString(): String = "GeneratedJsonAdapter(CarTypeDTO)"

    override fun fromJson(reader: JsonReader): CarTypeDTO {
        var id: Int? = null
        var type: String? = null
        var image: String? = null
        var selected: Boolean? = null
        var textColor: String? = null
        var textColorSelected: String? = null
        var backgroundColor: String? = null
        var backgroundColorSelected: String? = null
        var borderColorSelected: String? = null
        var checkIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for Id fails immediately with unexpectedNull, while an absent Id is
                // reported only after the loop ends.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "Id", reader)

                // For nullable fields, JSON null leaves null; a repeated key keeps its last value.
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                // A null Selected is rejected in the same way as Id, since selected is a non-null
                // Boolean.
                3 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
                        "Selected", reader)

                4 -> textColor = nullableStringAdapter.fromJson(reader)
                5 -> textColorSelected = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 -> backgroundColorSelected = nullableStringAdapter.fromJson(reader)
                8 -> borderColorSelected = nullableStringAdapter.fromJson(reader)
                9 -> checkIcon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unknown keys holding objects or
                    // arrays do not upset the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run here, after endObject; for example, a payload with only
        // Id and Type fails on the missing Selected, while the eight string fields default to
        // null.
        return CarTypeDTO(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            type = type,
            image = image,
            selected = selected ?: throw Util.missingProperty("selected", "Selected", reader),
            textColor = textColor,
            textColorSelected = textColorSelected,
            backgroundColor = backgroundColor,
            backgroundColorSelected = backgroundColorSelected,
            borderColorSelected = borderColorSelected,
            checkIcon = checkIcon
        )
    }

    /**
     * A null DTO throws rather than writing JSON null; wrap the adapter with nullSafe() to accept
     * nulls. The output key order stays fixed and does not follow the input order.
     */
    override fun toJson(writer: JsonWriter, value_: CarTypeDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("Selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("TextColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("TextColorSelected")
        nullableStringAdapter.toJson(writer, value_.textColorSelected)
        writer.name("BackgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("BackgroundColorSelected")
        nullableStringAdapter.toJson(writer, value_.backgroundColorSelected)
        writer.name("BorderColorSelected")
        nullableStringAdapter.toJson(writer, value_.borderColorSelected)
        writer.name("CheckIcon")
        nullableStringAdapter.toJson(writer, value_.checkIcon)
        writer.endObject()
    }
}
