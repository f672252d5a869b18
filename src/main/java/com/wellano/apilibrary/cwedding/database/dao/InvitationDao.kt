package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellano.apilibrary.cwedding.entity.Invitation

@Dao
interface InvitationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInvitationList(data: java.util.ArrayList<Invitation>)

    @Query("Delete from Invitation where application_id = :applicationID")
    fun deleteAllByApplicationID(applicationID: String)

    @Query("Select * from Invitation where application_id = :applicationID order by localID")
    fun getInvitationListByApplicationID(applicationID: String): List<Invitation>

    /**
     * Guest search: the keyword may be any part of the name, phone, e-mail, address or note.
     */
    @Query("Select * from Invitation where application_id = :applicationID and (name LIKE '%' || :keyword || '%' or tel LIKE '%' || :keyword || '%' or email LIKE '%' || :keyword || '%' or address LIKE '%' || :keyword || '%' or note LIKE '%' || :keyword || '%') order by localID")
    fun getInvitationListLikeKeyword(applicationID: String, keyword: String): List<Invitation>

    /**
     * Gift search: the keyword may be any part of the guest name or of the gift.
     */
    @Query("Select * from Invitation where application_id = :applicationID and (name LIKE '%' || :keyword || '%' or gift LIKE '%' || :keyword || '%') order by localID")
    fun getInvitationGiftListLikeKeyword(applicationID: String, keyword: String): List<Invitation>
}
