/*
 * Converts KeyStoreDTO to and from a JSON object with one nullable string under the key KeyStore;
 * reading skips any other key, and writing puts out only that key.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeyStoreDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyStoreDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("KeyStore")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "keyStore")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("KeyStoreDTO").append(')') }

  override fun fromJson(reader: JsonReader): KeyStoreDTO {
    var keyStore: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit JSON null both leave keyStore null; if the key repeats,
        // the last value wins.
        0 -> keyStore = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyStoreDTO(
        keyStore = keyStore,
    )
  }

  override fun toJson(writer: JsonWriter, value: KeyStoreDTO?) {
    if (value == null) {
      // A null DTO is rejected here, so writing JSON null needs the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("KeyStore")
    nullableStringAdapter.toJson(writer, value.keyStore)
    writer.endObject()
  }
}
