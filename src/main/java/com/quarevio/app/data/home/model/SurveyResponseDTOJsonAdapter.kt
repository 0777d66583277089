/*
 * Reads and writes SurveyResponseDTO as a JSON object with the keys Answers, Order and rateApp.
 * Nested values are decoded by delegates resolved from Moshi at construction, so AnswerDTO and
 * OrderDTO parsing follows whatever adapters Moshi holds for those types.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SurveyResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveyResponseDTO>() {
    /**
     * Index order matters: selectName returns 0 for Answers, 1 for Order and 2 for rateApp.
     * Matching is exact, so a key spelled RateApp would be skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Answers",
            "Order",
            "rateApp",
        )

    /**
     * Types.newParameterizedType builds List<AnswerDTO>, so Moshi supplies a list adapter that
     * decodes each element as an AnswerDTO.
     */
    private val nullableListOfAnswerDTOAdapter: JsonAdapter<List<AnswerDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AnswerDTO::class.java,
            ),
            emptySet(),
            "answers",
        )

    private val nullableOrderDTOAdapter: JsonAdapter<OrderDTO?> =
        moshi.adapter(
            OrderDTO::class.java,
            emptySet(),
            "order",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "rateApp",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SurveyResponseDTO)"

    override fun fromJson(reader: JsonReader): SurveyResponseDTO {
        // Absent keys stay null. For example, {"rateApp":true} gives null answers and a null
        // order, with rateApp true.
        var answers: List<AnswerDTO>? = null
        var order: OrderDTO? = null
        var rateApp: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    answers = nullableListOfAnswerDTOAdapter.fromJson(reader)
                }

                1 -> {
                    order = nullableOrderDTOAdapter.fromJson(reader)
                }

                2 -> {
                    rateApp = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of an unknown key, including any nested arrays or
                    // objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyResponseDTO(
            answers = answers,
            order = order,
            rateApp = rateApp,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SurveyResponseDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in a fixed order, each through the delegate that reads it, so the
        // output uses the same key names as the input.
        writer.beginObject()
        writer.name("Answers")
        nullableListOfAnswerDTOAdapter.toJson(writer, value_.answers)
        writer.name("Order")
        nullableOrderDTOAdapter.toJson(writer, value_.order)
        writer.name("rateApp")
        nullableBooleanAdapter.toJson(writer, value_.rateApp)
        writer.endObject()
    }
}
