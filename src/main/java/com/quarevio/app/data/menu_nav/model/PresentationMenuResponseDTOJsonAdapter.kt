/*
 * Reads and writes PresentationMenuResponseDTO as a JSON object with two required Long keys, using
 * one Long adapter resolved in init for both. fromJson keeps each id in a nullable local so it can
 * tell a key that never appeared from one that was read. Missing ids are rejected only after the
 * whole object is consumed. toJson always writes both keys, ArticleId first.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class PresentationMenuResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PresentationMenuResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ArticleId", "PresentationId")

    private val longAdapter: JsonAdapter<Long>

    override fun toString(): String {
        // 49 is 21 for "GeneratedJsonAdapter(", plus 27 for the class name, plus 1 for ')'.
        return StringBuilder(49).append("GeneratedJsonAdapter(")
            .append("PresentationMenuResponseDTO").append(')').toString();
    }

    override fun fromJson(reader: JsonReader): PresentationMenuResponseDTO {
        reader.beginObject()
        var articleid: Long? = null
        var presentationid: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleid = longAdapter.fromJson(reader)
                    // A key that is present but yields null fails at once, and the error names
                    // both the Kotlin property and the JSON key.
                    if (articleid == null) {
                        throw Util.unexpectedNull("articleId", "ArticleId", reader);
                    }

                }
                1 -> {
                    presentationid = longAdapter.fromJson(reader)
                    if (presentationid == null) {
                        throw Util.unexpectedNull("presentationId",
                            "PresentationId", reader);
                    }

                }
            }
        }
        reader.endObject()
        // This check runs after endObject so that every key has had its chance to appear;
        // ArticleId is tested first, so an object missing both ids reports only articleId.
        if (articleid == null) {
            throw Util.missingProperty("articleId", "ArticleId", reader)
        }

        if (presentationid == null) {
            throw Util.missingProperty("presentationId", "PresentationId", reader)
        }

        return PresentationMenuResponseDTO(articleId = articleid, presentationId = presentationid)
    }

    override fun toJson(writer: JsonWriter,
                        value_: PresentationMenuResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject()
        writer.name("ArticleId")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("PresentationId")
        longAdapter.toJson(writer, value_.presentationId)
        writer.endObject()
    }

    init {
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
            "articleId")
    }
}
