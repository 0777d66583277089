/*
 * Converts CreateSubscriptionPlanRequestDTO to and from JSON through Moshi's streaming API.
 * fromJson accepts the keys in any order and collects them in nullable locals. It builds the DTO
 * only after the closing brace, so an explicit null fails at once while a missing key fails at the
 * end. toJson always writes all eight keys in one fixed order. Both directions reuse one Int
 * adapter and one String adapter, taken from the Moshi passed to the constructor.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "RedundantVisibilityModifier",
    "LocalVariableName",
    "RedundantExplicitType",
    "LongParameterList",
)
class CreateSubscriptionPlanRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateSubscriptionPlanRequestDTO>() {
    /**
     * Each name's index here is its branch number in fromJson, so reordering these names means
     * renumbering the when arms; matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "AmountRechargeId",
            "FrequencyRechargeId",
            "Name",
            "Phone",
            "Email",
            "CardToken",
            "CreditCardNumber",
            "CardBrand")

    /**
     * Shared by AmountRechargeId and FrequencyRechargeId; javaPrimitiveType asks Moshi for the
     * primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amountRechargeId")

    /**
     * Shared by all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The capacity 54 is the exact length of the result: 21 characters of prefix, 32 of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("CreateSubscriptionPlanRequestDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateSubscriptionPlanRequestDTO {
        // Each local stays null until its key is read, which is how the final step tells a missing
        // key from a present one.
        var amountRechargeId: Int? = null
        var frequencyRechargeId: Int? = null
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        var cardToken: String? = null
        var creditCardNumber: String? = null
        var cardBrand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position in options of a known key, or -1 otherwise; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a non-null property throws here instead of being stored, because
                // a stored null would later look like a missing key.
                0 -> amountRechargeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountRechargeId",
                        "AmountRechargeId", reader)
                1 -> frequencyRechargeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyRechargeId",
                        "FrequencyRechargeId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "Name", reader)
                3 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "Phone", reader)
                4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "Email", reader)
                5 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken",
                        "CardToken", reader)
                6 -> creditCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditCardNumber",
                        "CreditCardNumber", reader)
                7 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand",
                        "CardBrand", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking CardBrand parses every other key and then throws here via
        // missingProperty for cardBrand.
        return CreateSubscriptionPlanRequestDTO(
            amountRechargeId = amountRechargeId ?: throw Util.missingProperty("amountRechargeId",
                    "AmountRechargeId", reader),
            frequencyRechargeId = frequencyRechargeId ?: throw Util.missingProperty("frequencyRechargeId",
                    "FrequencyRechargeId", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            phone = phone ?: throw Util.missingProperty("phone", "Phone", reader),
            email = email ?: throw Util.missingProperty("email", "Email", reader),
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken", reader),
            creditCardNumber = creditCardNumber ?: throw Util.missingProperty("creditCardNumber",
                    "CreditCardNumber", reader),
            cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "CardBrand", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateSubscriptionPlanRequestDTO?) {
        // Null is refused rather than written as JSON null; callers wanting that go through
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AmountRechargeId")
        intAdapter.toJson(writer, value_.amountRechargeId)
        writer.name("FrequencyRechargeId")
        intAdapter.toJson(writer, value_.frequencyRechargeId)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("CardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("CreditCardNumber")
        stringAdapter.toJson(writer, value_.creditCardNumber)
        writer.name("CardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.endObject()
    }
}
