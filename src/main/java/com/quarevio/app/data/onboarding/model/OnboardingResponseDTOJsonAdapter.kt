/*
 * Converts OnboardingResponseDTO to and from a JSON object with the keys Identifier,
 * OnboardingDetails and OnboardingId. fromJson reads each key into a nullable local, delegates the
 * nested array to a list adapter that in turn uses the detail DTO's adapter for each element, and
 * builds the DTO once the object is closed. toJson writes the three keys in a fixed order through
 * the same adapters.
 */
package com.quarevio.app.data.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingResponseDTO>() {

    /**
     * Indices 0 to 2 returned by selectName follow this order and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Identifier",
        "OnboardingDetails",
        "OnboardingId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "identifier",
    )

    /**
     * The parameterised List type makes Moshi build a collection adapter that parses each array
     * element as an OnboardingDetailDTO, so a malformed detail makes the whole response fail.
     */
    private val listOfOnboardingDetailDTOAdapter: JsonAdapter<List<OnboardingDetailDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, OnboardingDetailDTO::class.java,
            ), emptySet(), "onboardingDetails",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "onboardingId",
    )

    /**
     * Capacity 43 is 21 characters for the prefix, 21 for OnboardingResponseDTO and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OnboardingResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): OnboardingResponseDTO {
        reader.beginObject()
        var identifier: String? = null
        var onboardingDetails: List<OnboardingDetailDTO>? = null
        var onboardingId: Int? = null
        // A repeated key overwrites the earlier value, and an explicit null for a known key throws
        // immediately.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "identifier", "Identifier", reader,
                )
                // An empty OnboardingDetails array is accepted and yields an empty list; only null
                // or an absent key fails.
                1 -> onboardingDetails = listOfOnboardingDetailDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "onboardingDetails", "OnboardingDetails", reader,
                    )
                2 -> onboardingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "onboardingId", "OnboardingId", reader,
                )
                -1 -> {
                    // Keys not listed in options are skipped together with their values, whatever
                    // their type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key is reported under its JSON name; for example, a response without
        // OnboardingId fails here after the other fields have been read.
        return OnboardingResponseDTO(
            identifier = identifier ?: throw Util.missingProperty("identifier", "Identifier", reader),
            onboardingDetails = onboardingDetails ?: throw Util.missingProperty(
                "onboardingDetails", "OnboardingDetails", reader,
            ),
            onboardingId = onboardingId ?: throw Util.missingProperty(
                "onboardingId", "OnboardingId", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingResponseDTO?) {
        // Null must be handled by a nullSafe wrapper, because this adapter refuses it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nested list is written through the list adapter, so each detail comes out with its
        // own four keys.
        writer.beginObject()
        writer.name("Identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("OnboardingDetails")
        listOfOnboardingDetailDTOAdapter.toJson(writer, value_.onboardingDetails)
        writer.name("OnboardingId")
        intAdapter.toJson(writer, value_.onboardingId)
        writer.endObject()
    }

}
