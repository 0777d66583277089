/*
 * Converts MembershipOnboardingDTO to and from JSON with the keys OnboardingId, Identifier and
 * OnboardingDetails, using Moshi's JsonAdapter API. fromJson scans the keys in any order into
 * nullable locals. It then requires that OnboardingId was seen before it builds the object. toJson
 * writes the three keys in a fixed order. The detail list is handled by whatever adapter the
 * supplied Moshi instance returns for a List of OnboardingMembershipDetailDTO.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MembershipOnboardingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipOnboardingDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("OnboardingId", "Identifier", "OnboardingDetails")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "onboardingId")

    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Builds the List<OnboardingMembershipDetailDTO> type at runtime so Moshi can pick the element
     * adapter; a missing key leaves the field null.
     */
    private val onboardingListAdapter: JsonAdapter<List<OnboardingMembershipDetailDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnboardingMembershipDetailDTO::class.java),
            emptySet(),
            "onboardingDetails"
        )

    override fun fromJson(reader: JsonReader): MembershipOnboardingDTO? {
        // Boxed and nullable so that an absent OnboardingId can be told apart from a real 0 after
        // the loop.
        var onboardingId: Int? = null
        var identifier: String? = null
        var onboardingDetails: List<OnboardingMembershipDetailDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for OnboardingId is an error, not a missing value.
                    onboardingId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("onboardingId", "OnboardingId", reader)
                }
                1 -> identifier = stringNullableAdapter.fromJson(reader)
                2 -> onboardingDetails = onboardingListAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the key never appears, e.g. {"Identifier":"x"}; Identifier and
        // OnboardingDetails, by contrast, may stay null.
        if (onboardingId == null) {
            throw Util.missingProperty("onboardingId", "OnboardingId", reader)
        }

        return MembershipOnboardingDTO(
            onboardingId = onboardingId,
            identifier = identifier,
            onboardingDetails = onboardingDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipOnboardingDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("OnboardingId")
        intAdapter.toJson(writer, value.onboardingId)
        writer.name("Identifier")
        stringNullableAdapter.toJson(writer, value.identifier)
        writer.name("OnboardingDetails")
        onboardingListAdapter.toJson(writer, value.onboardingDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MembershipOnboardingDTO)"
}
