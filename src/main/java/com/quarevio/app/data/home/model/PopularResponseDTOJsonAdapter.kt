/*
 * Reads and writes PopularResponseDTO objects as JSON with Moshi's streaming reader and writer.
 * Decoding walks an object's keys, matches each against a fixed name table and hands its value to
 * a shared nullable adapter for that type. Encoding emits the same seven keys in the same order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PopularResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularResponseDTO>() {

    /**
     * Names here must keep the same order as the when branches in fromJson: selectName returns a
     * position in this list, so "Image" yields 2 and lands in image. Reordering one without the
     * other silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Exclusive",
        "IdArticle",
        "Image",
        "ImageBackground",
        "ImagePlaceholder",
        "Main",
        "Name",
    )

    /**
     * Boxed types are requested so a JSON null can be read and written. Both Boolean fields, and
     * all four String fields below, share one adapter each.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "exclusive")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "idArticle")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "image")

    /**
     * Fields start null and are only overwritten when their key appears, so an empty object {}
     * yields a DTO with all seven properties null.
     */
    override fun fromJson(reader: JsonReader): PopularResponseDTO {
        var exclusive: Boolean? = null
        var idArticle: Int? = null
        var image: String? = null
        var imageBackground: String? = null
        var imagePlaceholder: String? = null
        var main: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is exact and case-sensitive, so "image" gives -1. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so it must be skipped before its
                    // value, keeping the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> exclusive = nullableBooleanAdapter.fromJson(reader)
                1 -> idArticle = nullableIntAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> imageBackground = nullableStringAdapter.fromJson(reader)
                4 -> imagePlaceholder = nullableStringAdapter.fromJson(reader)
                5 -> main = nullableBooleanAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closes the object. Any unread trailing content is left for the caller.
        reader.endObject()
        return PopularResponseDTO(
            exclusive,
            idArticle,
            image,
            imageBackground,
            imagePlaceholder,
            main,
            name,
        )
    }

    /**
     * All seven keys are written unconditionally. A null property is passed to the writer as a
     * null value, so whether its key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PopularResponseDTO?) {
        // This adapter does not handle a null object. A caller that may pass null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Exclusive")
        nullableBooleanAdapter.toJson(writer, value_.exclusive)
        writer.name("IdArticle")
        nullableIntAdapter.toJson(writer, value_.idArticle)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("ImageBackground")
        nullableStringAdapter.toJson(writer, value_.imageBackground)
        writer.name("ImagePlaceholder")
        nullableStringAdapter.toJson(writer, value_.imagePlaceholder)
        writer.name("Main")
        nullableBooleanAdapter.toJson(writer, value_.main)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PopularResponseDTO)"
}
