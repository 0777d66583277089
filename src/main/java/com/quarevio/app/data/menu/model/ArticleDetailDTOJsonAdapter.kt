/*
 * Converts ArticleDetailDTO to and from JSON using Moshi's streaming reader and writer. The
 * constructor resolves delegate adapters once; fromJson reads the object key by key, collecting
 * each value into a nullable local. Once the object is closed it builds the DTO, so keys may
 * arrive in any order but all seven must appear. Unknown keys are skipped. toJson writes the same
 * seven keys in a fixed order.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for converting instances of ArticleDetailDTO to JSON and back.
 */
class ArticleDetailDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDetailDTO>() {
    /**
     * The position of each name is the index selectName returns, from "Title" at 0 to "Flavors" at
     * 6, so reordering this list requires matching changes to the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title",
            "Description", "Image", "Exclusive", "NutrimentalInfo", "Presentations", "Flavors")

    /**
     * One String adapter serves all four string properties; "title" is only the property name
     * given for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * On the JVM, Boolean::class.javaPrimitiveType is the primitive boolean class and is never
     * null, so the !! cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isExclusive")

    /**
     * A parameterized List<PresentationsDTO> type is built because a plain class object cannot
     * carry the element type Moshi needs to pick the element adapter.
     */
    private val listOfPresentationsDTOAdapter: JsonAdapter<List<PresentationsDTO>> =
            moshi.adapter<List<PresentationsDTO>>(Types.newParameterizedType(List::class.java,
            PresentationsDTO::class.java), emptySet(), "presentations")

    private val listOfFlavorsDTOAdapter: JsonAdapter<List<FlavorsDTO>> =
            moshi.adapter<List<FlavorsDTO>>(Types.newParameterizedType(List::class.java,
            FlavorsDTO::class.java), emptySet(), "flavors")

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(ArticleDetailDTO)", which is 21 +
     * 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ArticleDetailDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): ArticleDetailDTO {
        // Each local staying null means its key has not been read yet, which the constructor call
        // checks after the loop.
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var isExclusive: Boolean? = null
        var nutrimentalInfo: String? = null
        var presentations: List<PresentationsDTO>? = null
        var flavors: List<FlavorsDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a key not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws unexpectedNull here, a different error from the
                    // missing-key case handled at construction.
                    if (title == null) {
                        throw Util.unexpectedNull("title",
                                "Title", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description",
                                "Description", reader)
                    }
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image",
                                "Image", reader)
                    }
                }
                3 -> {
                    isExclusive = booleanAdapter.fromJson(reader)
                    if (isExclusive == null) {
                        throw Util.unexpectedNull("isExclusive",
                                "Exclusive", reader)
                    }
                }
                4 -> {
                    nutrimentalInfo = stringAdapter.fromJson(reader)
                    if (nutrimentalInfo == null) {
                        throw Util.unexpectedNull("nutrimentalInfo",
                                "NutrimentalInfo", reader)
                    }
                }
                5 -> {
                    // Element decoding is delegated to the PresentationsDTO adapter; an empty JSON
                    // array gives an empty list, which passes the null check.
                    presentations = listOfPresentationsDTOAdapter.fromJson(reader)
                    if (presentations == null) {
                        throw Util.unexpectedNull("presentations",
                                "Presentations", reader)
                    }
                }
                6 -> {
                    flavors = listOfFlavorsDTOAdapter.fromJson(reader)
                    if (flavors == null) {
                        throw Util.unexpectedNull("flavors",
                                "Flavors", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName, the value is still pending; skipValue consumes it, whole
                    // objects and arrays included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any missing-property check, so all keys have been seen; if a
        // key repeats, the last value read wins.
        reader.endObject()
        // Each Elvis throws missingProperty naming the Kotlin property and the JSON key, e.g. a
        // payload with six keys but no "Flavors" fails at the last argument.
        return ArticleDetailDTO(
        title = title ?: throw Util.missingProperty("title", "Title", reader),
        description = description ?: throw Util.missingProperty("description", "Description",
                reader),
        image = image ?: throw Util.missingProperty("image", "Image", reader),
        isExclusive = isExclusive ?: throw Util.missingProperty("isExclusive", "Exclusive",
                reader),
        nutrimentalInfo = nutrimentalInfo ?: throw Util.missingProperty("nutrimentalInfo",
                "NutrimentalInfo", reader),
        presentations = presentations ?: throw Util.missingProperty("presentations",
                "Presentations", reader),
        flavors = flavors ?: throw Util.missingProperty("flavors", "Flavors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDetailDTO?) {
        // Null values are rejected here; nullable writes need the nullSafe wrapper this message
        // names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are always written, in the same order as options.
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("Image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("Exclusive")
        booleanAdapter.toJson(writer, value_.isExclusive)
        writer.name("NutrimentalInfo")
        stringAdapter.toJson(writer, value_.nutrimentalInfo)
        writer.name("Presentations")
        listOfPresentationsDTOAdapter.toJson(writer, value_.presentations)
        writer.name("Flavors")
        listOfFlavorsDTOAdapter.toJson(writer, value_.flavors)
        writer.endObject()
    }
}
