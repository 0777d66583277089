/*
 * Room entity for table user; a null id lets Room generate the key on insert.
 */
package com.quarevio.app.data.login.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val name: String,
    @ColumnInfo(name = "last_name")
    val lastName: String,
    val age: Int
)
