/*
 * Reads and writes RateAppRequestDTO as a JSON object with the keys ClientId, Date,
 * RateAppClientId and Response. Every field is nullable, so fromJson never rejects a missing or
 * null value. Each slot starts at null, is overwritten when its key appears, and is passed to the
 * constructor as it stands. toJson emits all four keys in the same order every time.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RateAppRequestDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RateAppRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ClientId", "Date",
      "RateAppClientId", "Response")

  /**
   * Used for both clientId and rateAppClientId; the boxed Int type lets it return null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "clientId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "response")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RateAppRequestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): RateAppRequestDTO {
    var clientId: Int? = null
    var date: String? = null
    var rateAppClientId: Int? = null
    var response: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is exact and case-sensitive. For {"clientId":7,"Extra":1} both keys fall to -1
      // and are skipped, which leaves clientId null. If a key repeats, the later value wins.
      when (reader.selectName(options)) {
        0 -> clientId = nullableIntAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> rateAppClientId = nullableIntAdapter.fromJson(reader)
        3 -> response = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RateAppRequestDTO(
        clientId = clientId,
        date = date,
        rateAppClientId = rateAppClientId,
        response = response
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RateAppRequestDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClientId")
    // A null field goes to the nullable adapter, which writes a JSON null instead of failing.
    nullableIntAdapter.toJson(writer, value_.clientId)
    writer.name("Date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("RateAppClientId")
    nullableIntAdapter.toJson(writer, value_.rateAppClientId)
    writer.name("Response")
    nullableBooleanAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}
