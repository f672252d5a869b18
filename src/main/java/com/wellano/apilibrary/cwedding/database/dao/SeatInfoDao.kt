/*
 * Keeps one SeatInfo row per event, keyed by application_id: the REPLACE insert overwrites that
 * row and the delete removes it.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.SeatInfo

@Dao
interface SeatInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeatInfo(data: SeatInfo)

    @Query("Delete from SeatInfo where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
