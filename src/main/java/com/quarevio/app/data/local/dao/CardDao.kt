/*
 * Manages saved card rows: cards are inserted one at a time, listed, looked up by number or id,
 * and deleted. Selection is a flag: updateCardSelected clears it on all rows, updateCardSelection
 * sets it on one, and getSelectedCard reads the row that has it.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quarevio.app.data.card.entity.CardEntity

@Dao
interface CardDao {
    @Query("SELECT * FROM card where card.cardNumber=:number")
    suspend fun getCard(number: Int): CardEntity

    /**
     * The highest cardId comes first.
     */
    @Query("SELECT * FROM card order by cardId desc")
    suspend fun getCards(): List<CardEntity>

    @Query("SELECT * FROM card where isSelected = 1")
    suspend fun getSelectedCard(): CardEntity

    @Query("SELECT * FROM card where cardId = :id")
    suspend fun getCardById(id: Int): CardEntity

    /**
     * A card whose primary key is already stored makes the insert fail instead of replacing the
     * row; on success the new rowId is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCard(card: CardEntity): Long

    @Delete
    suspend fun deleteCard(card: CardEntity)

    /**
     * Clears isSelected on every card row. Run it before updateCardSelection so that only one
     * card stays selected.
     */
    @Transaction
    @Query("UPDATE card SET isSelected = 0")
    suspend fun updateCardSelected()

    @Transaction
    @Query("UPDATE card SET isSelected = 1 where cardId = :id")
    suspend fun updateCardSelection(id: String)

    @Transaction
    @Query("DELETE FROM card")
    suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM card WHERE card.cardId = :id")
    suspend fun deleteById(id: String)
}
