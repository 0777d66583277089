/*
 * Converts FrequentResponseDTO to and from JSON objects whose keys are the capitalised names in
 * options. Reading walks the object once: each key is matched to an index, and its value is
 * decoded by the shared adapter for that type and held in a nullable local. The DTO is built only
 * after the object closes, which is when an absent key fails. Writing emits all seven keys in one
 * fixed order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FrequentResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FrequentResponseDTO>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson rely
   * on this order; for example "Image" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Exclusive", "IdArticle", "Image",
      "ImageBackground", "ImagePlaceholder", "Main", "Name")

  /**
   * One Boolean adapter serves both Exclusive and Main, and the String adapter below serves four
   * fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "exclusive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "idArticle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Capacity 41 is the exact length of the produced text: 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FrequentResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): FrequentResponseDTO {
    var exclusive: Boolean? = null
    var idArticle: Int? = null
    var image: String? = null
    var imageBackground: String? = null
    var imagePlaceholder: String? = null
    var main: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is decoded again and its last value wins. An explicit JSON null for any
      // known key throws at once.
      when (reader.selectName(options)) {
        0 -> exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
            "Exclusive", reader)
        1 -> idArticle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idArticle",
            "IdArticle", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "Image",
            reader)
        3 -> imageBackground = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageBackground", "ImageBackground", reader)
        4 -> imagePlaceholder = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imagePlaceholder", "ImagePlaceholder", reader)
        5 -> main = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "Main",
            reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so extra fields
          // in the input are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent field in declaration order is the one reported; for example, an object
    // lacking both Image and Name reports image.
    return FrequentResponseDTO(
        exclusive = exclusive ?: throw Util.missingProperty("exclusive", "Exclusive", reader),
        idArticle = idArticle ?: throw Util.missingProperty("idArticle", "IdArticle", reader),
        image = image ?: throw Util.missingProperty("image", "Image", reader),
        imageBackground = imageBackground ?: throw Util.missingProperty("imageBackground",
            "ImageBackground", reader),
        imagePlaceholder = imagePlaceholder ?: throw Util.missingProperty("imagePlaceholder",
            "ImagePlaceholder", reader),
        main = main ?: throw Util.missingProperty("main", "Main", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so this adapter only ever writes an
   * object.
   */
  public override fun toJson(writer: JsonWriter, value_: FrequentResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("IdArticle")
    intAdapter.toJson(writer, value_.idArticle)
    writer.name("Image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("ImageBackground")
    stringAdapter.toJson(writer, value_.imageBackground)
    writer.name("ImagePlaceholder")
    stringAdapter.toJson(writer, value_.imagePlaceholder)
    writer.name("Main")
    booleanAdapter.toJson(writer, value_.main)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
