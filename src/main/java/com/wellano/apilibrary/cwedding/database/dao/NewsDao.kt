package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.News

@Dao
interface NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewsList(data: java.util.ArrayList<News>)

    @Query("Delete from News where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)

    /**
     * Everything the event has, hidden news included: what its owners see.
     */
    @Query("Select * from News where application_id = :applicationID order by localID")
    fun getNewsListWithPermission(applicationID: String): List<News>

    /**
     * Only the news marked shown (show = "1"): what guests see.
     */
    @Query("Select * from News where application_id = :applicationID and show = '1' order by localID")
    fun getNewsListWithoutPermission(applicationID: String): List<News>
}
