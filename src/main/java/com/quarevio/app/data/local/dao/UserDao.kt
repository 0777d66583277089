/*
 * Gives access to the user table: every user as an observed stream, one user by id, an insert that
 * replaces on conflict, and deletes of one row or all rows.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.quarevio.app.data.login.entity.UserEntity
import kotlinx.coroutines.flow.Flow

// Data Access Object
@Dao
interface UserDao {
    /**
     * Not suspend: the Flow emits the current list and emits again each time the user table
     * changes.
     */
    @Query("SELECT * FROM user")
    fun getUsers(): Flow<List<UserEntity>>

    @Query("SELECT * FROM user WHERE id = :id")
    suspend fun getUserById(id: Int): UserEntity?

    @Insert(onConflict = REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Delete
    suspend fun deleteUser(user: UserEntity)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
