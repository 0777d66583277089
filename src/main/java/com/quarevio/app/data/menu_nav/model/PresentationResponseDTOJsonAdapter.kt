/*
 * Reads and writes PresentationResponseDTO as a JSON object with seven keys, of which only
 * PresentationId must be present and non-null. fromJson walks the keys in any order and sends each
 * one, by its index in options, to one of four adapters that init resolves once from Moshi. These
 * are a Long adapter, a String? adapter shared by all four text fields, an Int? adapter for
 * Position and a List adapter for Translations. Unknown keys are skipped, and a repeated key keeps
 * its last value. toJson writes all seven keys in the order of options.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("NullableProblems")
class PresentationResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PresentationResponseDTO>() {
    /**
     * Positions in this list must match the branch numbers in fromJson: 0 is PresentationId and 6
     * is Translations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PresentationId", "PresentationGuid",
        "Description", "OperationDescription", "Image", "Position", "Translations")

    private val longAdapter: JsonAdapter<Long>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableListOfTranslationResponseDTOAdapter:
            JsonAdapter<List<TranslationResponseDTO>?>

    override fun toString(): String {
        // 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "PresentationResponseDTO", plus 1 for
        // ')'.
        return StringBuilder(45).append("GeneratedJsonAdapter(")
            .append("PresentationResponseDTO").append(')').toString();
    }

    override fun fromJson(reader: JsonReader): PresentationResponseDTO {
        reader.beginObject()
        var presentationid: Long? = null
        var presentationguid: String? = null
        var description: String? = null
        var operationdescription: String? = null
        var image: String? = null
        var position: Int? = null
        var translations: List<TranslationResponseDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName consumes the unmatched key and skipValue consumes its value,
                    // including a nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    presentationid = longAdapter.fromJson(reader)
                    // A null id fails here instead of waiting for the end of the object, and the
                    // error names both presentationId and its JSON key.
                    if (presentationid == null) {
                        throw Util.unexpectedNull("presentationId",
                            "PresentationId", reader);
                    }

                }
                1 -> {
                    presentationguid = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    operationdescription = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    position = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    // Each element is decoded as a TranslationResponseDTO by whatever adapter
                    // Moshi supplies for that type; a JSON null leaves translations null.
                    translations = nullableListOfTranslationResponseDTOAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An object with no PresentationId key reaches this point with the id still null, so
        // {"Description":"x"} fails here with missingProperty.
        if (presentationid == null) {
            throw Util.missingProperty("presentationId", "PresentationId", reader)
        }

        return PresentationResponseDTO(presentationId = presentationid, presentationGuid =
            presentationguid, description = description, operationDescription = operationdescription,
            image = image, position = position, translations = translations)
    }

    override fun toJson(writer: JsonWriter,
                        value_: PresentationResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject()
        writer.name("PresentationId")
        longAdapter.toJson(writer, value_.presentationId)
        writer.name("PresentationGuid")
        nullableStringAdapter.toJson(writer, value_.presentationGuid)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("OperationDescription")
        nullableStringAdapter.toJson(writer, value_.operationDescription)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("Position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("Translations")
        nullableListOfTranslationResponseDTOAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    init {
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
            "presentationId")
        nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "presentationGuid")
        nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "position")
        // Types.newParameterizedType builds the List<TranslationResponseDTO> type at runtime,
        // because a class literal cannot carry the element type.
        val type: Type = Types.newParameterizedType(List::class.java, TranslationResponseDTO::class.java)
        nullableListOfTranslationResponseDTOAdapter =
            moshi.adapter<List<TranslationResponseDTO>?>(type, emptySet(), "translations")
    }
}
