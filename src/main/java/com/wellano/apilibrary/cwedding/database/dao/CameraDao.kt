/*
 * Holds one Camera row per event. Because application_id is the primary key, the REPLACE insert
 * overwrites that event's row, and the delete clears it.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.Camera

@Dao
interface CameraDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCamera(data: Camera)

    @Query("Delete from Camera where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
