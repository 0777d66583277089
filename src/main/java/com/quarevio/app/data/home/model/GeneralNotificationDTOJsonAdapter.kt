/*
 * Converts between JSON objects and GeneralNotificationDTO using Moshi, with all 21 properties
 * treated as optional. Reading walks the object once and matches each key against a fixed options
 * table by index. It stores each value into a local and builds the DTO after the object closes.
 * Writing emits the same 21 keys in the same order through the same delegate adapters. The options
 * table, the when branches in fromJson and the name calls in toJson must stay aligned by position
 * and spelling so that a written object reads back the same. The delegate adapters are looked up
 * once, at construction, and reused for every call.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only during construction to look up the four delegate adapters; it is
 * not kept as a field.
 */
class GeneralNotificationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralNotificationDTO>() {
    /**
     * The order of names here defines the index that selectName returns, so "ActivityAndroid" is 0
     * and "ScreenParams" is 20. Inserting or reordering a name shifts every later branch in
     * fromJson. Matching is exact, so a key spelled "screenParams" would fall through to the
     * unknown-name branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ActivityAndroid",
        "ClientId", "DetailDescription", "Link", "MessageNotification",
        "NotificationActionId", "NotificationActionName", "NotificationCategoryId",
        "NotificationCategoryName", "NotificationClientId", "NotificationScreenId",
        "NotificationScreenName", "NotificationTypeId", "NotificationTypeName",
        "TitleNotification", "TypeNotification", "UrlImage", "ViewControllerIos",
        "Viewed", "BadgeNumber", "ScreenParams")

    /**
     * One String? adapter serves all eighteen text fields at indexes 0 to 17. The third argument
     * is only a field name Moshi can use in its messages, here the first property that uses the
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ActivityAndroid")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null reads as null; the primitive
     * boolean type would reject it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "Viewed")

    /**
     * Boxed Int for the same reason as Viewed: a null or absent BadgeNumber must be representable
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "BadgeNumber")

    /**
     * The label "screenParams" follows the Kotlin property name, not the JSON key "ScreenParams";
     * it has no effect on which key is matched.
     */
    private val nullableScreenParamsAdapter: JsonAdapter<GeneralNotificationDTO.ScreenParams?> =
        moshi.adapter(GeneralNotificationDTO.ScreenParams::class.java, emptySet(),
            "screenParams")

    /**
     * The capacity of 44 is the exact length of "GeneratedJsonAdapter(GeneralNotificationDTO)": 21
     * + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GeneralNotificationDTO").append(')')
    }

    /**
     * Every field starts as null and stays null if its key is absent or its value is JSON null, so
     * an empty object {} yields a DTO with every property null. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GeneralNotificationDTO {
        var activityAndroid: String? = null
        var clientId: String? = null
        var detailDescription: String? = null
        var link: String? = null
        var messageNotification: String? = null
        var notificationActionId: String? = null
        var notificationActionName: String? = null
        var notificationCategoryId: String? = null
        var notificationCategoryName: String? = null
        var notificationClientId: String? = null
        var notificationScreenId: String? = null
        var notificationScreenName: String? = null
        var notificationTypeId: String? = null
        var notificationTypeName: String? = null
        var titleNotification: String? = null
        var typeNotification: String? = null
        var urlImage: String? = null
        var viewControllerIos: String? = null
        var viewed: Boolean? = null
        var badgeNumber: Int? = null
        var screenParams: GeneralNotificationDTO.ScreenParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> activityAndroid = nullableStringAdapter.fromJson(reader)
                1 -> clientId = nullableStringAdapter.fromJson(reader)
                2 -> detailDescription = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> messageNotification = nullableStringAdapter.fromJson(reader)
                5 -> notificationActionId = nullableStringAdapter.fromJson(reader)
                6 -> notificationActionName = nullableStringAdapter.fromJson(reader)
                7 -> notificationCategoryId = nullableStringAdapter.fromJson(reader)
                8 -> notificationCategoryName = nullableStringAdapter.fromJson(reader)
                9 -> notificationClientId = nullableStringAdapter.fromJson(reader)
                10 -> notificationScreenId = nullableStringAdapter.fromJson(reader)
                11 -> notificationScreenName = nullableStringAdapter.fromJson(reader)
                12 -> notificationTypeId = nullableStringAdapter.fromJson(reader)
                13 -> notificationTypeName = nullableStringAdapter.fromJson(reader)
                14 -> titleNotification = nullableStringAdapter.fromJson(reader)
                15 -> typeNotification = nullableStringAdapter.fromJson(reader)
                16 -> urlImage = nullableStringAdapter.fromJson(reader)
                17 -> viewControllerIos = nullableStringAdapter.fromJson(reader)
                18 -> viewed = nullableBooleanAdapter.fromJson(reader)
                19 -> badgeNumber = nullableIntAdapter.fromJson(reader)
                20 -> screenParams = nullableScreenParamsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name and its value are consumed together; skipValue also skips a
                    // nested object or array whole. Without both calls the next selectName would
                    // land on the leftover value instead of a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any enclosing
        // adapter.
        reader.endObject()
        // Arguments are passed by name, so their order here does not matter. The DTO's property
        // for the "ScreenParams" key is screenParams, while the others keep the JSON key's
        // spelling.
        return GeneralNotificationDTO(
            ActivityAndroid = activityAndroid,
            ClientId = clientId,
            DetailDescription = detailDescription,
            Link = link,
            MessageNotification = messageNotification,
            NotificationActionId = notificationActionId,
            NotificationActionName = notificationActionName,
            NotificationCategoryId = notificationCategoryId,
            NotificationCategoryName = notificationCategoryName,
            NotificationClientId = notificationClientId,
            NotificationScreenId = notificationScreenId,
            NotificationScreenName = notificationScreenName,
            NotificationTypeId = notificationTypeId,
            NotificationTypeName = notificationTypeName,
            TitleNotification = titleNotification,
            TypeNotification = typeNotification,
            UrlImage = urlImage,
            ViewControllerIos = viewControllerIos,
            Viewed = viewed,
            BadgeNumber = badgeNumber,
            screenParams = screenParams
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeneralNotificationDTO?) {
        // A null DTO is rejected with NullPointerException; callers that may hold null must use
        // the adapter wrapped by nullSafe(), which writes JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; with serializeNulls off on the Moshi
        // writer, a null value makes the writer drop its pending name as well.
        writer.beginObject()
        writer.name("ActivityAndroid")
        nullableStringAdapter.toJson(writer, value_.ActivityAndroid)
        writer.name("ClientId")
        nullableStringAdapter.toJson(writer, value_.ClientId)
        writer.name("DetailDescription")
        nullableStringAdapter.toJson(writer, value_.DetailDescription)
        writer.name("Link")
        nullableStringAdapter.toJson(writer, value_.Link)
        writer.name("MessageNotification")
        nullableStringAdapter.toJson(writer, value_.MessageNotification)
        writer.name("NotificationActionId")
        nullableStringAdapter.toJson(writer, value_.NotificationActionId)
        writer.name("NotificationActionName")
        nullableStringAdapter.toJson(writer, value_.NotificationActionName)
        writer.name("NotificationCategoryId")
        nullableStringAdapter.toJson(writer, value_.NotificationCategoryId)
        writer.name("NotificationCategoryName")
        nullableStringAdapter.toJson(writer, value_.NotificationCategoryName)
        writer.name("NotificationClientId")
        nullableStringAdapter.toJson(writer, value_.NotificationClientId)
        writer.name("NotificationScreenId")
        nullableStringAdapter.toJson(writer, value_.NotificationScreenId)
        writer.name("NotificationScreenName")
        nullableStringAdapter.toJson(writer, value_.NotificationScreenName)
        writer.name("NotificationTypeId")
        nullableStringAdapter.toJson(writer, value_.NotificationTypeId)
        writer.name("NotificationTypeName")
        nullableStringAdapter.toJson(writer, value_.NotificationTypeName)
        writer.name("TitleNotification")
        nullableStringAdapter.toJson(writer, value_.TitleNotification)
        writer.name("TypeNotification")
        nullableStringAdapter.toJson(writer, value_.TypeNotification)
        writer.name("UrlImage")
        nullableStringAdapter.toJson(writer, value_.UrlImage)
        writer.name("ViewControllerIos")
        nullableStringAdapter.toJson(writer, value_.ViewControllerIos)
        writer.name("Viewed")
        nullableBooleanAdapter.toJson(writer, value_.Viewed)
        writer.name("BadgeNumber")
        nullableIntAdapter.toJson(writer, value_.BadgeNumber)
        // Written under the capitalized key so that the options table in fromJson matches it on
        // the way back in.
        writer.name("ScreenParams")
        nullableScreenParamsAdapter.toJson(writer, value_.screenParams)
        writer.endObject()
    }
}
