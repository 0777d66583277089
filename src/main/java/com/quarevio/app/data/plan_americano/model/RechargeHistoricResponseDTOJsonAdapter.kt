/*
 * Converts JSON objects with six PascalCase keys to RechargeHistoricResponseDTO and back, using
 * Moshi adapters resolved once when the adapter is built. fromJson matches keys in any order
 * against a fixed name table and collects the values in nullable locals. It builds the DTO only
 * after the closing brace, throwing if a key was absent or held null. toJson writes the six keys
 * in one fixed order. The index of each name in the table must match the branch that handles it in
 * fromJson.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RechargeHistoricResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RechargeHistoricResponseDTO>() {

    /**
     * Positions here are the indexes that selectName returns, so "AmountPromotion" is 0 and
     * "RechargePlan" is 5; reordering this list without the when branches would store values in
     * the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AmountPromotion",
            "HavePromotion",
            "PlanRechargeHistoricId",
            "RechargeAmount",
            "RechargeDate",
            "RechargePlan"
        )

    /**
     * One adapter serves both Double properties; the third argument only names a property for
     * Moshi's lookup error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amountPromotion")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "havePromotion")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "planRechargeHistoricId")

    /**
     * Shared by rechargeDate and rechargePlan, so both dates and plans are read as plain strings
     * with no format check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rechargeDate")

    /**
     * Locals stay null until their key is read, which lets the final step tell a missing key apart
     * from a read value.
     */
    override fun fromJson(reader: JsonReader): RechargeHistoricResponseDTO {
        var amountPromotion: Double? = null
        var havePromotion: Boolean? = null
        var planRechargeHistoricId: Int? = null
        var rechargeAmount: Double? = null
        var rechargeDate: String? = null
        var rechargePlan: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, "RechargeDate" selects 4 and an unlisted key selects -1; if a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null that reaches here becomes an unexpectedNull exception naming both
                // the Kotlin property and the JSON key.
                0 -> amountPromotion =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountPromotion",
                        "AmountPromotion",
                        reader
                    )
                1 -> havePromotion =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "havePromotion",
                        "HavePromotion",
                        reader
                    )
                2 -> planRechargeHistoricId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planRechargeHistoricId",
                        "PlanRechargeHistoricId",
                        reader
                    )
                3 -> rechargeAmount =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rechargeAmount",
                        "RechargeAmount",
                        reader
                    )
                4 -> rechargeDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rechargeDate",
                        "RechargeDate",
                        reader
                    )
                5 -> rechargePlan =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rechargePlan",
                        "RechargePlan",
                        reader
                    )
                -1 -> {
                    // Clave desconocida: la saltamos en vez de fallar.
                    reader.skipName()
                    // skipName alone leaves the value unread, so skipping it is what lets the next
                    // loop pass see a name again.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader after this object, so an enclosing list
        // adapter can carry on with the next element.
        reader.endObject()

        // Checks run in argument order once the whole object is read, so input
        // {"AmountPromotion":1.0} fails on havePromotion first, whatever the order of keys in the
        // input.
        return RechargeHistoricResponseDTO(
            amountPromotion = amountPromotion
                ?: throw Util.missingProperty("amountPromotion", "AmountPromotion", reader),
            havePromotion = havePromotion
                ?: throw Util.missingProperty("havePromotion", "HavePromotion", reader),
            planRechargeHistoricId = planRechargeHistoricId
                ?: throw Util.missingProperty(
                    "planRechargeHistoricId",
                    "PlanRechargeHistoricId",
                    reader
                ),
            rechargeAmount = rechargeAmount
                ?: throw Util.missingProperty("rechargeAmount", "RechargeAmount", reader),
            rechargeDate = rechargeDate
                ?: throw Util.missingProperty("rechargeDate", "RechargeDate", reader),
            rechargePlan = rechargePlan
                ?: throw Util.missingProperty("rechargePlan", "RechargePlan", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RechargeHistoricResponseDTO?) {
        // A null can't be written as this object; the nullSafe() wrapper named in the message
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including a false havePromotion or a zero amount, so output
        // always has all six keys.
        writer.beginObject()
        writer.name("AmountPromotion")
        doubleAdapter.toJson(writer, value.amountPromotion)
        writer.name("HavePromotion")
        booleanAdapter.toJson(writer, value.havePromotion)
        writer.name("PlanRechargeHistoricId")
        intAdapter.toJson(writer, value.planRechargeHistoricId)
        writer.name("RechargeAmount")
        doubleAdapter.toJson(writer, value.rechargeAmount)
        writer.name("RechargeDate")
        stringAdapter.toJson(writer, value.rechargeDate)
        writer.name("RechargePlan")
        stringAdapter.toJson(writer, value.rechargePlan)
        writer.endObject()
    }

    /**
     * Identifies this adapter in Moshi's debug output and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RechargeHistoricResponseDTO)"
}
