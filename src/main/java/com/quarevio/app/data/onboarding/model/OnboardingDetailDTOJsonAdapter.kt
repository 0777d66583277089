/*
 * Converts OnboardingDetailDTO to and from a JSON object with the keys Description, Image,
 * OnboardingDetailId and Title. Reading walks the object once, matches each key by its index in
 * options and stores the value in a nullable local. Only after the whole object is consumed are
 * the locals checked and the DTO built. Writing emits the four keys in a fixed order, using the
 * same shared string and int adapters.
 */
package com.quarevio.app.data.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingDetailDTO>() {

    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns and that fromJson
     * switches on, so reordering them without changing the when branches would send values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Description",
        "Image",
        "OnboardingDetailId",
        "Title",
    )

    /**
     * A single String adapter is shared by description, image and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "onboardingDetailId",
    )

    /**
     * Capacity 41 is exactly the label length: 21 characters for the prefix, 19 for
     * OnboardingDetailDTO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OnboardingDetailDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): OnboardingDetailDTO {
        reader.beginObject()
        var description: String? = null
        var image: String? = null
        var onboardingDetailId: Int? = null
        var title: String? = null
        // A duplicate key is not rejected; a later occurrence overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, while an absent key is
                // only detected after the loop.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "Description", reader,
                )
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "Image", reader,
                )
                2 -> onboardingDetailId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "onboardingDetailId", "OnboardingDetailId", reader,
                )
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "Title", reader,
                )
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are dropped by skipping both
                    // the name and its value, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; for example, an object
        // lacking Title fails even when the other three keys are present.
        return OnboardingDetailDTO(
            description = description ?: throw Util.missingProperty("description", "Description", reader),
            image = image ?: throw Util.missingProperty("image", "Image", reader),
            onboardingDetailId = onboardingDetailId ?: throw Util.missingProperty(
                "onboardingDetailId", "OnboardingDetailId", reader,
            ),
            title = title ?: throw Util.missingProperty("title", "Title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingDetailDTO?) {
        // Nullable values must go through a nullSafe wrapper, because this adapter refuses null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all four are always present in the
        // output.
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("Image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("OnboardingDetailId")
        intAdapter.toJson(writer, value_.onboardingDetailId)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

}
