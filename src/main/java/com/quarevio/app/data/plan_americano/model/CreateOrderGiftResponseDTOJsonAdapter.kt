/*
 * Maps CreateOrderGiftResponseDTO to and from a JSON object with the keys Code, ImageUrl, Message,
 * Success and Title. fromJson loops over the object's members and uses options to turn each key
 * into an index from 0 to 4. It parses each value with the Int, String or Boolean adapter fetched
 * from Moshi at construction and keeps it in a nullable local. Once the object closes, every field
 * must have been seen. toJson mirrors this by writing all five keys in declaration order.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateOrderGiftResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateOrderGiftResponseDTO>() {
  /**
   * Each name's index decides which branch of the when in fromJson handles that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "ImageUrl", "Message",
      "Success", "Title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  /**
   * This one string adapter is shared by ImageUrl, Message and Title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * 48 = 21 for the prefix, plus 26 for CreateOrderGiftResponseDTO, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateOrderGiftResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CreateOrderGiftResponseDTO {
    var code: Int? = null
    var imageUrl: String? = null
    var message: String? = null
    var success: Boolean? = null
    var title: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a duplicated key keeps its last value. A null value for
    // any known key throws immediately.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "ImageUrl", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "Message", reader)
        3 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "Success", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so a response that carries only Code and Success throws for
    // imageUrl, the first missing property.
    return CreateOrderGiftResponseDTO(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "ImageUrl", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        success = success ?: throw Util.missingProperty("success", "Success", reader),
        title = title ?: throw Util.missingProperty("title", "Title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateOrderGiftResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    intAdapter.toJson(writer, value_.code)
    writer.name("ImageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
