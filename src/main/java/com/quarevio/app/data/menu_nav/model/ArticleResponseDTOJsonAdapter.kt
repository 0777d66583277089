/*
 * Converts between ArticleResponseDTO and a JSON object with ten keys, using one adapter per value
 * type taken from Moshi when this adapter is built, so all seven string fields share one nullable
 * string adapter. fromJson reads the keys in any order into nullable locals, skips unknown keys,
 * and only at the end enforces that ArticleId and Translations were present. toJson writes all ten
 * keys in declaration order and passes null values on to the writer.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleResponseDTO>() {
    /**
     * The index order here is what selectName returns and what the when branches below assume,
     * from 0 for ArticleId to 9 for Translations; inserting a name in the middle would shift every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ArticleId", "ArticleGuid", "Description",
        "LargeDescription", "DescriptionDetail", "Image", "ImageDetail", "ImageBackground", "Position",
        "Translations")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(),
      "articleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "articleGuid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "position")

    private val listOfTranslationResponseDTOAdapter: JsonAdapter<List<TranslationResponseDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TranslationResponseDTO::class.java),
        kotlin.collections.emptySet(), "translations")

    /**
     * 40 is the exact result length: 21 characters of prefix, 18 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleResponseDTO {
      var articleId: Long? = null
      var articleGuid: String? = null
      var description: String? = null
      var largeDescription: String? = null
      var descriptionDetail: String? = null
      var image: String? = null
      var imageDetail: String? = null
      var imageBackground: String? = null
      var position: Int? = null
      var translations: List<TranslationResponseDTO>? = null
      // Every local starts null, so after the loop a null optional field means either a missing
      // key or an explicit JSON null, and the two cases are not told apart.
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> articleId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
              "ArticleId", reader)
          1 -> articleGuid = this.nullableStringAdapter.fromJson(reader)
          2 -> description = this.nullableStringAdapter.fromJson(reader)
          3 -> largeDescription = this.nullableStringAdapter.fromJson(reader)
          4 -> descriptionDetail = this.nullableStringAdapter.fromJson(reader)
          5 -> image = this.nullableStringAdapter.fromJson(reader)
          6 -> imageDetail = this.nullableStringAdapter.fromJson(reader)
          7 -> imageBackground = this.nullableStringAdapter.fromJson(reader)
          8 -> position = this.nullableIntAdapter.fromJson(reader)
          // A JSON null for Translations throws here at once, while a missing Translations key
          // only throws after the loop, so both cases fail.
          9 -> translations = this.listOfTranslationResponseDTOAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("translations", "Translations", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue skips the whole value, including nested objects or arrays, which leaves
            // the reader on the next name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Missing required keys throw here with both the property name and the JSON name, so a
      // response without ArticleId or Translations never yields a DTO; an empty Translations array
      // is still accepted.
      return ArticleResponseDTO(
          articleId = articleId ?: throw Util.missingProperty("articleId", "ArticleId", reader),
          articleGuid = articleGuid,
          description = description,
          largeDescription = largeDescription,
          descriptionDetail = descriptionDetail,
          image = image,
          imageDetail = imageDetail,
          imageBackground = imageBackground,
          position = position,
          translations = translations ?: throw Util.missingProperty("translations", "Translations",
              reader),
      )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleResponseDTO?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ArticleId")
      this.longAdapter.toJson(writer, value_.articleId)
      writer.name("ArticleGuid")
      this.nullableStringAdapter.toJson(writer, value_.articleGuid)
      writer.name("Description")
      this.nullableStringAdapter.toJson(writer, value_.description)
      writer.name("LargeDescription")
      this.nullableStringAdapter.toJson(writer, value_.largeDescription)
      writer.name("DescriptionDetail")
      this.nullableStringAdapter.toJson(writer, value_.descriptionDetail)
      writer.name("Image")
      this.nullableStringAdapter.toJson(writer, value_.image)
      writer.name("ImageDetail")
      this.nullableStringAdapter.toJson(writer, value_.imageDetail)
      writer.name("ImageBackground")
      this.nullableStringAdapter.toJson(writer, value_.imageBackground)
      writer.name("Position")
      this.nullableIntAdapter.toJson(writer, value_.position)
      writer.name("Translations")
      this.listOfTranslationResponseDTOAdapter.toJson(writer, value_.translations)
      writer.endObject()
    }
}
