/*
 * Reads, in localID order, and clears the PhotostickerWithoutLogin rows of one event, each pairing
 * the event with a photostickerID; this interface declares no insert.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.PhotostickerWithoutLogin

@Dao
interface PhotostickerWithoutLoginDao {
    @Query("Select * from PhotostickerWithoutLogin where application_id = :applicationID order by localID")
    fun getPhotostickerListByApplicationID(applicationID: String): List<PhotostickerWithoutLogin>

    @Query("Delete from PhotostickerWithoutLogin where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)
}
