/*
 * Stores and clears the photos of one event's albums: the list insert uses REPLACE, and the delete
 * removes all of that event's AlbumPhoto rows, whatever their albumID.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.AlbumPhoto

@Dao
interface AlbumPhotoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlbumPhotoList(data: java.util.ArrayList<AlbumPhoto>)

    @Query("Delete from AlbumPhoto where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
