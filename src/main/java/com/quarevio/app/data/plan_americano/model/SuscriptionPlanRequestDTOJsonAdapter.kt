/*
 * Converts SuscriptionPlanRequestDTO to and from a JSON object, keyed by the capitalized names in
 * options. Reading collects each field into a nullable local and builds the DTO only after the
 * object has ended. A key that is absent raises a missing-property error, and an explicit null
 * raises an unexpected-null error. Writing emits all nine keys in a fixed order. Both directions
 * use the same three value adapters, which are resolved once from the Moshi instance when the
 * adapter is constructed.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * API request body serializer.
 */
class SuscriptionPlanRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuscriptionPlanRequestDTO>() {
    /**
     * Key order here must match fromJson: selectName returns the position in this list, so index 0
     * is CardBrand and index 8 is RelPlanTypeId. Reordering entries without renumbering the when
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "CardBrand",
                    "CardNumber",
                    "CardToken",
                    "Email",
                    "Name",
                    "Phone",
                    "PlanNorvariaId",
                    "RecurringCharge",
                    "RelPlanTypeId",
            )

    /**
     * One adapter is shared by all seven String properties, not only cardBrand.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardBrand")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "recurringCharge")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "relPlanTypeId")

    /**
     * The buffer capacity of 47 equals the length of the appended label, so the builder never has
     * to grow.
     */
    override fun toString(): String =
            buildString(47) { append("GeneratedJsonAdapter(SuscriptionPlanRequestDTO)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SuscriptionPlanRequestDTO {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet. A null read never lands here,
        // because each branch throws at once instead.
        var cardBrand: String? = null
        var cardNumber: String? = null
        var cardToken: String? = null
        var email: String? = null
        var name: String? = null
        var phone: String? = null
        var planNorvariaId: String? = null
        var recurringCharge: Boolean? = null
        var relPlanTypeId: Int? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, since each branch
            // simply reassigns its local.
            when (reader.selectName(options)) {
                0 ->
                        cardBrand =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("cardBrand", "CardBrand", reader)
                1 ->
                        cardNumber =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("cardNumber", "CardNumber", reader)
                2 ->
                        cardToken =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("cardToken", "CardToken", reader)
                3 ->
                        email =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("email", "Email", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                5 ->
                        phone =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("phone", "Phone", reader)
                6 ->
                        planNorvariaId =
                                stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("planNorvariaId", "PlanNorvariaId", reader)
                7 ->
                        recurringCharge =
                                booleanAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("recurringCharge", "RecurringCharge", reader)
                8 ->
                        relPlanTypeId =
                                intAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("relPlanTypeId", "RelPlanTypeId", reader)
                -1 -> {
                    // Keys not in options are dropped together with their value, whether nested or
                    // not, so extra fields in the input never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so the first absent key reported is the
        // earliest one. For example, {"CardBrand":"x","Extra":1} skips Extra and then fails on
        // cardNumber.
        return SuscriptionPlanRequestDTO(
                cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "CardBrand", reader),
                cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "CardNumber", reader),
                cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken", reader),
                email = email ?: throw Util.missingProperty("email", "Email", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                phone = phone ?: throw Util.missingProperty("phone", "Phone", reader),
                planNorvariaId = planNorvariaId ?: throw Util.missingProperty("planNorvariaId", "PlanNorvariaId", reader),
                recurringCharge = recurringCharge ?: throw Util.missingProperty("recurringCharge", "RecurringCharge", reader),
                relPlanTypeId = relPlanTypeId ?: throw Util.missingProperty("relPlanTypeId", "RelPlanTypeId", reader),
        )
    }

    /**
     * Writes every key, even when its string is empty, in the same order as options, so the output
     * always has exactly nine members.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SuscriptionPlanRequestDTO?) {
        // Null is rejected rather than written as JSON null, so a nullable request has to go
        // through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("CardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("CardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("PlanNorvariaId")
        stringAdapter.toJson(writer, value_.planNorvariaId)
        writer.name("RecurringCharge")
        booleanAdapter.toJson(writer, value_.recurringCharge)
        writer.name("RelPlanTypeId")
        intAdapter.toJson(writer, value_.relPlanTypeId)
        writer.endObject()
    }
}
