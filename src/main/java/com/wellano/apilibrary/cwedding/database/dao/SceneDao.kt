/*
 * Stores, clears and lists the ScenePhoto rows of one event. A row with a null localID is always
 * added rather than replaced, even under REPLACE, and the read keeps insertion order.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.ScenePhoto

@Dao
interface SceneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScenePhotoList(data: java.util.ArrayList<ScenePhoto>)

    @Query("Delete from ScenePhoto where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)

    @Query("Select * from ScenePhoto where application_id = :applicationID order by localID")
    fun getScenePhotoListByApplicationID(applicationID: String): List<ScenePhoto>
}
