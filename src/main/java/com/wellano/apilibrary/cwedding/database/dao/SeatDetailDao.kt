/*
 * Writes an event's SeatDetail rows as a list with REPLACE and deletes them all by application_id;
 * a row whose localID is null is always added as new.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.SeatDetail

@Dao
interface SeatDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeatDetailList(data: java.util.ArrayList<SeatDetail>)

    @Query("Delete from SeatDetail where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
