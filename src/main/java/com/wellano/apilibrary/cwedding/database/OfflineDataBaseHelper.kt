/*
 * Builds a second Room database in the file "OfflineDataBase" for the OffLineDatabase class,
 * following the same pattern as the main helper. It is a lazy singleton whose two builders
 * register the same Cwedding migrations 1→2 through 11→12 and differ only in allowing main-thread
 * queries. Each call rebuilds the database and replaces the stored instance.
 */
package com.wellano.apilibrary.cwedding.database

import android.content.Context

import androidx.room.Room

class OfflineDataBaseHelper private constructor() {

    companion object {
        /**
         * Only Instance is exposed, so Java callers reach it through Companion.getInstance().
         */
        val Instance: OfflineDataBaseHelper by lazy { OfflineDataBaseHelper() }
    }

    private var offLineDatabase: OffLineDatabase? = null

    /**
     * Reuses the main database's migration objects, so a change to any of them also changes how
     * this file upgrades.
     */
    fun initial(context: Context): OffLineDatabase {
        offLineDatabase = Room.databaseBuilder(
            context.applicationContext,
            OffLineDatabase::class.java, "OfflineDataBase"
        )
            .addMigrations(CweddingMIGRATION_1_2)
            .addMigrations(CweddingMIGRATION_2_3)
            .addMigrations(CweddingMIGRATION_3_4)
            .addMigrations(CweddingMIGRATION_4_5)
            .addMigrations(CweddingMIGRATION_5_6)
            .addMigrations(CweddingMIGRATION_6_7)
            .addMigrations(CweddingMIGRATION_7_8)
            .addMigrations(CweddingMIGRATION_8_9)
            .addMigrations(CweddingMIGRATION_9_10)
            .addMigrations(CweddingMIGRATION_10_11)
            .addMigrations(CweddingMIGRATION_11_12)
            .build()
        return offLineDatabase!!
    }

    /**
     * Identical to initial except that DAO calls may also run on the main thread.
     */
    fun initialAllowMainThread(context: Context): OffLineDatabase {
        offLineDatabase = Room.databaseBuilder(
            context.applicationContext,
            OffLineDatabase::class.java, "OfflineDataBase"
        )

            .addMigrations(CweddingMIGRATION_1_2)
            .addMigrations(CweddingMIGRATION_2_3)
            .addMigrations(CweddingMIGRATION_3_4)
            .addMigrations(CweddingMIGRATION_4_5)
            .addMigrations(CweddingMIGRATION_5_6)
            .addMigrations(CweddingMIGRATION_6_7)
            .addMigrations(CweddingMIGRATION_7_8)
            .addMigrations(CweddingMIGRATION_8_9)
            .addMigrations(CweddingMIGRATION_9_10)
            .addMigrations(CweddingMIGRATION_10_11)
            .addMigrations(CweddingMIGRATION_11_12)
            .allowMainThreadQueries()
            .build()

        return offLineDatabase!!
    }
}
