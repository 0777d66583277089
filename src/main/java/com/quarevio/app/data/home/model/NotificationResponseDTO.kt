/*
 * Describes one notification as the server sends it, decoded with Moshi's Kotlin code generation.
 * Each PascalCase wire key maps by its @Json name to a camelCase property, and the nested
 * ScreenParams object is decoded by its own generated adapter.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with no default, so the generated adapter gives null for a key that
 * is absent or sent as null rather than failing the whole notification. Callers must null-check
 * each field, viewed and badgeNumber included.
 */
@JsonClass(generateAdapter = true)
data class NotificationResponseDTO(
    @Json(name = "ActivityAndroid") val activityAndroid: String?,
    @Json(name = "ClientId") val clientId: Int?,
    @Json(name = "DetailDescription") val detailDescription: String?,
    @Json(name = "Link") val link: String?,
    @Json(name = "MessageNotification") val messageNotification: String?,
    @Json(name = "NotificationActionId") val notificationActionId: Int?,
    @Json(name = "NotificationActionName") val notificationActionName: String?,
    @Json(name = "NotificationCategoryId") val notificationCategoryId: Int?,
    @Json(name = "NotificationCategoryName") val notificationCategoryName: String?,
    @Json(name = "NotificationClientId") val notificationClientId: Int?,
    @Json(name = "NotificationScreenId") val notificationScreenId: Int?,
    @Json(name = "NotificationScreenName") val notificationScreenName: String?,
    @Json(name = "NotificationTypeId") val notificationTypeId: Int?,
    @Json(name = "NotificationTypeName") val notificationTypeName: String?,
    @Json(name = "TitleNotification") val titleNotification: String?,
    @Json(name = "TypeNotification") val typeNotification: String?,
    @Json(name = "UrlImage") val urlImage: String?,
    @Json(name = "VersionAppMin") val versionAppMin: String?,
    @Json(name = "ViewControllerIos") val viewControllerIos: String?,
    @Json(name = "Viewed") val viewed: Boolean?,
    @Json(name = "BadgeNumber") val badgeNumber: Int?,
    @Json(name = "ScreenParams") val screenParams: ScreenParamsDTO?
) {
    // Pairs a target screen identifier with string-to-string arguments, held as a plain map so its
    // entries are not typed per screen.
    @JsonClass(generateAdapter = true)
    data class ScreenParamsDTO(
        @Json(name = "ScreenIdentifier") val screenIdentifier: String?,
        @Json(name = "Params") val params: Map<String, String>?
    )
}
