/*
 * Converts MembershipTypesDTO to and from a JSON object with capitalized keys, using Moshi.
 * fromJson looks up each key's index in one options table and dispatches on it to one of five
 * delegate adapters built from the Moshi instance at construction. It collects values in local
 * variables and builds the object once the closing brace is read. Only membershipId and promotions
 * are required; every other field stays null when absent or null. toJson writes the same sixteen
 * keys in the same order, so its output reads back through fromJson.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MembershipTypesDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipTypesDTO>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the when branches in fromJson, from MembershipId at 0 to Promotions at 15; reordering keys
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MembershipId",
            "Name", "Description", "IdPlanNorvaria", "Price", "BackgroundColor",
            "TextColor", "ShortName", "TextPrice", "FormAddressUrl",
            "FormAddressTitle", "FormAddressMessage", "NeedAddress", "MontlyPrice",
            "PeriodPrice", "Promotions")

    /**
     * Used only for membershipId, one of the two required fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "membershipId")

    /**
     * Shared by all twelve optional string fields; a JSON null yields a Kotlin null instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needAddress")

    /**
     * Built from the parameterized List<PromotionDTO> type so Moshi resolves the element adapter
     * for PromotionDTO; a null result from it is rejected in fromJson.
     */
    private val listOfPromotionDTOAdapter: JsonAdapter<List<PromotionDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PromotionDTO::class.java),
            emptySet(), "promotions")

    /**
     * The capacity 40 is exactly the length of GeneratedJsonAdapter(MembershipTypesDTO): 21 + 18 +
     * 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MembershipTypesDTO").append(')') }

    override fun fromJson(reader: JsonReader): MembershipTypesDTO {
        // Null here means not yet seen; for the two required fields, a null left after the loop is
        // how a missing key is detected.
        var membershipId: Int? = null
        var name: String? = null
        var description: String? = null
        var idPlanNorvaria: String? = null
        var price: Double? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var shortName: String? = null
        var textPrice: String? = null
        var formAddressUrl: String? = null
        var formAddressTitle: String? = null
        var formAddressMessage: String? = null
        var needAddress: Boolean? = null
        var montlyPrice: String? = null
        var periodPrice: String? = null
        var promotions: List<PromotionDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    membershipId = intAdapter.fromJson(reader)
                    // Catches an explicit "MembershipId": null, which fails here with
                    // unexpectedNull rather than later as missingProperty.
                    if (membershipId == null) {
                        throw Util.unexpectedNull("membershipId", "MembershipId",
                                reader)
                    }
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> idPlanNorvaria = nullableStringAdapter.fromJson(reader)
                4 -> price = nullableDoubleAdapter.fromJson(reader)
                5 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                6 -> textColor = nullableStringAdapter.fromJson(reader)
                7 -> shortName = nullableStringAdapter.fromJson(reader)
                8 -> textPrice = nullableStringAdapter.fromJson(reader)
                9 -> formAddressUrl = nullableStringAdapter.fromJson(reader)
                10 -> formAddressTitle = nullableStringAdapter.fromJson(reader)
                11 -> formAddressMessage = nullableStringAdapter.fromJson(reader)
                12 -> needAddress = nullableBooleanAdapter.fromJson(reader)
                13 -> montlyPrice = nullableStringAdapter.fromJson(reader)
                14 -> periodPrice = nullableStringAdapter.fromJson(reader)
                15 -> {
                    promotions = listOfPromotionDTOAdapter.fromJson(reader)
                    // An explicit null list is rejected, but an empty array [] is accepted as an
                    // empty list.
                    if (promotions == null) {
                        throw Util.unexpectedNull("promotions", "Promotions",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read where the next name
                    // is expected, so both are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"MembershipId": 3, "Promotions": []} gives membershipId 3, an empty promotions
        // list and null for the other fourteen fields, while leaving out Promotions throws
        // missingProperty here.
        return MembershipTypesDTO(
                membershipId = membershipId ?: throw Util.missingProperty("membershipId",
                        "MembershipId", reader),
                name = name,
                description = description,
                idPlanNorvaria = idPlanNorvaria,
                price = price,
                backgroundColor = backgroundColor,
                textColor = textColor,
                shortName = shortName,
                textPrice = textPrice,
                formAddressUrl = formAddressUrl,
                formAddressTitle = formAddressTitle,
                formAddressMessage = formAddressMessage,
                needAddress = needAddress,
                monthlyPrice = montlyPrice,
                periodPrice = periodPrice,
                promotions = promotions ?: throw Util.missingProperty("promotions",
                        "Promotions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipTypesDTO?) {
        if (value == null) {
            // A null value throws instead of writing JSON null; callers that need null output wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null-valued key actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("MembershipId")
        intAdapter.toJson(writer, value.membershipId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("IdPlanNorvaria")
        nullableStringAdapter.toJson(writer, value.idPlanNorvaria)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("BackgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("TextColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("ShortName")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("TextPrice")
        nullableStringAdapter.toJson(writer, value.textPrice)
        writer.name("FormAddressUrl")
        nullableStringAdapter.toJson(writer, value.formAddressUrl)
        writer.name("FormAddressTitle")
        nullableStringAdapter.toJson(writer, value.formAddressTitle)
        writer.name("FormAddressMessage")
        nullableStringAdapter.toJson(writer, value.formAddressMessage)
        writer.name("NeedAddress")
        nullableBooleanAdapter.toJson(writer, value.needAddress)
        writer.name("MontlyPrice")
        nullableStringAdapter.toJson(writer, value.monthlyPrice)
        writer.name("PeriodPrice")
        nullableStringAdapter.toJson(writer, value.periodPrice)
        writer.name("Promotions")
        listOfPromotionDTOAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }
}
