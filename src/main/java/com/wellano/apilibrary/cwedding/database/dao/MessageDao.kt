/*
 * Loads, clears and reads an event's messages. Rows come back ordered by localID, which
 * AUTOINCREMENT raises with every insert, so the read follows insertion order and keeps the order
 * of the list that was inserted.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.Message

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessageList(data: java.util.ArrayList<Message>)

    @Query("Delete from Message where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)

    @Query("Select * from Message where application_id = :applicationID order by localID")
    fun getMessageListByApplicationID(applicationID: String): List<Message>
}
