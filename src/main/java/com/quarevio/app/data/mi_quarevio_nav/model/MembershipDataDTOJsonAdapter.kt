/*
 * Converts MembershipDataDTO to and from JSON objects for Moshi. fromJson walks the object's keys
 * once and matches each against the options table by index. It decodes each value with one of four
 * shared primitive adapters into a nullable local. Only after the closing brace does it build the
 * DTO, failing if any key was absent. toJson writes the same twelve keys in the table's order with
 * the same adapters. The adapters are looked up from the given Moshi once, at construction, and
 * reused across every call.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipDataDTO>() {

    /**
     * Key table matched by selectName. The position of each key here is the index tested in
     * fromJson's when branches, so reordering or inserting a key requires renumbering those
     * branches. Keys match only when their spelling and case are exactly as written.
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
     * One String adapter serves all eight string properties. The field name passed here is only
     * that of the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "additionalPurse")

    /**
     * Serves both PercentageAmount and Visits. javaPrimitiveType is non-null for Int, so this !!
     * cannot throw; the same holds for Double and Boolean below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "percentageAmount")

    /**
     * Used only for PercentageAmountFloat. A JSON integer such as 42 is still accepted and read as
     * 42.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "percentageAmountFloat")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAnnualMembership")

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MembershipDataDTO)"

    /**
     * Requires the reader to be positioned at an object. The whole object is consumed, unknown
     * keys included, before any required-key check runs.
     */
    override fun fromJson(reader: JsonReader): MembershipDataDTO {
        // Each local starts null, meaning the key has not been seen yet. A repeated key overwrites
        // the earlier value, so for {"Visits":1,"Visits":2} visits ends as 2.
        var additionalPurse: String? = null
        var coinImage: String? = null
        var color: String? = null
        var icon: String? = null
        var memberTitle: String? = null
        var percentageAmount: Int? = null
        var percentageAmountFloat: Double? = null
        var subtitle: String? = null
        var title: String? = null
        var visits: Int? = null
        var visitsText: String? = null
        var isAnnualMembership: Boolean? = null

        // Throws if the next token is not the start of an object, for example a JSON array or
        // null.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails at once with unexpectedNull
                    // rather than being left for the missing-key check. Every branch below follows
                    // this pattern.
                    additionalPurse = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "additionalPurse",
                            "AdditionalPurse",
                            reader
                        )
                }

                1 -> {
                    coinImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coinImage",
                            "CoinImage",
                            reader
                        )
                }

                2 -> {
                    color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "color",
                            "Color",
                            reader
                        )
                }

                3 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "icon",
                            "Icon",
                            reader
                        )
                }

                4 -> {
                    memberTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "memberTitle",
                            "MemberTitle",
                            reader
                        )
                }

                5 -> {
                    // Only whole numbers are accepted. A value like 12.5 makes the Int adapter
                    // throw rather than round.
                    percentageAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "percentageAmount",
                            "PercentageAmount",
                            reader
                        )
                }

                6 -> {
                    percentageAmountFloat = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "percentageAmountFloat",
                            "PercentageAmountFloat",
                            reader
                        )
                }

                7 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtitle",
                            "Subtitle",
                            reader
                        )
                }

                8 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "Title",
                            reader
                        )
                }

                9 -> {
                    visits = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "visits",
                            "Visits",
                            reader
                        )
                }

                10 -> {
                    visitsText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "visitsText",
                            "VisitsText",
                            reader
                        )
                }

                11 -> {
                    // The JSON key and the Kotlin name are both isAnnualMembership, so both error
                    // arguments are the same string.
                    isAnnualMembership = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAnnualMembership",
                            "isAnnualMembership",
                            reader
                        )
                }
            }
        }

        // Consumes the closing brace. The reader is then past the object even if building the DTO
        // below fails.
        reader.endObject()

        // A local that is still null here means its key never appeared. Kotlin evaluates the
        // arguments in order, so the first such property triggers missingProperty. With both Color
        // and Icon absent, the error names color.
        return MembershipDataDTO(
            additionalPurse = additionalPurse
                ?: throw Util.missingProperty("additionalPurse", "AdditionalPurse", reader),
            coinImage = coinImage
                ?: throw Util.missingProperty("coinImage", "CoinImage", reader),
            color = color
                ?: throw Util.missingProperty("color", "Color", reader),
            icon = icon
                ?: throw Util.missingProperty("icon", "Icon", reader),
            memberTitle = memberTitle
                ?: throw Util.missingProperty("memberTitle", "MemberTitle", reader),
            percentageAmount = percentageAmount
                ?: throw Util.missingProperty("percentageAmount", "PercentageAmount", reader),
            percentageAmountFloat = percentageAmountFloat
                ?: throw Util.missingProperty("percentageAmountFloat", "PercentageAmountFloat", reader),
            subtitle = subtitle
                ?: throw Util.missingProperty("subtitle", "Subtitle", reader),
            title = title
                ?: throw Util.missingProperty("title", "Title", reader),
            visits = visits
                ?: throw Util.missingProperty("visits", "Visits", reader),
            visitsText = visitsText
                ?: throw Util.missingProperty("visitsText", "VisitsText", reader),
            isAnnualMembership = isAnnualMembership
                ?: throw Util.missingProperty("isAnnualMembership", "isAnnualMembership", reader)
        )
    }

    /**
     * Writes one JSON object with all twelve keys in the options order. No key is omitted, since
     * every property is non-null.
     */
    override fun toJson(writer: JsonWriter, value_: MembershipDataDTO?) {
        // A null value is refused outright. Callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Each name call must be followed at once by its value write. Moving pairs as whole units
        // only changes key order.
        writer.beginObject()

        writer.name("AdditionalPurse")
        stringAdapter.toJson(writer, value_.additionalPurse)

        writer.name("CoinImage")
        stringAdapter.toJson(writer, value_.coinImage)

        writer.name("Color")
        stringAdapter.toJson(writer, value_.color)

        writer.name("Icon")
        stringAdapter.toJson(writer, value_.icon)

        writer.name("MemberTitle")
        stringAdapter.toJson(writer, value_.memberTitle)

        writer.name("PercentageAmount")
        intAdapter.toJson(writer, value_.percentageAmount)

        writer.name("PercentageAmountFloat")
        doubleAdapter.toJson(writer, value_.percentageAmountFloat)

        writer.name("Subtitle")
        stringAdapter.toJson(writer, value_.subtitle)

        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("Visits")
        intAdapter.toJson(writer, value_.visits)

        writer.name("VisitsText")
        stringAdapter.toJson(writer, value_.visitsText)

        // Written with the same lower-case key that fromJson expects, so output read back by
        // fromJson round-trips.
        writer.name("isAnnualMembership")
        booleanAdapter.toJson(writer, value_.isAnnualMembership)

        // Closes the object. The writer throws if a name was left without a value.
        writer.endObject()
    }
}
