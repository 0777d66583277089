/*
 * Converts JSON objects with capitalized keys to and from SuscriptionDTO for Moshi. fromJson walks
 * the object once and matches each key against the options table by index. It keeps each value in
 * a nullable local and builds the DTO only after endObject, failing if any of the eight keys was
 * absent. toJson writes the same eight keys in a fixed order. Both directions share three delegate
 * adapters, for String, Boolean and Int, taken from the Moshi instance at construction.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class SuscriptionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SuscriptionDTO>() {
    /**
     * The order of these names sets the index selectName returns: 0 is "Description" and 7 is
     * "VersionDetail". Reordering them without changing the when branches in fromJson would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Description", "ImageSection", "IsAcquiredPlan",
        "Name", "PlanId", "PriceText", "Recharge", "VersionDetail")

    /**
     * This single String adapter serves all four text fields: description, imageSection, name and
     * priceText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isAcquiredPlan")

    /**
     * This Int adapter serves both planId and versionDetail, so a fractional or out-of-range JSON
     * number for either fails here instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "planId")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SuscriptionDTO").append(')')
        }

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns its
     * local. An explicit JSON null throws unexpectedNull at once, while an absent key is reported
     * only after the loop.
     */
    public override fun fromJson(reader: JsonReader): SuscriptionDTO {
        var description: String? = null
        var imageSection: String? = null
        var isAcquiredPlan: Boolean? = null
        var name: String? = null
        var planId: Int? = null
        var priceText: String? = null
        var recharge: Boolean? = null
        var versionDetail: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that case is handled by the
            // skip branch below.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "Description", reader)

                1 -> imageSection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageSection",
                        "ImageSection", reader)

                2 -> isAcquiredPlan = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAcquiredPlan",
                        "IsAcquiredPlan", reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                        reader)

                4 -> planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "PlanId",
                        reader)

                5 -> priceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceText",
                        "PriceText", reader)

                6 -> recharge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recharge",
                        "Recharge", reader)

                7 -> versionDetail = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionDetail",
                        "VersionDetail", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes at
                    // the next sibling key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated in order, so the first absent field in this list is the one
        // reported. For example, {"Name":"A"} fails on description before any other field is
        // checked.
        return SuscriptionDTO(
            description = description ?: throw Util.missingProperty("description", "Description", reader),
            imageSection = imageSection ?: throw Util.missingProperty("imageSection", "ImageSection",
                    reader),
            isAcquiredPlan = isAcquiredPlan ?: throw Util.missingProperty("isAcquiredPlan", "IsAcquiredPlan",
                    reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            planId = planId ?: throw Util.missingProperty("planId", "PlanId", reader),
            priceText = priceText ?: throw Util.missingProperty("priceText", "PriceText", reader),
            recharge = recharge ?: throw Util.missingProperty("recharge", "Recharge", reader),
            versionDetail = versionDetail ?: throw Util.missingProperty("versionDetail", "VersionDetail",
                    reader)
        )
    }

    /**
     * Null is rejected here, so writing a nullable value requires the nullSafe wrapper named in
     * the message.
     */
    public override fun toJson(writer: JsonWriter, value_: SuscriptionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, none is omitted, and the key order is fixed regardless of
        // property values.
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("ImageSection")
        stringAdapter.toJson(writer, value_.imageSection)
        writer.name("IsAcquiredPlan")
        booleanAdapter.toJson(writer, value_.isAcquiredPlan)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("PlanId")
        intAdapter.toJson(writer, value_.planId)
        writer.name("PriceText")
        stringAdapter.toJson(writer, value_.priceText)
        writer.name("Recharge")
        booleanAdapter.toJson(writer, value_.recharge)
        writer.name("VersionDetail")
        intAdapter.toJson(writer, value_.versionDetail)
        writer.endObject()
    }
}
