/*
 * Room data access for Category rows: replace-on-conflict inserts and updates, deletes by entity,
 * by id or of the whole table, and reads scoped by application_id and, in one lookup, by user.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(data: com.wellano.apilibrary.cwedding.entity.Category)

    /**
     * Updates the row whose primary key matches. REPLACE resolves any unique-constraint clash
     * during the update by removing the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategory(data: com.wellano.apilibrary.cwedding.entity.Category)

    @Transaction
    fun insertCategoryList(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Category>) {
        insertCategoryListWithoutTransaction(datas)
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryListWithoutTransaction(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Category>)

    @Delete
    fun delete(category: com.wellano.apilibrary.cwedding.entity.Category)

    /**
     * Issues one delete per element through the single-entity delete above; an empty list deletes
     * nothing.
     */
    @Delete
    fun delete(categoryList: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Category>) {
        for (category in categoryList) {
            delete(category)
        }
    }

    @Query("Select * from Category")
    fun getCategoryList(): List<com.wellano.apilibrary.cwedding.entity.Category>

    /**
     * A u_id of 0 marks a row shared by all users, so this matches either the caller's row or the
     * shared one. If both exist, Room returns the first row SQLite yields.
     */
    @Query("Select * from Category where application_id = :applicationID and (u_id = :u_id or u_id = 0)")
    fun getCategoryByApplicationID(applicationID: String, u_id: String): com.wellano.apilibrary.cwedding.entity.Category?

    @Query("Select * from Category where application_id = :primaryID")
    fun getCategoryListByID(primaryID: String): List<com.wellano.apilibrary.cwedding.entity.Category>

    /**
     * Both application_id and id must match, so an id belonging to another application deletes
     * nothing.
     */
    @Query("Delete from Category where application_id = :applicationID and id = :id")
    fun deleteByID(applicationID: String, id: String)

    @Query("Delete from Category ")
    fun deleteAllCategory()

}
