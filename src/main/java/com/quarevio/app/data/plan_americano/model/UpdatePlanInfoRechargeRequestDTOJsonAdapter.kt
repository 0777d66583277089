/*
 * Reads and writes UpdatePlanInfoRechargeRequestDTO as a JSON object with three required integer
 * keys. fromJson collects each value into a nullable local. It rejects an explicit JSON null as
 * soon as it is read, and a key that never appeared once the object closes. Unknown keys are
 * skipped. toJson writes the three keys in a fixed order with one shared Int adapter.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePlanInfoRechargeRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePlanInfoRechargeRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PlanRecargaClientId",
            "AmountRechargeId", "FrequencyRechargeId")

    /**
     * Requested for the primitive Int class; this one adapter reads and writes all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "planRecargaClientId")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UpdatePlanInfoRechargeRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePlanInfoRechargeRequestDTO {
        // A null local means the key has not been seen yet. If it is still null after the loop,
        // the key was absent, and the constructor call turns that into a missingProperty error.
        var planRecargaClientId: Int? = null
        var amountRechargeId: Int? = null
        var frequencyRechargeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    planRecargaClientId = intAdapter.fromJson(reader)
                    // A key that is present with a null value, e.g. "PlanRecargaClientId": null,
                    // fails here through unexpectedNull, which names both the Kotlin property and
                    // the JSON key.
                    if (planRecargaClientId == null) {
                        throw Util.unexpectedNull("planRecargaClientId", "PlanRecargaClientId",
                                reader)
                    }
                }
                1 -> {
                    amountRechargeId = intAdapter.fromJson(reader)
                    if (amountRechargeId == null) {
                        throw Util.unexpectedNull("amountRechargeId", "AmountRechargeId", reader)
                    }
                }
                2 -> {
                    frequencyRechargeId = intAdapter.fromJson(reader)
                    if (frequencyRechargeId == null) {
                        throw Util.unexpectedNull("frequencyRechargeId", "FrequencyRechargeId",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so extra keys
                    // do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw runs only when the loop never saw that key. For example, a body with only
        // AmountRechargeId and FrequencyRechargeId fails on planRecargaClientId.
        return UpdatePlanInfoRechargeRequestDTO(
                planRecargaClientId = planRecargaClientId ?: throw Util.missingProperty("planRecargaClientId", "PlanRecargaClientId", reader),
                amountRechargeId = amountRechargeId ?: throw Util.missingProperty("amountRechargeId", "AmountRechargeId", reader),
                frequencyRechargeId = frequencyRechargeId ?: throw Util.missingProperty("frequencyRechargeId", "FrequencyRechargeId", reader)
        )
    }

    /**
     * Null input throws instead of writing null. All three fields are non-null Int, so every key
     * is always written.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatePlanInfoRechargeRequestDTO?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PlanRecargaClientId")
        intAdapter.toJson(writer, value_.planRecargaClientId)
        writer.name("AmountRechargeId")
        intAdapter.toJson(writer, value_.amountRechargeId)
        writer.name("FrequencyRechargeId")
        intAdapter.toJson(writer, value_.frequencyRechargeId)
        writer.endObject()
    }
}
