/*
 * Holds one general notification as Moshi reads it from JSON, with each property bound by @Json to
 * its key. Because generateAdapter is true, Moshi's codegen builds the adapter at compile time
 * instead of using reflection. Every top-level property is nullable with no default, so a key that
 * is absent or null is read as null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property names keep the JSON keys' capitals except screenParams, so callers read fields such as
 * dto.TitleNotification.
 */
@JsonClass(generateAdapter = true)
data class GeneralNotificationDTO(
    @Json(name = "ActivityAndroid") val ActivityAndroid: String?,
    @Json(name = "ClientId") val ClientId: String?,
    @Json(name = "DetailDescription") val DetailDescription: String?,
    @Json(name = "Link") val Link: String?,
    @Json(name = "MessageNotification") val MessageNotification: String?,
    @Json(name = "NotificationActionId") val NotificationActionId: String?,
    @Json(name = "NotificationActionName") val NotificationActionName: String?,
    @Json(name = "NotificationCategoryId") val NotificationCategoryId: String?,
    @Json(name = "NotificationCategoryName") val NotificationCategoryName: String?,
    @Json(name = "NotificationClientId") val NotificationClientId: String?,
    @Json(name = "NotificationScreenId") val NotificationScreenId: String?,
    @Json(name = "NotificationScreenName") val NotificationScreenName: String?,
    @Json(name = "NotificationTypeId") val NotificationTypeId: String?,
    @Json(name = "NotificationTypeName") val NotificationTypeName: String?,
    @Json(name = "TitleNotification") val TitleNotification: String?,
    @Json(name = "TypeNotification") val TypeNotification: String?,
    @Json(name = "UrlImage") val UrlImage: String?,
    @Json(name = "ViewControllerIos") val ViewControllerIos: String?,
    @Json(name = "Viewed") val Viewed: Boolean?,
    @Json(name = "BadgeNumber") val BadgeNumber: Int?,
    @Json(name = "ScreenParams") val screenParams: ScreenParams?
) {
    // Unlike the outer class, both fields here are non-null types, and the class has no
    // @JsonClass, so its adapter comes from whatever factory the Moshi instance provides.
    data class ScreenParams(
        @Json(name = "screenIdentifier") val screenIdentifier: String,
        @Json(name = "params") val params: Map<String, String>
    )
}
