/*
 * Caches onboarding detail rows: a batch replaces rows with matching keys, a single row is
 * upserted, deleteAll clears the table and getOnboardingDetail reads every row.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.onboarding.entity.OnboardingDetailEntity

@Dao
interface OnboardingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(quotes: List<OnboardingDetailEntity>)

    @Query("SELECT * FROM onboardingDetail")
    suspend fun getOnboardingDetail(): List<OnboardingDetailEntity>

    @Query("DELETE FROM onboardingDetail")
    suspend fun deleteAll()

    /**
     * Updates an existing row with the same key in place rather than deleting and reinserting it.
     */
    @Transaction
    @Upsert
    suspend fun upsertAll(onboardingDetail: OnboardingDetailEntity)
}
