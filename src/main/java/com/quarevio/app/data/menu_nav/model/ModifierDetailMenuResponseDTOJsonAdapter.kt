/*
 * Converts between JSON objects with the keys ArticleId, PresentationId, ModifierId and
 * ModifierDetailId and ModifierDetailMenuResponseDTO, with one long per key. Reading fills a
 * nullable local for each key while walking the object, then builds the DTO only after the closing
 * brace, so every key must be present with a non-null number. Writing emits the same four keys in
 * a fixed order through the one shared long adapter.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModifierDetailMenuResponseDTOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ModifierDetailMenuResponseDTO>() {
    /**
     * Key table for selectName; its order sets the indices 0 to 3 matched in fromJson, so
     * reordering it without the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ArticleId", "PresentationId",
            "ModifierId", "ModifierDetailId")

    /**
     * One adapter serves all four fields, since each is a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "articleId")

    override fun toString(): String = "GeneratedJsonAdapter(ModifierDetailMenuResponseDTO)"

    override fun fromJson(reader: JsonReader): ModifierDetailMenuResponseDTO {
        var articleId: Long? = null
        var presentationId: Long? = null
        var modifierId: Long? = null
        var modifierDetailId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value; an explicit JSON null throws at once,
            // naming both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                0 -> articleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
                        "ArticleId", reader)
                1 -> presentationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentationId",
                        "PresentationId", reader)
                2 -> modifierId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifierId",
                        "ModifierId", reader)
                3 -> modifierDetailId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifierDetailId",
                        "ModifierDetailId", reader)
                -1 -> {
                    // selectName does not consume an unknown key, so the name and then its whole
                    // value must be skipped before the next pass of the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModifierDetailMenuResponseDTO(
                articleId = articleId ?: throw Util.missingProperty("articleId", "ArticleId", reader),
                presentationId = presentationId ?: throw Util.missingProperty("presentationId", "PresentationId", reader),
                modifierId = modifierId ?: throw Util.missingProperty("modifierId", "ModifierId", reader),
                modifierDetailId = modifierDetailId ?: throw Util.missingProperty("modifierDetailId", "ModifierDetailId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ModifierDetailMenuResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ArticleId")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("PresentationId")
        longAdapter.toJson(writer, value_.presentationId)
        writer.name("ModifierId")
        longAdapter.toJson(writer, value_.modifierId)
        writer.name("ModifierDetailId")
        longAdapter.toJson(writer, value_.modifierDetailId)
        writer.endObject()
    }
}
