/*
 * Reads and writes AnswerDTO as JSON with the keys Active, Answer, Comment and SurveyAnswerId
 * through Moshi. Every field is nullable, so fromJson accepts missing keys or explicit nulls and
 * leaves the property null, and it skips unknown keys. toJson always writes all four keys,
 * emitting null for absent values, so round-tripping a sparse object adds explicit nulls.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnswerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Active", "Answer", "Comment",
      "SurveyAnswerId")

  /**
   * Active and Comment share this adapter; the boxed Boolean type lets a JSON null become a Kotlin
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answer")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "surveyAnswerId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AnswerDTO").append(')') }

  override fun fromJson(reader: JsonReader): AnswerDTO {
    var active: Boolean? = null
    var answer: String? = null
    var comment: Boolean? = null
    var surveyAnswerId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> active = this.nullableBooleanAdapter.fromJson(reader)
        1 -> answer = this.nullableStringAdapter.fromJson(reader)
        2 -> comment = this.nullableBooleanAdapter.fromJson(reader)
        3 -> surveyAnswerId = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding both the unknown name and its value lets parsing continue past fields this
          // DTO does not declare.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks are made; for example, {"Answer":"Yes"} yields AnswerDTO(null, "Yes",
    // null, null).
    return AnswerDTO(
        active = active,
        answer = answer,
        comment = comment,
        surveyAnswerId = surveyAnswerId
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Active")
    this.nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("Answer")
    this.nullableStringAdapter.toJson(writer, value_.answer)
    writer.name("Comment")
    this.nullableBooleanAdapter.toJson(writer, value_.comment)
    writer.name("SurveyAnswerId")
    this.nullableIntAdapter.toJson(writer, value_.surveyAnswerId)
    writer.endObject()
  }
}
