/*
 * Converts KingsCoffeeSubscribeResponseDTO to and from a JSON object through Moshi. Only Success
 * is required: fromJson throws if it is null or never appears, while Code, MessageTop, Title and
 * Message become null when absent. Values are gathered into locals during one pass over the
 * object, and the DTO is built after endObject. toJson writes all five keys in a fixed order.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * {@code JsonAdapter} for {@link KingsCoffeeSubscribeResponseDTO}.
 */
public class KingsCoffeeSubscribeResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<KingsCoffeeSubscribeResponseDTO>() {
  /**
   * Positions 0 to 4 here match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Success", "Code", "MessageTop",
      "Title", "Message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccess")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for Code decodes to null
   * instead of failing as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageTop")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("KingsCoffeeSubscribeResponseDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): KingsCoffeeSubscribeResponseDTO {
    var isSuccess: Boolean? = null
    var code: Int? = null
    var messageTop: String? = null
    var title: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Success throws immediately, while a missing Success key is only caught
        // when the DTO is built below.
        0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
            "Success", reader)
        1 -> code = nullableIntAdapter.fromJson(reader)
        2 -> messageTop = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options are consumed whole, name and value, so that parsing continues with
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KingsCoffeeSubscribeResponseDTO(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "Success", reader),
        code = code,
        messageTop = messageTop,
        title = title,
        message = message
    )
  }

  /**
   * A null code or message is written as a JSON null under its key rather than having that key
   * left out.
   */
  public override fun toJson(writer: JsonWriter, value_: KingsCoffeeSubscribeResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Success")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("Code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("MessageTop")
    nullableStringAdapter.toJson(writer, value_.messageTop)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
