/*
 * Reads and writes OnboardingMembershipDetailDTO as a JSON object whose five keys are all required
 * and non-null. fromJson matches each key by its index in the options table and reads it with a
 * shared String adapter or the Int adapter. It rejects an explicit null at once, and after the
 * closing brace any key still unseen throws missingProperty. toJson writes the five keys in the
 * same order.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingMembershipDetailDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingMembershipDetailDTO>() {
    /**
     * Indices 0 to 4 in this list are the branch numbers in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Description",
            "Image", "OnboardingDetailId", "Title", "Background")

    /**
     * Non-null String adapter shared by description, image, title and background.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "onboardingDetailId")

    /**
     * The capacity 51 equals the text length: 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("OnboardingMembershipDetailDTO").append(')') }

    override fun fromJson(reader: JsonReader): OnboardingMembershipDetailDTO {
        var description: String? = null
        var image: String? = null
        var onboardingDetailId: Int? = null
        var title: String? = null
        var background: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every branch rejects JSON null because no field here is nullable; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "Description", reader)
                    }
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "Image", reader)
                    }
                }
                2 -> {
                    onboardingDetailId = intAdapter.fromJson(reader)
                    if (onboardingDetailId == null) {
                        throw Util.unexpectedNull("onboardingDetailId",
                                "OnboardingDetailId", reader)
                    }
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "Title", reader)
                    }
                }
                4 -> {
                    background = stringAdapter.fromJson(reader)
                    if (background == null) {
                        throw Util.unexpectedNull("background", "Background", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's value so that the next selectName starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with Description, Image, Title and Background but no
        // OnboardingDetailId reads all four strings, then throws missingProperty for
        // onboardingDetailId here.
        return OnboardingMembershipDetailDTO(
                description = description ?: throw Util.missingProperty("description",
                        "Description", reader),
                image = image ?: throw Util.missingProperty("image", "Image", reader),
                onboardingDetailId = onboardingDetailId ?: throw Util.missingProperty(
                        "onboardingDetailId", "OnboardingDetailId", reader),
                title = title ?: throw Util.missingProperty("title", "Title", reader),
                background = background ?: throw Util.missingProperty("background",
                        "Background", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingMembershipDetailDTO?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("Image")
        stringAdapter.toJson(writer, value.image)
        writer.name("OnboardingDetailId")
        intAdapter.toJson(writer, value.onboardingDetailId)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("Background")
        stringAdapter.toJson(writer, value.background)
        writer.endObject()
    }
}
