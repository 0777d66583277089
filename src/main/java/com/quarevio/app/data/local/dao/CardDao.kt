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
    @Query("SELECT * FROM card where card.card_number=:number")
    suspend fun getCard(number: Int): CardEntity

    /**
     * Highest id first.
     */
    @Query("SELECT * FROM card order by id desc")
    suspend fun getCards(): List<CardEntity>

    @Query("SELECT * FROM card where is_selected = 1")
    suspend fun getSelectedCard(): CardEntity

    @Query("SELECT * FROM card where  id = :id")
    suspend fun getCardById(id: Int): CardEntity

    /**
     * ABORT makes a clashing insert throw instead of overwriting. The returned value is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCard(card: CardEntity): Long

    @Delete
    suspend fun deleteCard(card: CardEntity)

    /**
     * Clears is_selected on every card row. Run it before updateCardSelection so that only one
     * card stays selected.
     */
    @Transaction
    @Query("UPDATE card SET is_selected = 0")
    suspend fun updateCardSelected(id: String)

    @Transaction
    @Query("UPDATE card SET is_selected = 1 where id = :id")
    suspend fun updateCardSelection(id: String)

    @Transaction
    @Query("DELETE FROM card")
    suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM card WHERE card.id = :id")
    suspend fun deleteById(id: String)
}
