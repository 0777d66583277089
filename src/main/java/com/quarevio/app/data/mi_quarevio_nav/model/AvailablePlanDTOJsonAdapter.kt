/*
 * Converts AvailablePlanDTO to and from a JSON object whose keys are PascalCase names such as
 * "PlanId", using Moshi. fromJson walks the object once, matches each key against the options
 * table by index, and hands each value to a nullable delegate adapter built in the constructor. It
 * builds the DTO from the collected locals at the end. toJson writes the same twenty-three keys in
 * the same order through the same delegates. The options table and the when branches must stay
 * aligned by position.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi is used only at construction to obtain the delegate adapters; every field is a val and
 * parsing state lives in locals, so one instance can serve repeated reads and writes.
 */
class AvailablePlanDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AvailablePlanDTO>() {

    /**
     * Keys are matched by position: selectName returns a key's index in this list, so "PlanId" at
     * index 17 lands in branch 17 of fromJson. Inserting or reordering a key shifts every later
     * index, and the when branches must change with it. Matching uses the exact spelling, so a
     * lowercase "planId" would not match and would be skipped.
     */
    private val options =
        JsonReader.Options.of(
            "BorderColor",
            "ColorBackground",
            "Description",
            "DescriptionSection",
            "ExchangeXDay",
            "Icon",
            "IconBackground",
            "Image",
            "ImageBackground",
            "ImageSection",
            "IntervalMinXExchange",
            "MinimumPrice",
            "Name",
            "PlanBenefits",
            "PlanBenefitsOnboarding",
            "PlanBenefitsResume",
            "PlanClienteId",
            "PlanId",
            "PlanTypes",
            "ProductConsumed",
            "Recharge",
            "Subtitle",
            "VersionDetail"
        )

    /**
     * One String adapter serves all thirteen string fields; the "borderColor" label does not tie
     * it to that field, so reusing it for name or icon parses them the same way.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "borderColor")
    /**
     * javaObjectType selects the boxed Integer adapter so a JSON null can come back as null. The
     * same adapter serves exchangeXDay, intervalMinXExchange, planClienteId, planId and
     * versionDetail.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "exchangeXDay")
    /**
     * Built from a parameterized List<T> type so that Moshi can resolve the element adapter for T.
     * Each of the four list fields gets its own adapter because their element types differ.
     */
    private val nullableListOfPlanBenefitDTOAdapter = moshi.adapter<List<PlanBenefitDTO>?>(
        Types.newParameterizedType(
            List::class.java,
            PlanBenefitDTO::class.java
        ), emptySet(), "planBenefits"
    )
    private val nullableListOfPlanBenefitsOnboardingDTOAdapter =
        moshi.adapter<List<PlanBenefitsOnboardingDTO>?>(
            Types.newParameterizedType(
                List::class.java,
                PlanBenefitsOnboardingDTO::class.java
            ), emptySet(), "planBenefitsOnboarding"
        )
    private val nullableListOfPlanBenefitsResumeDTOAdapter =
        moshi.adapter<List<PlanBenefitsResumeDTO>?>(
            Types.newParameterizedType(
                List::class.java,
                PlanBenefitsResumeDTO::class.java
            ), emptySet(), "planBenefitsResume"
        )
    private val nullableListOfPlanTypeDTOAdapter = moshi.adapter<List<PlanTypeDTO>?>(
        Types.newParameterizedType(
            List::class.java,
            PlanTypeDTO::class.java
        ), emptySet(), "planTypes"
    )
    /**
     * Boxed Boolean for the same reason as the Int adapter: recharge may be absent or null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "recharge")

    override fun toString(): String = "GeneratedJsonAdapter(AvailablePlanDTO)"
    /**
     * Keys may arrive in any order, and a key that never appears leaves its local at null. An
     * empty object {} therefore yields a DTO with every field null rather than an error.
     */
    override fun fromJson(reader: JsonReader): AvailablePlanDTO {
        reader.beginObject()
        var borderColor: String? = null
        var colorBackground: String? = null
        var description: String? = null
        var descriptionSection: String? = null
        var exchangeXDay: Int? = null
        var icon: String? = null
        var iconBackground: String? = null
        var image: String? = null
        var imageBackground: String? = null
        var imageSection: String? = null
        var intervalMinXExchange: Int? = null
        var minimumPrice: String? = null
        var name: String? = null
        var planBenefits: List<PlanBenefitDTO>? = null
        var planBenefitsOnboarding: List<PlanBenefitsOnboardingDTO>? = null
        var planBenefitsResume: List<PlanBenefitsResumeDTO>? = null
        var planClienteId: Int? = null
        var planId: Int? = null
        var planTypes: List<PlanTypeDTO>? = null
        var productConsumed: String? = null
        var recharge: Boolean? = null
        var subtitle: String? = null
        var versionDetail: Int? = null
        while (reader.hasNext()) {
            // selectName consumes a matched key and returns its index. Example: {"PlanId": 7,
            // "Extra": true} sets planId to 7 through branch 17, sends "Extra" to branch -1, and
            // leaves every other field null. A key seen twice is read twice, and the later value
            // wins.
            when (reader.selectName(options)) {
                0 -> borderColor = nullableStringAdapter.fromJson(reader)
                1 -> colorBackground = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> descriptionSection = nullableStringAdapter.fromJson(reader)
                4 -> exchangeXDay = nullableIntAdapter.fromJson(reader)
                5 -> icon = nullableStringAdapter.fromJson(reader)
                6 -> iconBackground = nullableStringAdapter.fromJson(reader)
                7 -> image = nullableStringAdapter.fromJson(reader)
                8 -> imageBackground = nullableStringAdapter.fromJson(reader)
                9 -> imageSection = nullableStringAdapter.fromJson(reader)
                10 -> intervalMinXExchange = nullableIntAdapter.fromJson(reader)
                11 -> minimumPrice = nullableStringAdapter.fromJson(reader)
                12 -> name = nullableStringAdapter.fromJson(reader)
                13 -> planBenefits = nullableListOfPlanBenefitDTOAdapter.fromJson(reader)
                14 ->
                    planBenefitsOnboarding =
                        nullableListOfPlanBenefitsOnboardingDTOAdapter.fromJson(reader)
                15 ->
                    planBenefitsResume =
                        nullableListOfPlanBenefitsResumeDTOAdapter.fromJson(reader)
                16 -> planClienteId = nullableIntAdapter.fromJson(reader)
                17 -> planId = nullableIntAdapter.fromJson(reader)
                18 -> planTypes = nullableListOfPlanTypeDTOAdapter.fromJson(reader)
                19 -> productConsumed = nullableStringAdapter.fromJson(reader)
                20 -> recharge = nullableBooleanAdapter.fromJson(reader)
                21 -> subtitle = nullableStringAdapter.fromJson(reader)
                22 -> versionDetail = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the key has not been consumed, so the name is skipped first and then
                    // its value, whatever its shape, leaving hasNext positioned at the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Valid only once the loop has consumed every member, so the reader sits at the closing
        // brace.
        reader.endObject()
        return AvailablePlanDTO(
            borderColor = borderColor,
            colorBackground = colorBackground,
            description = description,
            descriptionSection = descriptionSection,
            exchangeXDay = exchangeXDay,
            icon = icon,
            iconBackground = iconBackground,
            image = image,
            imageBackground = imageBackground,
            imageSection = imageSection,
            intervalMinXExchange = intervalMinXExchange,
            minimumPrice = minimumPrice,
            name = name,
            planBenefits = planBenefits,
            planBenefitsOnboarding = planBenefitsOnboarding,
            planBenefitsResume = planBenefitsResume,
            planClienteId = planClienteId,
            planId = planId,
            planTypes = planTypes,
            productConsumed = productConsumed,
            recharge = recharge,
            subtitle = subtitle,
            versionDetail = versionDetail
        )
    }

    /**
     * All twenty-three keys are written in the fixed order below, whether or not a field is set. A
     * null field is still passed to its adapter, and the writer's serializeNulls setting decides
     * whether it appears as "Key": null or is dropped.
     */
    override fun toJson(writer: JsonWriter, value_: AvailablePlanDTO?) {
        if (value_ == null) {
            // There is no top-level null handling here; to write a null DTO as JSON null, callers
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BorderColor")
        nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("ColorBackground")
        nullableStringAdapter.toJson(writer, value_.colorBackground)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("DescriptionSection")
        nullableStringAdapter.toJson(writer, value_.descriptionSection)
        writer.name("ExchangeXDay")
        nullableIntAdapter.toJson(writer, value_.exchangeXDay)
        writer.name("Icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("IconBackground")
        nullableStringAdapter.toJson(writer, value_.iconBackground)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("ImageBackground")
        nullableStringAdapter.toJson(writer, value_.imageBackground)
        writer.name("ImageSection")
        nullableStringAdapter.toJson(writer, value_.imageSection)
        writer.name("IntervalMinXExchange")
        nullableIntAdapter.toJson(writer, value_.intervalMinXExchange)
        writer.name("MinimumPrice")
        nullableStringAdapter.toJson(writer, value_.minimumPrice)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("PlanBenefits")
        nullableListOfPlanBenefitDTOAdapter.toJson(writer, value_.planBenefits)
        writer.name("PlanBenefitsOnboarding")
        nullableListOfPlanBenefitsOnboardingDTOAdapter.toJson(writer, value_.planBenefitsOnboarding)
        writer.name("PlanBenefitsResume")
        nullableListOfPlanBenefitsResumeDTOAdapter.toJson(writer, value_.planBenefitsResume)
        writer.name("PlanClienteId")
        nullableIntAdapter.toJson(writer, value_.planClienteId)
        writer.name("PlanId")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("PlanTypes")
        nullableListOfPlanTypeDTOAdapter.toJson(writer, value_.planTypes)
        writer.name("ProductConsumed")
        nullableStringAdapter.toJson(writer, value_.productConsumed)
        writer.name("Recharge")
        nullableBooleanAdapter.toJson(writer, value_.recharge)
        writer.name("Subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("VersionDetail")
        nullableIntAdapter.toJson(writer, value_.versionDetail)
        writer.endObject()
    }
}
