/*
 * Converts CustomerSuscriptionsDTO to and from a JSON object with the keys "AcquiredPlans" and
 * "AvailablePlans", using Moshi. Each value goes to a list adapter obtained from Moshi, so
 * AvailablePlans elements are read by whatever adapter Moshi supplies for AvailablePlanDTO.
 * Unknown keys are skipped, and missing keys leave their list null.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerSuscriptionsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerSuscriptionsDTO>() {

    /**
     * Index 0 is "AcquiredPlans" and index 1 is "AvailablePlans", matching the when branches in
     * fromJson; the two must stay in step.
     */
    private val options = JsonReader.Options.of("AcquiredPlans", "AvailablePlans")

    private val nullableListOfAcquiredPlanDTOAdapter = moshi.adapter<List<AcquiredPlanDTO>?>(
        Types.newParameterizedType(List::class.java, AcquiredPlanDTO::class.java),
        emptySet(),
        "acquiredPlans"
    )

    private val nullableListOfAvailablePlanDTOAdapter = moshi.adapter<List<AvailablePlanDTO>?>(
        Types.newParameterizedType(List::class.java, AvailablePlanDTO::class.java),
        emptySet(),
        "availablePlans"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CustomerSuscriptionsDTO)"

    override fun fromJson(reader: JsonReader): CustomerSuscriptionsDTO {
        var acquiredPlans: List<AcquiredPlanDTO>? = null
        var availablePlans: List<AvailablePlanDTO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"AvailablePlans": []} selects index 1 and yields an empty list, while
            // acquiredPlans stays null.
            when (reader.selectName(options)) {
                0 -> acquiredPlans = nullableListOfAcquiredPlanDTOAdapter.fromJson(reader)
                1 -> availablePlans = nullableListOfAvailablePlanDTOAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result leaves the unmatched key unconsumed, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CustomerSuscriptionsDTO(
            acquiredPlans = acquiredPlans,
            availablePlans = availablePlans
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerSuscriptionsDTO?) {
        // Throws on a null DTO; writing JSON null requires wrapping this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Both keys are always written; whether a null list appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("AcquiredPlans")
        nullableListOfAcquiredPlanDTOAdapter.toJson(writer, value_.acquiredPlans)

        writer.name("AvailablePlans")
        nullableListOfAvailablePlanDTOAdapter.toJson(writer, value_.availablePlans)

        writer.endObject()
    }
}
