/*
 * Converts between JSON objects and AcquiredPlanDTO with Moshi's streaming JsonReader and
 * JsonWriter. At construction it asks the Moshi instance for one adapter per value kind: nullable
 * String, Int and Boolean, plus four list types. Both directions route every field through those
 * shared adapters. Reading matches each key against a fixed name table by position, gathers the
 * values into local variables and builds the DTO once the object ends. Writing emits the same 23
 * keys in the same order as that table.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AcquiredPlanDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcquiredPlanDTO>() {
    /**
     * The position of each name is the index that selectName returns, so this table must line up
     * with the branches in fromJson. Matching is exact and case-sensitive, so a lowercase "name"
     * would not hit index 12 and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BorderColor", "ColorBackground", "Description", "DescriptionSection",
        "ExchangeXDay", "Icon", "IconBackground", "Image", "ImageBackground",
        "ImageSection", "IntervalMinXExchange", "MinimumPrice", "Name",
        "PlanBenefits", "PlanBenefitsOnboarding", "PlanBenefitsResume",
        "PlanClienteId", "PlanId", "PlanTypes", "ProductConsumed",
        "Recharge", "Subtitle", "VersionDetail",
    )

    /**
     * One adapter is reused for all thirteen String fields, despite the borderColor label given
     * with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "borderColor")

    /**
     * The boxed Integer type is requested so that a JSON null decodes to null. This one adapter is
     * reused for all five Int fields, such as exchangeXDay and planId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "exchangeXDay")

    /**
     * Each list adapter is built from a List<T> parameterized type, so Moshi decodes the elements
     * with the adapter it holds for that DTO class. A JSON null gives a null list.
     */
    private val nullableListOfPlanBenefitDTOAdapter: JsonAdapter<List<PlanBenefitDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlanBenefitDTO::class.java),
            emptySet(), "planBenefits",
        )

    private val nullableListOfPlanBenefitsOnboardingDTOAdapter: JsonAdapter<List<PlanBenefitsOnboardingDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlanBenefitsOnboardingDTO::class.java),
            emptySet(), "planBenefitsOnboarding",
        )

    private val nullableListOfPlanBenefitsResumeDTOAdapter: JsonAdapter<List<PlanBenefitsResumeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlanBenefitsResumeDTO::class.java),
            emptySet(), "planBenefitsResume",
        )

    private val nullableListOfPlanTypeDTOAdapter: JsonAdapter<List<PlanTypeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlanTypeDTO::class.java),
            emptySet(), "planTypes",
        )

    /**
     * Boxed Boolean for the same reason as the Int adapter, so a null Recharge stays null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recharge")

    /**
     * Keys absent from the input leave their local at null. A key seen twice keeps its last value,
     * since each branch just reassigns. Example: {"Name":"Gold","PlanId":7,"Extra":true} gives
     * name "Gold" and planId 7, skips Extra, and leaves the other 21 properties null.
     */
    override fun fromJson(reader: JsonReader): AcquiredPlanDTO {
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
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the key is not in options.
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
                14 -> planBenefitsOnboarding = nullableListOfPlanBenefitsOnboardingDTOAdapter.fromJson(reader)
                15 -> planBenefitsResume = nullableListOfPlanBenefitsResumeDTOAdapter.fromJson(reader)
                16 -> planClienteId = nullableIntAdapter.fromJson(reader)
                17 -> planId = nullableIntAdapter.fromJson(reader)
                18 -> planTypes = nullableListOfPlanTypeDTOAdapter.fromJson(reader)
                19 -> productConsumed = nullableStringAdapter.fromJson(reader)
                20 -> recharge = nullableBooleanAdapter.fromJson(reader)
                21 -> subtitle = nullableStringAdapter.fromJson(reader)
                22 -> versionDetail = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // For an unmatched key the name has not been consumed, so it must be skipped
                    // before the value. skipValue then discards the whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. A reader left inside the object would misread whatever the
        // enclosing adapter reads next.
        reader.endObject()
        // Arguments are positional, so their order must match the AcquiredPlanDTO constructor
        // parameters.
        return AcquiredPlanDTO(
            borderColor, colorBackground, description, descriptionSection,
            exchangeXDay, icon, iconBackground, image, imageBackground,
            imageSection, intervalMinXExchange, minimumPrice, name,
            planBenefits, planBenefitsOnboarding, planBenefitsResume,
            planClienteId, planId, planTypes, productConsumed,
            recharge, subtitle, versionDetail,
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null. Callers that need null support wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AcquiredPlanDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 23 names are written in table order even when the value is null. Whether those null
        // entries appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("BorderColor"); nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("ColorBackground"); nullableStringAdapter.toJson(writer, value_.colorBackground)
        writer.name("Description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("DescriptionSection"); nullableStringAdapter.toJson(writer, value_.descriptionSection)
        writer.name("ExchangeXDay"); nullableIntAdapter.toJson(writer, value_.exchangeXDay)
        writer.name("Icon"); nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("IconBackground"); nullableStringAdapter.toJson(writer, value_.iconBackground)
        writer.name("Image"); nullableStringAdapter.toJson(writer, value_.image)
        writer.name("ImageBackground"); nullableStringAdapter.toJson(writer, value_.imageBackground)
        writer.name("ImageSection"); nullableStringAdapter.toJson(writer, value_.imageSection)
        writer.name("IntervalMinXExchange"); nullableIntAdapter.toJson(writer, value_.intervalMinXExchange)
        writer.name("MinimumPrice"); nullableStringAdapter.toJson(writer, value_.minimumPrice)
        writer.name("Name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("PlanBenefits"); nullableListOfPlanBenefitDTOAdapter.toJson(writer, value_.planBenefits)
        writer.name("PlanBenefitsOnboarding"); nullableListOfPlanBenefitsOnboardingDTOAdapter.toJson(writer, value_.planBenefitsOnboarding)
        writer.name("PlanBenefitsResume"); nullableListOfPlanBenefitsResumeDTOAdapter.toJson(writer, value_.planBenefitsResume)
        writer.name("PlanClienteId"); nullableIntAdapter.toJson(writer, value_.planClienteId)
        writer.name("PlanId"); nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("PlanTypes"); nullableListOfPlanTypeDTOAdapter.toJson(writer, value_.planTypes)
        writer.name("ProductConsumed"); nullableStringAdapter.toJson(writer, value_.productConsumed)
        writer.name("Recharge"); nullableBooleanAdapter.toJson(writer, value_.recharge)
        writer.name("Subtitle"); nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("VersionDetail"); nullableIntAdapter.toJson(writer, value_.versionDetail)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AcquiredPlanDTO)"
}
