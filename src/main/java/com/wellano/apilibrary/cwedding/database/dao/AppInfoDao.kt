/*
 * Room data access for AppInfo rows: single and bulk inserts that overwrite rows with the same
 * primary key, a full clear, and lookups by application_id and app_type.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AppInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: com.wellano.apilibrary.cwedding.entity.AppInfo)

    /**
     * Wraps insertAllAppinfo in a Room transaction, so the whole list is written as one unit.
     */
    @Transaction
    fun insertAll(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.AppInfo>) {
        insertAllAppinfo(datas)
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.AppInfo>)

    @Query("DELETE FROM AppInfo")
    fun deleteAll()

    /**
     * This property getter runs the query on every access; the list is not cached.
     */
    @get:Query("Select * from AppInfo")
    val appInfoList: List<com.wellano.apilibrary.cwedding.entity.AppInfo>?

    @Query("Select * from AppInfo where application_id == :applicationID")
    fun getAppInfoByApplicationID(applicationID: String): com.wellano.apilibrary.cwedding.entity.AppInfo?

    @Query("Select * from AppInfo where app_type == :mine")
    fun getAppInfoIsMine(mine: String = "mine"): List<com.wellano.apilibrary.cwedding.entity.AppInfo>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAppinfo(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.AppInfo>)

    /**
     * Returns a row only when both the id and the type match, otherwise null.
     */
    @Query("Select * from AppInfo where application_id == :applicationID and app_type == :apptype  ")
    fun isApplicationOwner(
        applicationID: String,
        apptype: String
    ): com.wellano.apilibrary.cwedding.entity.AppInfo?

}
