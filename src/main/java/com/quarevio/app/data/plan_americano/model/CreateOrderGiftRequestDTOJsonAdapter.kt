/*
 * Reads and writes CreateOrderGiftRequestDTO as a JSON object with three integer fields. fromJson
 * collects each recognised field into a nullable local, in whatever order the names arrive, and
 * skips unrecognised ones. After endObject it requires all three fields. toJson emits the fields
 * in declaration order, and a single Int adapter from the given Moshi serves every field.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateOrderGiftRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateOrderGiftRequestDTO>() {
  /**
   * Positions 0, 1 and 2 map to the when branches below, so reordering this list alone would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("locationDestinationId", "locationOriginId", "planClientId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "locationDestinationId")

  /**
   * 47 = 21 for the prefix and opening parenthesis, plus 25 for the class name, plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateOrderGiftRequestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CreateOrderGiftRequestDTO {
    var locationDestinationId: Int? = null
    var locationOriginId: Int? = null
    var planClientId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here raises an error that names both the property and the JSON key.
        0 -> locationDestinationId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locationDestinationId", "locationDestinationId", reader)
        1 -> locationOriginId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationOriginId", "locationOriginId", reader)
        2 -> planClientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planClientId",
            "planClientId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each argument checks that its key was seen. For example,
    // {"locationOriginId":1,"planClientId":2} throws for locationDestinationId.
    return CreateOrderGiftRequestDTO(
        locationDestinationId = locationDestinationId ?:
            throw Util.missingProperty("locationDestinationId", "locationDestinationId", reader),
        locationOriginId = locationOriginId ?: throw Util.missingProperty("locationOriginId",
            "locationOriginId", reader),
        planClientId = planClientId ?: throw Util.missingProperty("planClientId", "planClientId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateOrderGiftRequestDTO?) {
    // Writing needs a non-null value, so callers holding a nullable value must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationDestinationId")
    intAdapter.toJson(writer, value_.locationDestinationId)
    writer.name("locationOriginId")
    intAdapter.toJson(writer, value_.locationOriginId)
    writer.name("planClientId")
    intAdapter.toJson(writer, value_.planClientId)
    writer.endObject()
  }
}
