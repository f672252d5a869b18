/*
 * Room data access for Photosticker rows, nearly all scoped by application_id. It provides
 * replace-on-conflict inserts; reads filtered by sticker_main_id or by a name keyword and sorted
 * by id; and deletes by id, by application or of the whole table.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PhotostickerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotosticker(data: com.wellano.apilibrary.cwedding.entity.Photosticker)

    /**
     * Transaction wrapper so the list is inserted as one unit.
     */
    @Transaction
    fun insertPhotostickerList(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Photosticker>) {
        insertPhotostickerListWithoutTransaction(datas)
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotostickerListWithoutTransaction(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Photosticker>)

    @Query("Select * from Photosticker where application_id = :applicationID and sticker_main_id=:photostickerID order by id")
    fun getPhotostickerListByApplicationID(
        applicationID: String,
        photostickerID: String
    ): List<com.wellano.apilibrary.cwedding.entity.Photosticker>

    /**
     * Same query as the list version, but Room returns only the first row (the one with the lowest
     * id), or null if nothing matches.
     */
    @Query("Select * from Photosticker where application_id = :applicationID and sticker_main_id=:photostickerID order by id")
    fun getPhotostickerByApplicationID(
        applicationID: String,
        photostickerID: String
    ): com.wellano.apilibrary.cwedding.entity.Photosticker?

    @Query("Select * from Photosticker where application_id = :applicationID order by id")
    fun getPhotostickerListByApplicationID(applicationID: String): List<com.wellano.apilibrary.cwedding.entity.Photosticker>

    /**
     * Concatenation builds the pattern %keyword%, so "love" matches "Lovely" under SQLite's
     * default ASCII case-insensitive LIKE. A % or _ inside keyword acts as a wildcard, and an
     * empty keyword matches every non-null name.
     */
    @Query("Select * from Photosticker where application_id = :applicationID and name LIKE '%' || :keyword || '%'  order by id")
    fun getPhotostickerListLikeKeyword(
        applicationID: String,
        keyword: String
    ): List<com.wellano.apilibrary.cwedding.entity.Photosticker>

    @Query("Delete from Photosticker where application_id = :applicationID and id = :id")
    fun deleteByID(applicationID: String, id: String)

    /**
     * Clears one application's stickers and leaves other applications' rows in place.
     */
    @Query("Delete from Photosticker where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)


    @Query("Delete from Photosticker")
    fun deleteAllPhotosticker()
}
