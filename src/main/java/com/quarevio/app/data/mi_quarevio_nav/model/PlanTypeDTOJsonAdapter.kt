/*
 * Reads and writes PlanTypeDTO as JSON through Moshi. Reading walks the object once: it matches
 * each key against a fixed options table by index and hands the value to a nullable Double, String
 * or Int adapter. Unknown keys are skipped, and any missing key stays null. Writing emits the six
 * keys in the same fixed order as the table.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlanTypeDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlanTypeDTO>() {
  /**
   * The key order here fixes the indices that selectName returns, so it must match the branches in
   * fromJson; for example, Cost is 0 and RelPlanTypeId is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Cost", "Name", "PlanNorvariaId",
      "PlanTypeId", "PriceText", "RelPlanTypeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "cost")

  /**
   * One String adapter serves name, planNorvariaId and priceText.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The boxed Int type lets planTypeId and relPlanTypeId, which share this adapter, hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "planTypeId")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PlanTypeDTO").append(')')
  }

  /**
   * Each local starts as null, so a key that never appears leaves its field null, and a repeated
   * key keeps only its last value.
   */
  public override fun fromJson(reader: JsonReader): PlanTypeDTO {
    var cost: Double? = null
    var name: String? = null
    var planNorvariaId: String? = null
    var planTypeId: Int? = null
    var priceText: String? = null
    var relPlanTypeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the name matches none of them.
      when (reader.selectName(options)) {
        0 -> cost = nullableDoubleAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> planNorvariaId = nullableStringAdapter.fromJson(reader)
        3 -> planTypeId = nullableIntAdapter.fromJson(reader)
        4 -> priceText = nullableStringAdapter.fromJson(reader)
        5 -> relPlanTypeId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped so that the reader is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanTypeDTO(
        cost = cost,
        name = name,
        planNorvariaId = planNorvariaId,
        planTypeId = planTypeId,
        priceText = priceText,
        relPlanTypeId = relPlanTypeId,
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers need a null-safe wrapper for
   * nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: PlanTypeDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Cost")
    nullableDoubleAdapter.toJson(writer, value_.cost)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("PlanNorvariaId")
    nullableStringAdapter.toJson(writer, value_.planNorvariaId)
    writer.name("PlanTypeId")
    nullableIntAdapter.toJson(writer, value_.planTypeId)
    writer.name("PriceText")
    nullableStringAdapter.toJson(writer, value_.priceText)
    writer.name("RelPlanTypeId")
    nullableIntAdapter.toJson(writer, value_.relPlanTypeId)
    writer.endObject()
  }
}
