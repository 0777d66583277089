/*
 * Converts MembershipDataDTO to and from a JSON object with Moshi, using capitalized keys on the
 * wire. At construction it gets four nullable adapters from the Moshi instance, one each for
 * String, Double, Int and Boolean, and both directions reuse them. fromJson matches each key
 * against the options list by index and passes the value to the adapter for that field. Keys it
 * does not know are skipped, and any key that never appears stays null. toJson writes the same
 * twelve keys in the same order, passing each field, null or not, to its adapter.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipDataDTO>() {

    /**
     * The position of each name here is the case number in fromJson's when block, so inserting or
     * reordering a name shifts every later case. Matching is exact and case-sensitive:
     * "isAnnualMembership" starts lowercase, unlike the other keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AdditionalPurse",
        "CoinImage",
        "Color",
        "Icon",
        "MemberTitle",
        "PercentageAmount",
        "PercentageAmountFloat",
        "Subtitle",
        "Title",
        "Visits",
        "VisitsText",
        "isAnnualMembership"
    )

    /**
     * All eight string fields share this one adapter, and the last argument only names a field for
     * Moshi's lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "additionalPurse")

    /**
     * javaObjectType requests boxed Double, so a JSON null decodes to null instead of failing as a
     * primitive would; PercentageAmount and PercentageAmountFloat both use this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "percentageAmount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "visits")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAnnualMembership")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MembershipDataDTO").append(')')
    }

    /**
     * Every local starts null, so a missing key or an explicit null gives null in the result. If a
     * key repeats, the last value wins. A value of the wrong kind, such as a string for
     * isAnnualMembership, makes the nested adapter throw.
     */
    override fun fromJson(reader: JsonReader): MembershipDataDTO {
        var additionalPurse: String? = null
        var coinImage: String? = null
        var color: String? = null
        var icon: String? = null
        var memberTitle: String? = null
        var percentageAmount: Double? = null
        var percentageAmountFloat: Double? = null
        var subtitle: String? = null
        var title: String? = null
        var visits: Int? = null
        var visitsText: String? = null
        var isAnnualMembership: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options. That member's name and then its
            // value are both skipped, so extra server fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    additionalPurse = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    coinImage = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    color = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    memberTitle = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    percentageAmount = nullableDoubleAdapter.fromJson(reader)

                }
                6 -> {
                    percentageAmountFloat = nullableDoubleAdapter.fromJson(reader)

                }
                7 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    // Reading an Int rejects a fractional number such as 3.5 with an exception
                    // instead of truncating it.
                    visits = nullableIntAdapter.fromJson(reader)

                }
                10 -> {
                    visitsText = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    isAnnualMembership = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // Consuming the closing brace leaves the reader positioned after this object for whatever
        // parser encloses it.
        reader.endObject()
        return MembershipDataDTO(
            additionalPurse = additionalPurse,
            coinImage = coinImage,
            color = color,
            icon = icon,
            memberTitle = memberTitle,
            percentageAmount = percentageAmount,
            percentageAmountFloat = percentageAmountFloat,
            subtitle = subtitle,
            title = title,
            visits = visits,
            visitsText = visitsText,
            isAnnualMembership = isAnnualMembership
        )
    }

    /**
     * The key order written here matches the options list, so output from this method can be read
     * back by fromJson unchanged.
     */
    override fun toJson(writer: JsonWriter, value: MembershipDataDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AdditionalPurse")
        nullableStringAdapter.toJson(writer, value.additionalPurse)
        writer.name("CoinImage")
        nullableStringAdapter.toJson(writer, value.coinImage)
        writer.name("Color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("Icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("MemberTitle")
        nullableStringAdapter.toJson(writer, value.memberTitle)
        writer.name("PercentageAmount")
        nullableDoubleAdapter.toJson(writer, value.percentageAmount)
        writer.name("PercentageAmountFloat")
        nullableDoubleAdapter.toJson(writer, value.percentageAmountFloat)
        writer.name("Subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("Visits")
        nullableIntAdapter.toJson(writer, value.visits)
        writer.name("VisitsText")
        nullableStringAdapter.toJson(writer, value.visitsText)
        writer.name("isAnnualMembership")
        nullableBooleanAdapter.toJson(writer, value.isAnnualMembership)
        writer.endObject()
    }
}
