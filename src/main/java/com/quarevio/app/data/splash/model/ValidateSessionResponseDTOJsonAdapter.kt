/*
 * Moshi adapter for ValidateSessionResponseDTO. fromJson fills four locals from the matching JSON
 * names and records in mask0 whether Success was seen. If it was, the primary constructor is
 * called; if not, the synthetic defaults constructor is used, found by reflection and cached in
 * constructorRef. toJson writes all four fields in a fixed order.
 */
package com.quarevio.app.data.splash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateSessionResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateSessionResponseDTO>() {
  /**
   * The order here fixes the indices that selectName returns: Message 0, Code 1, Success 2,
   * Response 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code", "Success",
      "Response")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The boxed Integer type lets code take a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  /**
   * The primitive boolean type means a JSON null for Success ends in unexpectedNull below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * Volatile so that a constructor found on one thread is seen by others; two threads that race
   * only look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ValidateSessionResponseDTO>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ValidateSessionResponseDTO)"

  public override fun fromJson(reader: JsonReader): ValidateSessionResponseDTO {
    var message: String? = null
    var code: Int? = null
    var success: Boolean = false
    var response: String? = null
    // -1 has every bit set, which marks each defaultable parameter as absent; bit 2 (value 4)
    // belongs to success, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableIntAdapter.fromJson(reader)
        2 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "Success", reader)
          // Mark "success" as present so its default is not applied.
          mask0 = -5
        }
        3 -> response = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 2 from -1 gives -5, so this branch runs only when Success appeared and every
    // value is known.
    if (mask0 == -5) {
      return ValidateSessionResponseDTO(
          message = message,
          code = code,
          success = success,
          response = response
      )
    } else {
      // Use the synthetic defaults constructor for the parameters that were absent.
      val localConstructor: Constructor<ValidateSessionResponseDTO> = this.constructorRef
          ?: ValidateSessionResponseDTO::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // mask0 is passed so the constructor substitutes false for success, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          message,
          code,
          success,
          response,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateSessionResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("Code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("Success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("Response")
    nullableStringAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}
