/*
 * Reads and writes RecipeDTO in its JSON form using Moshi's streaming reader and writer. Two
 * shared sub-adapters, one for boxed Int and one for String, decode and encode every field value.
 * The options table maps incoming key names to field slots. fromJson fills eleven locals in
 * whatever key order arrives and builds the DTO only after the object ends. toJson writes all
 * eleven keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecipeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeDTO>() {
  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * when branches in fromJson; for example, "SaborId" is index 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RecipeModelId", "RecetaId",
      "ClasificacionId", "PresentacionId", "MilkTypeId", "GrainKindId", "RecipeTypeId",
      "Descripcion", "SaborId", "UrlImagen", "DescripcionApp")

  /**
   * One adapter serves all eight Int fields, and the boxed Int type lets a JSON null come back as
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recipeModelId")

  /**
   * Serves the three String fields: descripcion, urlImagen and descripcionApp.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descripcion")

  /**
   * The capacity of 31 equals the label's exact length: 21 characters of prefix, 9 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RecipeDTO").append(')') }

  public override fun fromJson(reader: JsonReader): RecipeDTO {
    var recipeModelId: Int? = null
    var recetaId: Int? = null
    var clasificacionId: Int? = null
    var presentacionId: Int? = null
    var milkTypeId: Int? = null
    var grainKindId: Int? = null
    var recipeTypeId: Int? = null
    var descripcion: String? = null
    var saborId: Int? = null
    var urlImagen: String? = null
    var descripcionApp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is assigned twice, so the later value wins. A key that never
      // appears leaves its local at null.
      when (reader.selectName(options)) {
        0 -> recipeModelId = nullableIntAdapter.fromJson(reader)
        1 -> recetaId = nullableIntAdapter.fromJson(reader)
        2 -> clasificacionId = nullableIntAdapter.fromJson(reader)
        3 -> presentacionId = nullableIntAdapter.fromJson(reader)
        4 -> milkTypeId = nullableIntAdapter.fromJson(reader)
        5 -> grainKindId = nullableIntAdapter.fromJson(reader)
        6 -> recipeTypeId = nullableIntAdapter.fromJson(reader)
        7 -> descripcion = nullableStringAdapter.fromJson(reader)
        8 -> saborId = nullableIntAdapter.fromJson(reader)
        9 -> urlImagen = nullableStringAdapter.fromJson(reader)
        10 -> descripcionApp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1. Its name and its value, nested or not, are both consumed so
          // the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecipeDTO(
        recipeModelId = recipeModelId,
        recetaId = recetaId,
        clasificacionId = clasificacionId,
        presentacionId = presentacionId,
        milkTypeId = milkTypeId,
        grainKindId = grainKindId,
        recipeTypeId = recipeTypeId,
        descripcion = descripcion,
        saborId = saborId,
        urlImagen = urlImagen,
        descripcionApp = descripcionApp
    )
  }

  /**
   * Throws on a null DTO instead of writing JSON null. Null fields still pass through the nullable
   * adapters, and the writer's serializeNulls setting decides whether their keys appear.
   */
  public override fun toJson(writer: JsonWriter, value_: RecipeDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RecipeModelId")
    nullableIntAdapter.toJson(writer, value_.recipeModelId)
    writer.name("RecetaId")
    nullableIntAdapter.toJson(writer, value_.recetaId)
    writer.name("ClasificacionId")
    nullableIntAdapter.toJson(writer, value_.clasificacionId)
    writer.name("PresentacionId")
    nullableIntAdapter.toJson(writer, value_.presentacionId)
    writer.name("MilkTypeId")
    nullableIntAdapter.toJson(writer, value_.milkTypeId)
    writer.name("GrainKindId")
    nullableIntAdapter.toJson(writer, value_.grainKindId)
    writer.name("RecipeTypeId")
    nullableIntAdapter.toJson(writer, value_.recipeTypeId)
    writer.name("Descripcion")
    nullableStringAdapter.toJson(writer, value_.descripcion)
    writer.name("SaborId")
    nullableIntAdapter.toJson(writer, value_.saborId)
    writer.name("UrlImagen")
    nullableStringAdapter.toJson(writer, value_.urlImagen)
    writer.name("DescripcionApp")
    nullableStringAdapter.toJson(writer, value_.descripcionApp)
    writer.endObject()
  }
}
