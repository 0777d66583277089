/*
 * Reads and writes ArticleMenuResponseDTO as a JSON object with the keys ArticleId, IsUnique and
 * Groupers, passing each value to an adapter taken from Moshi at construction. fromJson accepts
 * the keys in any order, skips unknown ones and checks the required fields only at the end, while
 * toJson writes the three keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleMenuResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleMenuResponseDTO>() {
    /**
     * The positions in this list are the indexes selectName returns, so the when branches 0, 1 and
     * 2 must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ArticleId", "IsUnique", "Groupers")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "articleId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "isUnique")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), kotlin.collections.emptySet(),
      "groupers")

    /**
     * 44 is the exact length of the result: 21 characters of prefix, 22 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleMenuResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleMenuResponseDTO {
      var articleId: Long? = null
      var isUnique: Boolean? = null
      var groupers: List<Long>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          // A repeated key overwrites the earlier value, and an explicit null for ArticleId or
          // IsUnique throws rather than leaving the local unset.
          0 -> articleId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
              "ArticleId", reader)
          1 -> isUnique = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnique",
              "IsUnique", reader)
          2 -> groupers = this.nullableListOfLongAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A key that never appeared throws here, naming both the property and its JSON key; Groupers
      // simply stays null when absent.
      return ArticleMenuResponseDTO(
          articleId = articleId ?: throw Util.missingProperty("articleId", "ArticleId", reader),
          isUnique = isUnique ?: throw Util.missingProperty("isUnique", "IsUnique", reader),
          groupers = groupers,
      )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleMenuResponseDTO?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ArticleId")
      this.longAdapter.toJson(writer, value_.articleId)
      writer.name("IsUnique")
      this.booleanAdapter.toJson(writer, value_.isUnique)
      writer.name("Groupers")
      this.nullableListOfLongAdapter.toJson(writer, value_.groupers)
      writer.endObject()
    }
}
