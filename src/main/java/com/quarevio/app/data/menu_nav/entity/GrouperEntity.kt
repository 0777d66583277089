package com.quarevio.app.data.menu_nav.entity

/**
 * grouperId is the only required field; every other value may be null.
 */
data class GrouperEntity (
    val grouperId: Long,
    val grouperGuid:String?,
    val description:String?,
    val image:String?,
    val imageBackground:String?,
    val grouperParent:Long?,
    val position: Int?
)
