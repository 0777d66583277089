/*
 * Stores grouper rows, which form a tree through grouperParent: top-level groupers have no parent,
 * and the child query limits a set of ids to those under one parent.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.GrouperEntity

@Dao
interface GrouperDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(groupers: List<GrouperEntity>)

    @Query("DELETE FROM grouper")
    suspend fun deleteAll()

    @Query("SELECT * FROM grouper")
    suspend fun getAll(): List<GrouperEntity>

    /**
     * Returns a list, which is empty when no row has that id.
     */
    @Query("SELECT * FROM grouper WHERE grouperId = :grouperId")
    suspend fun getGrouperById(grouperId: Long): List<GrouperEntity>

    @Query("select * from grouper where grouperId in (:groupersIds) and grouperParent=:parentGrouperId")
    suspend fun getGroupersByParentId(
        groupersIds: List<Long>,
        parentGrouperId: Long
    ): List<GrouperEntity>

    /**
     * Uses is NULL because a comparison with = NULL never matches in SQL.
     */
    @Query("select * from grouper where grouperId in (:groupersIds) and grouperParent is NULL")
    suspend fun getGroupersParentByIds(
        groupersIds: List<Long>,
    ): List<GrouperEntity>
}
