/*
 * Stores ExtraData key/value rows and upserts the single row keyed "OfficalPlan".
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ExtraDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExtraData(data: com.wellano.apilibrary.cwedding.entity.ExtraData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateExtraData(extraData: com.wellano.apilibrary.cwedding.entity.ExtraData)


    // 加入方案
    @Transaction
    fun insertOfficalPlan(extraData: com.wellano.apilibrary.cwedding.entity.ExtraData) {
        // Runs the lookup and the write in one transaction, so they apply together.
        val extra = getOfficalPlan("OfficalPlan")
        if (extra == null) {
            // Forces the key so later lookups find this row whatever key the caller had set.
            extraData.keyname = "OfficalPlan"
            insertExtraData(extraData)
        } else {
            // Only the value is copied onto the stored row; the other fields of extraData are
            // ignored.
            extra.value = extraData.value
            updateExtraData(extra)
        }
    }

    /**
     * When several rows share one key, the highest value by SQLite ordering comes first, and Room
     * returns that row.
     */
    @Query("Select * from ExtraData where keyname=:keyname order by value desc")
    fun getOfficalPlan(keyname: String): com.wellano.apilibrary.cwedding.entity.ExtraData?

}
