/*
 * Converts ToppingMenuResponseDTO to and from JSON with Moshi, using a single Long adapter for all
 * three id keys. fromJson collects each key into a nullable local and builds the DTO once the
 * object is closed. It throws if any key is absent or null. toJson writes the three keys in a
 * fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class ToppingMenuResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToppingMenuResponseDTO>() {
  /**
   * selectName returns the position of a name in this list, which the when branches use as 0, 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ArticleId",
      "PresentationId",
      "PresentationToppingId",
  )

  /**
   * This one adapter reads and writes all three ids.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "articleId")

  override fun toString(): String = "GeneratedJsonAdapter(ToppingMenuResponseDTO)"

  override fun fromJson(reader: JsonReader): ToppingMenuResponseDTO {
    reader.beginObject()

    // A local left null after the loop means that key was missing from the object.
    var articleId: Long? = null
    var presentationId: Long? = null
    var presentationToppingId: Long? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, name and value together, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
        // An explicit JSON null for any id fails immediately, before the object is finished.
        0 -> articleId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleId", "ArticleId", reader)
        1 -> presentationId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("presentationId", "PresentationId", reader)
        2 -> presentationToppingId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("presentationToppingId", "PresentationToppingId",
          reader)
      }
    }
    reader.endObject()

    // The missing-key checks run in argument order, so {} reports articleId first.
    return ToppingMenuResponseDTO(
        articleId = articleId ?: throw Util.missingProperty("articleId", "ArticleId",
            reader),
        presentationId = presentationId ?: throw Util.missingProperty("presentationId",
            "PresentationId", reader),
        presentationToppingId = presentationToppingId ?:
            throw Util.missingProperty("presentationToppingId", "PresentationToppingId", reader)
    )
  }

  /**
   * The value must be non-null, and all three keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: ToppingMenuResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ArticleId")
    longAdapter.toJson(writer, value_.articleId)
    writer.name("PresentationId")
    longAdapter.toJson(writer, value_.presentationId)
    writer.name("PresentationToppingId")
    longAdapter.toJson(writer, value_.presentationToppingId)
    writer.endObject()
  }
}
