/*
 * Converts SurveyRequestDTO to and from a JSON object, matching each property to its capitalised
 * key. fromJson walks the object's names and hands each known value to a nullable Int, String or
 * Boolean delegate, then builds the DTO at the end. toJson writes the five keys in a fixed order
 * through the same delegates, which are created once from the Moshi instance.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurveyRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveyRequestDTO>() {
    /**
     * The order of these names sets the index that selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "OrderId",
            "SurveyAnswerId",
            "SurveyComment",
            "SurveyResponse",
            "SurveyStatusId",
        )

    /**
     * One Int delegate serves OrderId, SurveyAnswerId and SurveyStatusId. It uses the boxed Int
     * type so that a JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "orderId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "surveyComment",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "surveyResponse",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SurveyRequestDTO)"

    override fun fromJson(reader: JsonReader): SurveyRequestDTO {
        // Keys missing from the input leave their field null. For example, {"OrderId":5} yields
        // orderId 5 and null for the other four.
        var orderId: Int? = null
        var surveyAnswerId: Int? = null
        var surveyComment: String? = null
        var surveyResponse: Boolean? = null
        var surveyStatusId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    surveyAnswerId = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    surveyComment = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    surveyResponse = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    surveyStatusId = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes only the key, so this drops its whole value as well, for
                    // example "Extra":[1,2].
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyRequestDTO(
            orderId = orderId,
            surveyAnswerId = surveyAnswerId,
            surveyComment = surveyComment,
            surveyResponse = surveyResponse,
            surveyStatusId = surveyStatusId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SurveyRequestDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether a null then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("OrderId")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("SurveyAnswerId")
        nullableIntAdapter.toJson(writer, value_.surveyAnswerId)
        writer.name("SurveyComment")
        nullableStringAdapter.toJson(writer, value_.surveyComment)
        writer.name("SurveyResponse")
        nullableBooleanAdapter.toJson(writer, value_.surveyResponse)
        writer.name("SurveyStatusId")
        nullableIntAdapter.toJson(writer, value_.surveyStatusId)
        writer.endObject()
    }
}
