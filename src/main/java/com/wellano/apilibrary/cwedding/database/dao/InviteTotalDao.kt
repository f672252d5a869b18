/*
 * Keeps each event's guest count summary as a single row keyed by application_id: the REPLACE
 * insert overwrites it, the select returns it, and the delete removes it, so a read after a delete
 * finds no row.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.InviteTotal

@Dao
interface InviteTotalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInviteTotal(data: InviteTotal)

    @Query("Delete from InviteTotal where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)

    @Query("Select * from InviteTotal where application_id = :applicationID")
    fun getInviteTotalByApplicationID(applicationID: String): InviteTotal
}
