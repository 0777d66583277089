/*
 * Converts JSON objects to and from MenuDriveV2ResponseDTO with Moshi, mapping the capitalized
 * JSON keys to Kotlin properties. The constructor gets one delegate adapter per property type from
 * the given Moshi instance. fromJson matches each key against the options table by index and
 * passes the value to the matching delegate, and toJson writes all seven keys in a fixed order.
 * Only Articles is required: a JSON null or a missing key throws, while every other field may stay
 * null. Unknown keys are skipped.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuDriveV2ResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuDriveV2ResponseDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches 0 to 6 in fromJson; reordering only one side would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Groupers", "Articles", "Presentations", "Modifiers",
      "ModifiersDetails", "Toppings", "CurrencyCode")

  /**
   * javaObjectType gives the boxed java.lang.Long, because list elements cannot be primitive
   * longs.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "groupersMenu")

  /**
   * The declared type is non-nullable, but the delegate can still return null for a JSON null,
   * which is why fromJson checks the result for Articles.
   */
  private val listOfArticleMenuResponseDTOAdapter: JsonAdapter<List<ArticleMenuResponseDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleMenuResponseDTO::class.java), emptySet(), "articlesMenu")

  private val nullableListOfPresentationMenuResponseDTOAdapter:
      JsonAdapter<List<PresentationMenuResponseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PresentationMenuResponseDTO::class.java), emptySet(), "presentations")

  private val nullableListOfModifierMenuResponseDTOAdapter:
      JsonAdapter<List<ModifierMenuResponseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ModifierMenuResponseDTO::class.java), emptySet(), "modifiers")

  private val nullableListOfModifierDetailMenuResponseDTOAdapter:
      JsonAdapter<List<ModifierDetailMenuResponseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ModifierDetailMenuResponseDTO::class.java), emptySet(), "modifiersDetails")

  private val nullableListOfToppingMenuResponseDTOAdapter:
      JsonAdapter<List<ToppingMenuResponseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ToppingMenuResponseDTO::class.java), emptySet(), "toppings")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currencyCode")

  /**
   * The capacity 44 is the exact result length: 21 characters for the prefix, 22 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MenuDriveV2ResponseDTO").append(')') }

  /**
   * Every local starts as null, so a key that never appears stays null; for Articles this is
   * caught after the loop.
   */
  override fun fromJson(reader: JsonReader): MenuDriveV2ResponseDTO {
    reader.beginObject()
    var groupersMenu: List<Long>? = null
    var articlesMenu: List<ArticleMenuResponseDTO>? = null
    var presentations: List<PresentationMenuResponseDTO>? = null
    var modifiers: List<ModifierMenuResponseDTO>? = null
    var modifiersDetails: List<ModifierDetailMenuResponseDTO>? = null
    var toppings: List<ToppingMenuResponseDTO>? = null
    var currencyCode: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> groupersMenu = nullableListOfLongAdapter.fromJson(reader)
        // This check covers an Articles key whose value is an explicit null.
        1 -> articlesMenu = listOfArticleMenuResponseDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articlesMenu", "Articles", reader)
        2 -> presentations = nullableListOfPresentationMenuResponseDTOAdapter.fromJson(reader)
        3 -> modifiers = nullableListOfModifierMenuResponseDTOAdapter.fromJson(reader)
        4 -> modifiersDetails = nullableListOfModifierDetailMenuResponseDTOAdapter.fromJson(reader)
        5 -> toppings = nullableListOfToppingMenuResponseDTOAdapter.fromJson(reader)
        6 -> currencyCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the loop
          // continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MenuDriveV2ResponseDTO(
        groupersMenu = groupersMenu,
        articlesMenu = articlesMenu ?: throw Util.missingProperty("articlesMenu", "Articles", reader),
        presentations = presentations,
        modifiers = modifiers,
        modifiersDetails = modifiersDetails,
        toppings = toppings,
        currencyCode = currencyCode,
    )
  }

  /**
   * Null optional fields are still passed to their nullable delegates; whether such a key is
   * written then depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MenuDriveV2ResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Groupers")
    nullableListOfLongAdapter.toJson(writer, value_.groupersMenu)
    writer.name("Articles")
    listOfArticleMenuResponseDTOAdapter.toJson(writer, value_.articlesMenu)
    writer.name("Presentations")
    nullableListOfPresentationMenuResponseDTOAdapter.toJson(writer, value_.presentations)
    writer.name("Modifiers")
    nullableListOfModifierMenuResponseDTOAdapter.toJson(writer, value_.modifiers)
    writer.name("ModifiersDetails")
    nullableListOfModifierDetailMenuResponseDTOAdapter.toJson(writer, value_.modifiersDetails)
    writer.name("Toppings")
    nullableListOfToppingMenuResponseDTOAdapter.toJson(writer, value_.toppings)
    writer.name("CurrencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
