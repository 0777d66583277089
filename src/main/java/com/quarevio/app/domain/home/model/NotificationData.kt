package com.quarevio.app.domain.home.model

import java.io.Serializable

/**
 * One notification, from the notifications list or a push message. Serializable, so MainActivity
 * receives it as the "notificationData" extra of the push's intent.
 */
data class NotificationData(
    val activityAndroid: String? = null,
    val clientId: Int? = null,
    val detailDescription: String? = null,
    val link: String? = null,
    val messageNotification: String? = null,
    var notificationActionId: Int? = null,
    val notificationActionName: String? = null,
    val notificationCategoryId: Int? = null,
    val notificationCategoryName: String? = null,
    val notificationClientId: Int? = null,
    val notificationScreenId: Int? = null,
    val notificationScreenName: String? = null,
    val notificationTypeId: Int? = null,
    val notificationTypeName: String? = null,
    val titleNotification: String? = null,
    val typeNotification: String? = null,
    val urlImage: String? = null,
    val versionAppMin: String? = null,
    val viewControllerIos: String? = null,
    var viewed: Boolean? = null,
    val notificationSelection: Boolean = false,
    val isDeleteSelected: Boolean = false,
    val screenParams: ScreenParams? = null,
    val badgeNumber: Int? = null,
) : Serializable
