/*
 * Converts MembershipResponseDTO to and from a JSON object keyed by the capitalized names in
 * options. Reading walks the object once and routes each known key, by its index in options, to
 * one of four type adapters taken from the Moshi instance at construction. Unknown keys are
 * skipped, and the DTO is built only after the object closes. Writing emits all six keys in a
 * fixed order and rejects a null DTO.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MembershipResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipResponseDTO>() {
  /**
   * Index order must match the when branches in fromJson (0 Title, 1 Benefits, 2 Success, 3 Code,
   * 4 Message, 5 ImageUrl); reordering would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Title", "Benefits", "Success",
      "Code", "Message", "ImageUrl")

  /**
   * One String adapter serves title, message and imageUrl, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfBenefitDTOAdapter: JsonAdapter<List<BenefitDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BenefitDTO::class.java),
      emptySet(), "benefits")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MembershipResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MembershipResponseDTO {
    var title: String? = null
    var benefits: List<BenefitDTO>? = null
    var success: Boolean? = null
    var code: Int? = null
    var message: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key; a key repeated in
      // the input overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> benefits = nullableListOfBenefitDTOAdapter.fromJson(reader)
        2 -> success = nullableBooleanAdapter.fromJson(reader)
        3 -> code = nullableIntAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, so an empty object {} yields a DTO with all six fields
    // null.
    return MembershipResponseDTO(
      title = title,
      benefits = benefits,
      success = success,
      code = code,
      message = message,
      imageUrl = imageUrl,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MembershipResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Benefits")
    nullableListOfBenefitDTOAdapter.toJson(writer, value_.benefits)
    writer.name("Success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("Code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
