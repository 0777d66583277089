/*
 * Converts UpdateAmericanoPaymentInfoRequestDTO to and from a JSON object keyed CardBrand,
 * CardToken, CreditCardNumber and PlanClientId. The constructor fetches one String adapter and one
 * Int adapter from the given Moshi. The String adapter serves all three text fields. fromJson
 * reads keys in any order into nullable locals and builds the DTO only after the whole object is
 * consumed. A key whose value is JSON null fails as soon as it is read, while an absent key fails
 * at the end. toJson writes the four keys in a fixed order.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAmericanoPaymentInfoRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAmericanoPaymentInfoRequestDTO>() {
    /**
     * selectName returns a name's position in this list, so the order here must match branches 0
     * to 3 in fromJson; any unlisted name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CardBrand",
        "CardToken", "CreditCardNumber", "PlanClientId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardBrand")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "planClientId")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("UpdateAmericanoPaymentInfoRequestDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateAmericanoPaymentInfoRequestDTO {
        var cardBrand: String? = null
        var cardToken: String? = null
        var creditCardNumber: String? = null
        var planClientId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand",
                        "CardBrand", reader)
                1 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken",
                        "CardToken", reader)
                2 -> creditCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creditCardNumber", "CreditCardNumber", reader)
                3 -> planClientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planClientId",
                        "PlanClientId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past the whole value,
                    // nested objects or arrays included, before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with CardBrand, CardToken and CreditCardNumber but no PlanClientId
        // leaves planClientId null here, so missingProperty throws an exception naming
        // planClientId.
        return UpdateAmericanoPaymentInfoRequestDTO(
            cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "CardBrand",
                reader),
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken",
                reader),
            creditCardNumber = creditCardNumber ?: throw Util.missingProperty("creditCardNumber",
                    "CreditCardNumber", reader),
            planClientId = planClientId ?: throw Util.missingProperty("planClientId",
                    "PlanClientId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateAmericanoPaymentInfoRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("CardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("CreditCardNumber")
        stringAdapter.toJson(writer, value_.creditCardNumber)
        writer.name("PlanClientId")
        intAdapter.toJson(writer, value_.planClientId)
        writer.endObject()
    }
}
