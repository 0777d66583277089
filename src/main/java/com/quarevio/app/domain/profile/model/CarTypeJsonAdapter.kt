/*
 * Converts CarType to and from JSON with Moshi, passing each value to one of three child adapters,
 * for Int, nullable String and Boolean. fromJson gathers fields into local variables as keys
 * arrive in any order. It builds the object only after the JSON object closes, so required fields
 * can be checked once the whole object is read. toJson writes all ten properties in the same order
 * as the options table.
 */
package com.quarevio.app.domain.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarType>() {
    /**
     * A key's position here is the index matched by fromJson's when branches, so reordering these
     * strings without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "image",
            "isSelected", "textColor", "textColorSelected", "backgroundColor",
            "backgroundColorSelected", "borderColorSelected", "checkIcon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One adapter serves all eight optional string properties and passes JSON null through as
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSelected")

    /**
     * The capacity of 29 is the exact length of the label (20 + 1 + 7 + 1 characters), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("CarType").append(')') }

    override fun fromJson(reader: JsonReader): CarType {
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        var id: Int? = null
        var type: String? = null
        var image: String? = null
        var isSelected: Boolean? = null
        var textColor: String? = null
        var textColorSelected: String? = null
        var backgroundColor: String? = null
        var backgroundColorSelected: String? = null
        var borderColorSelected: String? = null
        var checkIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here at once, unlike a missing id, which
                    // is caught only when the result is built.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                }
                4 -> textColor = nullableStringAdapter.fromJson(reader)
                5 -> textColorSelected = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 -> backgroundColorSelected = nullableStringAdapter.fromJson(reader)
                8 -> borderColorSelected = nullableStringAdapter.fromJson(reader)
                9 -> checkIcon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so the next
                    // hasNext check sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional strings become null, while an absent id or isSelected throws
        // missingProperty. For example, {"id":3} fails on isSelected, but
        // {"id":3,"isSelected":false} yields a CarType with every string null.
        return CarType(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type,
            image = image,
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected",
                    reader),
            textColor = textColor,
            textColorSelected = textColorSelected,
            backgroundColor = backgroundColor,
            backgroundColorSelected = backgroundColorSelected,
            borderColorSelected = borderColorSelected,
            checkIcon = checkIcon
        )
    }

    override fun toJson(writer: JsonWriter, value: CarType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("textColorSelected")
        nullableStringAdapter.toJson(writer, value.textColorSelected)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundColorSelected")
        nullableStringAdapter.toJson(writer, value.backgroundColorSelected)
        writer.name("borderColorSelected")
        nullableStringAdapter.toJson(writer, value.borderColorSelected)
        writer.name("checkIcon")
        nullableStringAdapter.toJson(writer, value.checkIcon)
        writer.endObject()
    }
}
