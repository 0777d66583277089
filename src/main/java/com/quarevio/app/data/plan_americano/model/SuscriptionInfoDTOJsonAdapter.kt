/*
 * Converts between JSON objects with capitalised keys such as "PlanId" and SuscriptionInfoDTO
 * values, using the Moshi streaming reader and writer. The constructor resolves one Moshi adapter
 * per value kind once, and both directions reuse them for every call. fromJson walks the object's
 * keys in any order, using the shared options table to route each key to a local variable. It then
 * checks that the twelve properties with non-null types were present before building the DTO.
 * toJson writes all 44 keys back in table order, delegating each value to the same adapters.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to look up the six field adapters, so every
 * later read or write depends on the adapters registered in that Moshi at the time.
 */
class SuscriptionInfoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuscriptionInfoDTO>() {
    /**
     * The position of each name here is the number that selectName returns and that fromJson's
     * when branches test, from 0 for "PlanId" to 43 for "BorderColor". Inserting or reordering a
     * name shifts every later index and sends values into the wrong variables unless the branches
     * are renumbered too. Matching is exact, so a key such as "planId" in lower case falls through
     * to the unknown-key branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlanId", "Name", "Description",
        "Subtitle", "Image", "Icon", "IconBackground", "ColorBackground", "ImageBackground",
        "ExchangeType", "DetailSubtitle", "ExchangeXDay", "IntervalMinXExchange", "PlanClientId",
        "PlanTypeId", "PlanTypeName", "PlanTypeDescription", "PlanTypeAmountDays", "Price",
        "DateStart", "DateEnd", "RemainingDays", "ShowRecurringCharge", "HasRecurringCharge",
        "ProgressTodayDescription", "FloatPercentageProgress", "PercentageProgress", "SubtitleInstructions",
        "HatchInstruction", "FooterTextInstructions", "HasGift", "StatusGift", "StatusLabel", "UrlGuide",
        "ImageGift", "ShowGift", "VersionDetail", "PlanExchangeStatus", "BrandCard", "BrandCardImageUrl",
        "CardNumber", "UrlHowToUse", "NamePlanType", "BorderColor")

    /**
     * One adapter serves all six required Int properties: PlanId, IntervalMinXExchange,
     * PlanClientId, PlanTypeId, PlanTypeAmountDays and StatusGift. The trailing string is only the
     * property name Moshi reports if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "planId")

    /**
     * Every String property, 27 of the 44, shares this adapter, so a JSON null or an absent key
     * both end up as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Requesting the boxed Integer type gives an adapter that accepts JSON null. It is used for
     * the four optional ints: ExchangeXDay, RemainingDays, PercentageProgress and VersionDetail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "exchangeXDay")

    /**
     * Used for Price and FloatPercentageProgress, both required. A JSON number without a fraction,
     * such as 12, is read as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

    /**
     * Backs the four required flags: ShowRecurringCharge, HasRecurringCharge, HasGift and
     * ShowGift.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showRecurringCharge")

    /**
     * The nested PlanExchangeStatus object is handed whole to whatever adapter Moshi has for
     * PlanExchangeStatusDTO, so its format is defined there rather than here.
     */
    private val nullablePlanExchangeStatusDTOAdapter: JsonAdapter<PlanExchangeStatusDTO?> =
        moshi.adapter(PlanExchangeStatusDTO::class.java, emptySet(), "planExchangeStatus")

    override fun toString(): String = "GeneratedJsonAdapter(SuscriptionInfoDTO)"

    /**
     * Expects the reader to be positioned at a JSON object. beginObject fails on anything else,
     * including a top-level null, so this never returns null.
     */
    override fun fromJson(reader: JsonReader): SuscriptionInfoDTO {
        reader.beginObject()
        // Every local starts as null, meaning "not seen yet". Because even required properties are
        // held as nullable here, the presence checks after the loop can tell whether a key was
        // absent.
        var planId: Int? = null
        var name: String? = null
        var description: String? = null
        var subtitle: String? = null
        var image: String? = null
        var icon: String? = null
        var iconBackground: String? = null
        var colorBackground: String? = null
        var imageBackground: String? = null
        var exchangeType: String? = null
        var detailSubtitle: String? = null
        var exchangeXDay: Int? = null
        var intervalMinXExchange: Int? = null
        var planClientId: Int? = null
        var planTypeId: Int? = null
        var planTypeName: String? = null
        var planTypeDescription: String? = null
        var planTypeAmountDays: Int? = null
        var price: Double? = null
        var dateStart: String? = null
        var dateEnd: String? = null
        var remainingDays: Int? = null
        var showRecurringCharge: Boolean? = null
        var hasRecurringCharge: Boolean? = null
        var progressTodayDescription: String? = null
        var floatPercentageProgress: Double? = null
        var percentageProgress: Int? = null
        var subtitleInstructions: String? = null
        var hatchInstruction: String? = null
        var footerTextInstructions: String? = null
        var hasGift: Boolean? = null
        var statusGift: Int? = null
        var statusLabel: String? = null
        var urlGuide: String? = null
        var imageGift: String? = null
        var showGift: Boolean? = null
        var versionDetail: Int? = null
        var planExchangeStatus: PlanExchangeStatusDTO? = null
        var brandCard: String? = null
        var brandCardImageUrl: String? = null
        var cardNumber: String? = null
        var urlHowToUse: String? = null
        var namePlanType: String? = null
        var borderColor: String? = null
        // Keys may arrive in any order. A repeated key is read again and overwrites the earlier
        // value. For example, "PlanId":7 followed later by "PlanId":9 yields planId 9.
        while (reader.hasNext()) {
            // selectName consumes the key when it matches an options entry and returns that
            // entry's index. It returns -1 without consuming the key when nothing matches.
            when (reader.selectName(options)) {
                0 -> {
                    planId = intAdapter.fromJson(reader)
                    // A present key whose value reads as null is rejected right here, at this key.
                    // An absent key is caught later by the missing-property checks. The two cases
                    // produce different exception messages, each naming both the Kotlin and JSON
                    // names.
                    if (planId == null) {
                        throw Util.unexpectedNull("planId", "PlanId", reader)
                    }
                }
                // Optional properties are assigned without any check. An explicit null and a
                // missing key cannot be told apart afterwards.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> icon = nullableStringAdapter.fromJson(reader)
                6 -> iconBackground = nullableStringAdapter.fromJson(reader)
                7 -> colorBackground = nullableStringAdapter.fromJson(reader)
                8 -> imageBackground = nullableStringAdapter.fromJson(reader)
                9 -> exchangeType = nullableStringAdapter.fromJson(reader)
                10 -> detailSubtitle = nullableStringAdapter.fromJson(reader)
                // Although it sits next to the required IntervalMinXExchange, this value is
                // optional and may stay null.
                11 -> exchangeXDay = nullableIntAdapter.fromJson(reader)
                12 -> {
                    intervalMinXExchange = intAdapter.fromJson(reader)
                    if (intervalMinXExchange == null) {
                        throw Util.unexpectedNull(
                            "intervalMinXExchange", "IntervalMinXExchange", reader)
                    }
                }
                13 -> {
                    planClientId = intAdapter.fromJson(reader)
                    if (planClientId == null) {
                        throw Util.unexpectedNull("planClientId", "PlanClientId", reader)
                    }
                }
                14 -> {
                    planTypeId = intAdapter.fromJson(reader)
                    if (planTypeId == null) {
                        throw Util.unexpectedNull("planTypeId", "PlanTypeId", reader)
                    }
                }
                15 -> planTypeName = nullableStringAdapter.fromJson(reader)
                16 -> planTypeDescription = nullableStringAdapter.fromJson(reader)
                17 -> {
                    planTypeAmountDays = intAdapter.fromJson(reader)
                    if (planTypeAmountDays == null) {
                        throw Util.unexpectedNull("planTypeAmountDays", "PlanTypeAmountDays",
                            reader)
                    }
                }
                18 -> {
                    // Same rejection rule as the Int keys. For example, "Price":null fails
                    // immediately, while omitting "Price" fails only after the whole object has
                    // been read.
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "Price", reader)
                    }
                }
                19 -> dateStart = nullableStringAdapter.fromJson(reader)
                20 -> dateEnd = nullableStringAdapter.fromJson(reader)
                21 -> remainingDays = nullableIntAdapter.fromJson(reader)
                22 -> {
                    showRecurringCharge = booleanAdapter.fromJson(reader)
                    if (showRecurringCharge == null) {
                        throw Util.unexpectedNull("showRecurringCharge", "ShowRecurringCharge",
                            reader)
                    }
                }
                23 -> {
                    hasRecurringCharge = booleanAdapter.fromJson(reader)
                    if (hasRecurringCharge == null) {
                        throw Util.unexpectedNull("hasRecurringCharge", "HasRecurringCharge",
                            reader)
                    }
                }
                24 -> progressTodayDescription = nullableStringAdapter.fromJson(reader)
                25 -> {
                    // Required, unlike the optional integer PercentageProgress at index 26, so a
                    // payload may omit the integer progress but not this double.
                    floatPercentageProgress = doubleAdapter.fromJson(reader)
                    if (floatPercentageProgress == null) {
                        throw Util.unexpectedNull("floatPercentageProgress",
                            "FloatPercentageProgress", reader)
                    }
                }
                26 -> percentageProgress = nullableIntAdapter.fromJson(reader)
                27 -> subtitleInstructions = nullableStringAdapter.fromJson(reader)
                28 -> hatchInstruction = nullableStringAdapter.fromJson(reader)
                29 -> footerTextInstructions = nullableStringAdapter.fromJson(reader)
                30 -> {
                    hasGift = booleanAdapter.fromJson(reader)
                    if (hasGift == null) {
                        throw Util.unexpectedNull("hasGift", "HasGift", reader)
                    }
                }
                31 -> {
                    statusGift = intAdapter.fromJson(reader)
                    if (statusGift == null) {
                        throw Util.unexpectedNull("statusGift", "StatusGift", reader)
                    }
                }
                32 -> statusLabel = nullableStringAdapter.fromJson(reader)
                33 -> urlGuide = nullableStringAdapter.fromJson(reader)
                34 -> imageGift = nullableStringAdapter.fromJson(reader)
                35 -> {
                    showGift = booleanAdapter.fromJson(reader)
                    if (showGift == null) {
                        throw Util.unexpectedNull("showGift", "ShowGift", reader)
                    }
                }
                36 -> versionDetail = nullableIntAdapter.fromJson(reader)
                // A JSON null here is passed to the nested adapter, and whatever it returns,
                // including null, is stored.
                37 -> planExchangeStatus = nullablePlanExchangeStatusDTOAdapter.fromJson(reader)
                38 -> brandCard = nullableStringAdapter.fromJson(reader)
                39 -> brandCardImageUrl = nullableStringAdapter.fromJson(reader)
                40 -> cardNumber = nullableStringAdapter.fromJson(reader)
                41 -> urlHowToUse = nullableStringAdapter.fromJson(reader)
                42 -> namePlanType = nullableStringAdapter.fromJson(reader)
                43 -> borderColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The checks below run only after the full object is read, so
        // the first missing property reported follows this check order, not the order of keys in
        // the input.
        reader.endObject()
        // Twelve presence checks follow, one per non-null property. Any one of them failing aborts
        // the read with a JsonDataException, and no partial DTO is returned.
        if (planId == null) {
            throw Util.missingProperty("planId", "PlanId", reader)
        }
        if (intervalMinXExchange == null) {
            throw Util.missingProperty("intervalMinXExchange", "IntervalMinXExchange", reader)
        }
        if (planClientId == null) {
            throw Util.missingProperty("planClientId", "PlanClientId", reader)
        }
        if (planTypeId == null) {
            throw Util.missingProperty("planTypeId", "PlanTypeId", reader)
        }
        if (planTypeAmountDays == null) {
            throw Util.missingProperty("planTypeAmountDays", "PlanTypeAmountDays", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "Price", reader)
        }
        if (showRecurringCharge == null) {
            throw Util.missingProperty("showRecurringCharge", "ShowRecurringCharge", reader)
        }
        if (hasRecurringCharge == null) {
            throw Util.missingProperty("hasRecurringCharge", "HasRecurringCharge", reader)
        }
        if (floatPercentageProgress == null) {
            throw Util.missingProperty("floatPercentageProgress", "FloatPercentageProgress",
                reader)
        }
        if (hasGift == null) {
            throw Util.missingProperty("hasGift", "HasGift", reader)
        }
        if (statusGift == null) {
            throw Util.missingProperty("statusGift", "StatusGift", reader)
        }
        if (showGift == null) {
            throw Util.missingProperty("showGift", "ShowGift", reader)
        }
        // After the checks, the required locals are smart-cast to non-null types. Optional ones
        // are passed through as read, or as null if never seen.
        return SuscriptionInfoDTO(
            planId = planId,
            name = name,
            description = description,
            subtitle = subtitle,
            image = image,
            icon = icon,
            iconBackground = iconBackground,
            colorBackground = colorBackground,
            imageBackground = imageBackground,
            exchangeType = exchangeType,
            detailSubtitle = detailSubtitle,
            exchangeXDay = exchangeXDay,
            intervalMinXExchange = intervalMinXExchange,
            planClientId = planClientId,
            planTypeId = planTypeId,
            planTypeName = planTypeName,
            planTypeDescription = planTypeDescription,
            planTypeAmountDays = planTypeAmountDays,
            price = price,
            dateStart = dateStart,
            dateEnd = dateEnd,
            remainingDays = remainingDays,
            showRecurringCharge = showRecurringCharge,
            hasRecurringCharge = hasRecurringCharge,
            progressTodayDescription = progressTodayDescription,
            floatPercentageProgress = floatPercentageProgress,
            percentageProgress = percentageProgress,
            subtitleInstructions = subtitleInstructions,
            hatchInstruction = hatchInstruction,
            footerTextInstructions = footerTextInstructions,
            hasGift = hasGift,
            statusGift = statusGift,
            statusLabel = statusLabel,
            urlGuide = urlGuide,
            imageGift = imageGift,
            showGift = showGift,
            versionDetail = versionDetail,
            planExchangeStatus = planExchangeStatus,
            brandCard = brandCard,
            brandCardImageUrl = brandCardImageUrl,
            cardNumber = cardNumber,
            urlHowToUse = urlHowToUse,
            namePlanType = namePlanType,
            borderColor = borderColor
        )
    }

    /**
     * Writes one complete object for a non-null value. There is no way to emit a top-level null
     * from this adapter directly.
     */
    override fun toJson(writer: JsonWriter, value: SuscriptionInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Every property is written on
        // every call, whether or not it came from the input.
        writer.beginObject()
        writer.name("PlanId")
        intAdapter.toJson(writer, value.planId)
        writer.name("Name")
        // For a null property, the nullable adapter calls writer.nullValue(). Whether the "Name"
        // key then appears with null or is omitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("Subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("Icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("IconBackground")
        nullableStringAdapter.toJson(writer, value.iconBackground)
        writer.name("ColorBackground")
        nullableStringAdapter.toJson(writer, value.colorBackground)
        writer.name("ImageBackground")
        nullableStringAdapter.toJson(writer, value.imageBackground)
        writer.name("ExchangeType")
        nullableStringAdapter.toJson(writer, value.exchangeType)
        writer.name("DetailSubtitle")
        nullableStringAdapter.toJson(writer, value.detailSubtitle)
        writer.name("ExchangeXDay")
        // Null ExchangeXDay follows the same null rule as the strings. IntervalMinXExchange below
        // always produces a number.
        nullableIntAdapter.toJson(writer, value.exchangeXDay)
        writer.name("IntervalMinXExchange")
        intAdapter.toJson(writer, value.intervalMinXExchange)
        writer.name("PlanClientId")
        intAdapter.toJson(writer, value.planClientId)
        writer.name("PlanTypeId")
        intAdapter.toJson(writer, value.planTypeId)
        writer.name("PlanTypeName")
        nullableStringAdapter.toJson(writer, value.planTypeName)
        writer.name("PlanTypeDescription")
        nullableStringAdapter.toJson(writer, value.planTypeDescription)
        writer.name("PlanTypeAmountDays")
        intAdapter.toJson(writer, value.planTypeAmountDays)
        writer.name("Price")
        // Price and FloatPercentageProgress are written as JSON numbers through the double
        // adapter, so a value of 12 reads back as 12.0.
        doubleAdapter.toJson(writer, value.price)
        writer.name("DateStart")
        nullableStringAdapter.toJson(writer, value.dateStart)
        writer.name("DateEnd")
        nullableStringAdapter.toJson(writer, value.dateEnd)
        writer.name("RemainingDays")
        nullableIntAdapter.toJson(writer, value.remainingDays)
        writer.name("ShowRecurringCharge")
        // The four Boolean properties always emit true or false, since their DTO types cannot hold
        // null.
        booleanAdapter.toJson(writer, value.showRecurringCharge)
        writer.name("HasRecurringCharge")
        booleanAdapter.toJson(writer, value.hasRecurringCharge)
        writer.name("ProgressTodayDescription")
        nullableStringAdapter.toJson(writer, value.progressTodayDescription)
        writer.name("FloatPercentageProgress")
        doubleAdapter.toJson(writer, value.floatPercentageProgress)
        writer.name("PercentageProgress")
        nullableIntAdapter.toJson(writer, value.percentageProgress)
        writer.name("SubtitleInstructions")
        nullableStringAdapter.toJson(writer, value.subtitleInstructions)
        writer.name("HatchInstruction")
        nullableStringAdapter.toJson(writer, value.hatchInstruction)
        writer.name("FooterTextInstructions")
        nullableStringAdapter.toJson(writer, value.footerTextInstructions)
        writer.name("HasGift")
        booleanAdapter.toJson(writer, value.hasGift)
        writer.name("StatusGift")
        intAdapter.toJson(writer, value.statusGift)
        writer.name("StatusLabel")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("UrlGuide")
        nullableStringAdapter.toJson(writer, value.urlGuide)
        writer.name("ImageGift")
        nullableStringAdapter.toJson(writer, value.imageGift)
        writer.name("ShowGift")
        booleanAdapter.toJson(writer, value.showGift)
        writer.name("VersionDetail")
        nullableIntAdapter.toJson(writer, value.versionDetail)
        writer.name("PlanExchangeStatus")
        // The nested status object is written by its own adapter. A null value follows the same
        // serializeNulls rule as the other optional fields.
        nullablePlanExchangeStatusDTOAdapter.toJson(writer, value.planExchangeStatus)
        writer.name("BrandCard")
        nullableStringAdapter.toJson(writer, value.brandCard)
        writer.name("BrandCardImageUrl")
        nullableStringAdapter.toJson(writer, value.brandCardImageUrl)
        writer.name("CardNumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("UrlHowToUse")
        nullableStringAdapter.toJson(writer, value.urlHowToUse)
        writer.name("NamePlanType")
        nullableStringAdapter.toJson(writer, value.namePlanType)
        writer.name("BorderColor")
        nullableStringAdapter.toJson(writer, value.borderColor)
        // Closes the object opened by beginObject. Without it, the writer would be left inside an
        // open object, and the next write or close would fail.
        writer.endObject()
    }
}
