/*
 * Reads and writes UpdateMembershipDTO as a JSON object of nine keys. fromJson keeps one nullable
 * local per property and fills it when selectName matches a key. It skips any other key, and after
 * endObject it passes all locals to the constructor, so absent keys stay null and raise no error.
 * toJson writes the nine keys in the same order as options. Four delegate adapters, one per value
 * type, are shared by every property of that type.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateMembershipDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateMembershipDTO>() {
  /**
   * Indexes 0 to 8 select the branches in fromJson. For example, "Code" sits at index 6, lands in
   * result6 and becomes code, so this list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MonthRefund", "AmountRefund",
      "AmountCharge", "Title", "MessageClient", "Success", "Code", "Message", "ImageUrl")

  /**
   * The boxed Int type lets this delegate yield null, and it serves both MonthRefund and Code.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "monthRefund")

  /**
   * Serves both AmountRefund and AmountCharge.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amountRefund")

  /**
   * Serves Title, MessageClient, Message and ImageUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateMembershipDTO)"

  override fun fromJson(reader: JsonReader): UpdateMembershipDTO {
    var result0: Int? = null
    var result1: Double? = null
    var result2: Double? = null
    var result3: String? = null
    var result4: String? = null
    var result5: Boolean? = null
    var result6: Int? = null
    var result7: String? = null
    var result8: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch only reassigns its local.
      when (reader.selectName(options)) {
        0 -> result0 = nullableIntAdapter.fromJson(reader)
        1 -> result1 = nullableDoubleAdapter.fromJson(reader)
        2 -> result2 = nullableDoubleAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        5 -> result5 = nullableBooleanAdapter.fromJson(reader)
        6 -> result6 = nullableIntAdapter.fromJson(reader)
        7 -> result7 = nullableStringAdapter.fromJson(reader)
        8 -> result8 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, nested arrays or objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-property check happens here, so an empty object {} yields a DTO with all nine
    // properties null.
    return UpdateMembershipDTO(
        monthRefund = result0,
        amountRefund = result1,
        amountCharge = result2,
        title = result3,
        messageClient = result4,
        success = result5,
        code = result6,
        message = result7,
        imageUrl = result8
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMembershipDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MonthRefund")
    nullableIntAdapter.toJson(writer, value_.monthRefund)
    writer.name("AmountRefund")
    nullableDoubleAdapter.toJson(writer, value_.amountRefund)
    writer.name("AmountCharge")
    nullableDoubleAdapter.toJson(writer, value_.amountCharge)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("MessageClient")
    nullableStringAdapter.toJson(writer, value_.messageClient)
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
