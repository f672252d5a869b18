/*
 * Saves and reads the one Information row of an event; since application_id is the key, inserting
 * again with REPLACE overwrites the earlier row.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.Information

@Dao
interface InformationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Information)

    @Query("Select * from Information where application_id = :applicationID")
    fun getInformation(applicationID: String): Information
}
