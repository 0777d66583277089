/*
 * Converts UpdateRechargePaymentInfoRequestDTO to and from a JSON object with four keys using
 * Moshi. fromJson reads each key into a nullable local, then builds the DTO once the object is
 * closed, throwing if any key was missing or null. toJson writes all four keys in a fixed order.
 * Both directions share the options table and the two delegate adapters, which are made once from
 * the Moshi instance passed in.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRechargePaymentInfoRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateRechargePaymentInfoRequestDTO>() {
    /**
     * The order of these names matters: selectName returns the position of the matched name, so
     * branches 0 to 3 in fromJson depend on it, and reordering the list would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("CardBrand", "CardToken", "CreditCardNumber", "PlanRecargaClientId")

    /**
     * One String adapter serves all three text keys; the last argument is only the property name
     * used in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "cardBrand"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "planRecargaClientId"
    )

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateRechargePaymentInfoRequestDTO")
        append(')')
    }

    /**
     * Each local stays null until its key appears; a repeated key simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): UpdateRechargePaymentInfoRequestDTO {
        var cardBrand: String? = null
        var cardToken: String? = null
        var creditCardNumber: String? = null
        var planRecargaClientId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which leads to the skip branch,
            // so extra keys in the input are ignored rather than rejected.
            when (reader.selectName(options)) {
                0 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardBrand", "CardBrand", reader
                    )

                1 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardToken", "CardToken", reader
                    )

                2 -> creditCardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditCardNumber", "CreditCardNumber", reader
                    )

                3 -> planRecargaClientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planRecargaClientId", "PlanRecargaClientId", reader
                    )

                -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
    }
            }
        }
        reader.endObject()
        // The check for missing keys runs only after the whole object is read. The elvis arguments
        // are evaluated in order, so input like {"CardBrand":"x"} is consumed fully and then fails
        // on cardToken first.
        return UpdateRechargePaymentInfoRequestDTO(
                cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "CardBrand", reader),
        cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken", reader),
        creditCardNumber = creditCardNumber ?: throw Util.missingProperty("creditCardNumber", "CreditCardNumber", reader),
        planRecargaClientId = planRecargaClientId ?: throw Util.missingProperty("planRecargaClientId", "PlanRecargaClientId", reader)
    )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateRechargePaymentInfoRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written every time, in the order of the options list, whatever order
        // fromJson accepted them in.
        writer.beginObject()
        writer.name("CardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("CardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("CreditCardNumber")
        stringAdapter.toJson(writer, value_.creditCardNumber)
        writer.name("PlanRecargaClientId")
        intAdapter.toJson(writer, value_.planRecargaClientId)
        writer.endObject()
    }
}
