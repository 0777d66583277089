/*
 * Reads and writes ConfigInfoResponseDTO as a JSON object with six fixed keys. fromJson walks the
 * object once and matches each key to an index in the options table. It keeps the values in local
 * nullables and then builds the DTO. toJson writes the same keys in the same order, using one
 * String adapter and one Int adapter taken from Moshi at construction.
 */
package com.quarevio.app.data.config_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigInfoResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigInfoResponseDTO>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is CellphoneCDS and 5
   * is Website. Reordering either side sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CellphoneCDS", "Email",
      "PhoneNumberCDS", "PhoneNumberOchoCDS", "SupportInfoId", "Website")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cellphoneCDS")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "supportInfoId")

  /**
   * A capacity of 43 is exactly the length of the built text: 21 for "GeneratedJsonAdapter(", 21
   * for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfigInfoResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): ConfigInfoResponseDTO {
    var cellphoneCDS: String? = null
    var email: String? = null
    var phoneNumberCDS: String? = null
    var phoneNumberOchoCDS: String? = null
    var supportInfoId: Int? = null
    var website: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key is skipped. A repeated key
      // overwrites its earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. An absent key passes this loop and
        // fails later with missingProperty.
        0 -> cellphoneCDS = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cellphoneCDS", "CellphoneCDS", reader)
        1 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "Email", reader)
        2 -> phoneNumberCDS = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumberCDS", "PhoneNumberCDS", reader)
        3 -> phoneNumberOchoCDS = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumberOchoCDS", "PhoneNumberOchoCDS", reader)
        4 -> supportInfoId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("supportInfoId", "SupportInfoId", reader)
        5 -> website = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("website", "Website", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty throws with both the
    // property name and the JSON key. For example, a body without Website fails at the last
    // argument.
    return ConfigInfoResponseDTO(
        cellphoneCDS = cellphoneCDS ?: throw Util.missingProperty("cellphoneCDS", "CellphoneCDS",
            reader),
        email = email ?: throw Util.missingProperty("email", "Email", reader),
        phoneNumberCDS = phoneNumberCDS ?: throw Util.missingProperty("phoneNumberCDS",
            "PhoneNumberCDS", reader),
        phoneNumberOchoCDS = phoneNumberOchoCDS ?: throw
            Util.missingProperty("phoneNumberOchoCDS", "PhoneNumberOchoCDS", reader),
        supportInfoId = supportInfoId ?: throw Util.missingProperty("supportInfoId", "SupportInfoId",
            reader),
        website = website ?: throw Util.missingProperty("website", "Website", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigInfoResponseDTO?) {
    // A null value is rejected rather than written as JSON null. Callers who need null output must
    // wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CellphoneCDS")
    stringAdapter.toJson(writer, value.cellphoneCDS)
    writer.name("Email")
    stringAdapter.toJson(writer, value.email)
    writer.name("PhoneNumberCDS")
    stringAdapter.toJson(writer, value.phoneNumberCDS)
    writer.name("PhoneNumberOchoCDS")
    stringAdapter.toJson(writer, value.phoneNumberOchoCDS)
    writer.name("SupportInfoId")
    intAdapter.toJson(writer, value.supportInfoId)
    writer.name("Website")
    stringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
