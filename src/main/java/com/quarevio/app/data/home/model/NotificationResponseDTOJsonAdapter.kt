/*
 * Converts a notification JSON object with capitalised keys to and from NotificationResponseDTO,
 * using Moshi's streaming reader and writer. The constructor asks the Moshi instance once for one
 * nested adapter per value type, and those adapters are shared by every field of that type.
 * fromJson reads names in whatever order they arrive, matches each against a fixed options table
 * by index, and stores the value in a nullable local. The DTO is built only after the closing
 * brace. toJson writes all twenty-two keys in one fixed order and hands each value to the matching
 * nested adapter.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationResponseDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson depend on this order. Inserting or reordering a name means renumbering the
   * matching branches. Matching is exact and case-sensitive, so a key such as "viewed" gets -1 and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActivityAndroid", "ClientId",
      "DetailDescription", "Link", "MessageNotification", "NotificationActionId",
      "NotificationActionName", "NotificationCategoryId", "NotificationCategoryName",
      "NotificationClientId", "NotificationScreenId", "NotificationScreenName",
      "NotificationTypeId", "NotificationTypeName", "TitleNotification", "TypeNotification",
      "UrlImage", "VersionAppMin", "ViewControllerIos", "Viewed", "BadgeNumber", "ScreenParams")

  /**
   * One String? adapter serves every text field. The last argument is only a label that Moshi uses
   * in error messages for this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityAndroid")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which turns a JSON null into
   * null rather than failing the way a primitive int adapter would. It is shared by all seven
   * numeric fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "clientId")

  /**
   * The Boolean is boxed for the same reason, and this adapter is used only for Viewed.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "viewed")

  /**
   * The nested ScreenParams object is delegated to whichever adapter Moshi resolves for
   * ScreenParamsDTO.
   */
  private val nullableScreenParamsDTOAdapter: JsonAdapter<NotificationResponseDTO.ScreenParamsDTO?> = moshi.adapter(NotificationResponseDTO.ScreenParamsDTO::class.java,
      emptySet(), "screenParams")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NotificationResponseDTO").append(')') }

  /**
   * Any key may be missing, and a missing key leaves its local null. For example, {"Viewed":true}
   * yields a DTO with viewed = true and every other field null. If a key appears twice, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): NotificationResponseDTO {
    reader.beginObject()
    var activityAndroid: String? = null
    var clientId: Int? = null
    var detailDescription: String? = null
    var link: String? = null
    var messageNotification: String? = null
    var notificationActionId: Int? = null
    var notificationActionName: String? = null
    var notificationCategoryId: Int? = null
    var notificationCategoryName: String? = null
    var notificationClientId: Int? = null
    var notificationScreenId: Int? = null
    var notificationScreenName: String? = null
    var notificationTypeId: Int? = null
    var notificationTypeName: String? = null
    var titleNotification: String? = null
    var typeNotification: String? = null
    var urlImage: String? = null
    var versionAppMin: String? = null
    var viewControllerIos: String? = null
    var viewed: Boolean? = null
    var badgeNumber: Int? = null
    var screenParams: NotificationResponseDTO.ScreenParamsDTO? = null
    // hasNext turns false when the closing brace is next, which ends the loop.
    while (reader.hasNext()) {
      // On a match, selectName has already consumed the name, so each branch only reads the value.
      when (reader.selectName(this.options)) {
        0 -> activityAndroid = this.nullableStringAdapter.fromJson(reader)
        1 -> clientId = this.nullableIntAdapter.fromJson(reader)
        2 -> detailDescription = this.nullableStringAdapter.fromJson(reader)
        3 -> link = this.nullableStringAdapter.fromJson(reader)
        4 -> messageNotification = this.nullableStringAdapter.fromJson(reader)
        5 -> notificationActionId = this.nullableIntAdapter.fromJson(reader)
        6 -> notificationActionName = this.nullableStringAdapter.fromJson(reader)
        7 -> notificationCategoryId = this.nullableIntAdapter.fromJson(reader)
        8 -> notificationCategoryName = this.nullableStringAdapter.fromJson(reader)
        9 -> notificationClientId = this.nullableIntAdapter.fromJson(reader)
        10 -> notificationScreenId = this.nullableIntAdapter.fromJson(reader)
        11 -> notificationScreenName = this.nullableStringAdapter.fromJson(reader)
        12 -> notificationTypeId = this.nullableIntAdapter.fromJson(reader)
        13 -> notificationTypeName = this.nullableStringAdapter.fromJson(reader)
        14 -> titleNotification = this.nullableStringAdapter.fromJson(reader)
        15 -> typeNotification = this.nullableStringAdapter.fromJson(reader)
        16 -> urlImage = this.nullableStringAdapter.fromJson(reader)
        17 -> versionAppMin = this.nullableStringAdapter.fromJson(reader)
        18 -> viewControllerIos = this.nullableStringAdapter.fromJson(reader)
        19 -> viewed = this.nullableBooleanAdapter.fromJson(reader)
        20 -> badgeNumber = this.nullableIntAdapter.fromJson(reader)
        21 -> screenParams = this.nullableScreenParamsDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipName drops the unmatched key, and skipValue drops its whole
          // value, including any nested objects or arrays, so the reader ends up on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject requires the reader to sit at the closing brace, which holds only after the loop
    // has consumed every pair.
    reader.endObject()
    // No defaults are applied here, so a missing BadgeNumber or ScreenParams reaches the
    // constructor as null.
    return NotificationResponseDTO(
        activityAndroid = activityAndroid,
        clientId = clientId,
        detailDescription = detailDescription,
        link = link,
        messageNotification = messageNotification,
        notificationActionId = notificationActionId,
        notificationActionName = notificationActionName,
        notificationCategoryId = notificationCategoryId,
        notificationCategoryName = notificationCategoryName,
        notificationClientId = notificationClientId,
        notificationScreenId = notificationScreenId,
        notificationScreenName = notificationScreenName,
        notificationTypeId = notificationTypeId,
        notificationTypeName = notificationTypeName,
        titleNotification = titleNotification,
        typeNotification = typeNotification,
        urlImage = urlImage,
        versionAppMin = versionAppMin,
        viewControllerIos = viewControllerIos,
        viewed = viewed,
        badgeNumber = badgeNumber,
        screenParams = screenParams
    )
  }

  /**
   * Only a null DTO at the top level is refused. Null fields inside it are passed on to the
   * nullable nested adapters.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // These key strings must match the options table exactly, or fromJson would skip them and a
    // written object would not read back with its fields restored.
    writer.beginObject()
    writer.name("ActivityAndroid")
    this.nullableStringAdapter.toJson(writer, value_.activityAndroid)
    writer.name("ClientId")
    this.nullableIntAdapter.toJson(writer, value_.clientId)
    writer.name("DetailDescription")
    this.nullableStringAdapter.toJson(writer, value_.detailDescription)
    writer.name("Link")
    this.nullableStringAdapter.toJson(writer, value_.link)
    writer.name("MessageNotification")
    this.nullableStringAdapter.toJson(writer, value_.messageNotification)
    writer.name("NotificationActionId")
    this.nullableIntAdapter.toJson(writer, value_.notificationActionId)
    writer.name("NotificationActionName")
    this.nullableStringAdapter.toJson(writer, value_.notificationActionName)
    writer.name("NotificationCategoryId")
    this.nullableIntAdapter.toJson(writer, value_.notificationCategoryId)
    writer.name("NotificationCategoryName")
    this.nullableStringAdapter.toJson(writer, value_.notificationCategoryName)
    writer.name("NotificationClientId")
    this.nullableIntAdapter.toJson(writer, value_.notificationClientId)
    writer.name("NotificationScreenId")
    this.nullableIntAdapter.toJson(writer, value_.notificationScreenId)
    writer.name("NotificationScreenName")
    this.nullableStringAdapter.toJson(writer, value_.notificationScreenName)
    writer.name("NotificationTypeId")
    this.nullableIntAdapter.toJson(writer, value_.notificationTypeId)
    writer.name("NotificationTypeName")
    this.nullableStringAdapter.toJson(writer, value_.notificationTypeName)
    writer.name("TitleNotification")
    this.nullableStringAdapter.toJson(writer, value_.titleNotification)
    writer.name("TypeNotification")
    this.nullableStringAdapter.toJson(writer, value_.typeNotification)
    writer.name("UrlImage")
    this.nullableStringAdapter.toJson(writer, value_.urlImage)
    writer.name("VersionAppMin")
    this.nullableStringAdapter.toJson(writer, value_.versionAppMin)
    writer.name("ViewControllerIos")
    this.nullableStringAdapter.toJson(writer, value_.viewControllerIos)
    writer.name("Viewed")
    this.nullableBooleanAdapter.toJson(writer, value_.viewed)
    writer.name("BadgeNumber")
    this.nullableIntAdapter.toJson(writer, value_.badgeNumber)
    writer.name("ScreenParams")
    // ScreenParams is written as a nested object by its own adapter, or as a null value when
    // absent.
    this.nullableScreenParamsDTOAdapter.toJson(writer, value_.screenParams)
    writer.endObject()
  }
}
