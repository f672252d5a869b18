/*
 * Room data access for Plan rows: replace-on-conflict inserts, plus reads by application_id that
 * can be limited to one user's rows and the shared ones.
 */
package com.wellano.apilibrary.cwedding.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlan(data: com.wellano.apilibrary.cwedding.entity.Plan)

    /**
     * Transaction wrapper so all plans in the list are inserted together.
     */
    @Transaction
    fun insertPlanList(datas: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Plan>) {
        insertPlanListWithoutTransaction(datas)
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlanListWithoutTransaction(users: java.util.ArrayList<com.wellano.apilibrary.cwedding.entity.Plan>)

    @Query("Select * from Plan")
    fun getPlanList(): List<com.wellano.apilibrary.cwedding.entity.Plan>

    /**
     * Rows with u_id 0 are shared, so the result holds both the user's plans and the shared plans
     * of that application.
     */
    @Query("Select * from Plan where application_id = :applicationID and (u_id = :u_id or u_id = 0)")
    fun getPlanListByApplicationID(
        applicationID: String,
        u_id: String
    ): List<com.wellano.apilibrary.cwedding.entity.Plan>

    /**
     * Same filter as above, but Room keeps only the first row returned, or null when nothing
     * matches.
     */
    @Query("Select * from Plan where application_id = :applicationID and (u_id = :u_id or u_id = 0)")
    fun getPlanByApplicationID(
        applicationID: String,
        u_id: String
    ): com.wellano.apilibrary.cwedding.entity.Plan?

    @Query("Select * from Plan where application_id = :primaryID")
    fun getPlanListByID(primaryID: String): List<com.wellano.apilibrary.cwedding.entity.Plan>

}
