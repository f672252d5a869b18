/*
 * Writes and clears one event's Album rows: a whole list goes in with REPLACE, and the delete
 * removes every row whose application_id matches.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.Album

@Dao
interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlbumList(data: java.util.ArrayList<Album>)

    @Query("Delete from Album where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
