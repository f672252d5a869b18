/*
 * Builds the app's main Room database in the file "CweddingDataBase4.0" and keeps the most
 * recently built instance in a lazily created singleton. Callers choose one of two builders. Both
 * register the same eleven schema migrations, 1→2 through 11→12, and differ only in whether
 * queries may run on the main thread. Each call builds a new database object and replaces the
 * stored reference, so callers should keep the returned value.
 */
package com.wellano.apilibrary.cwedding.database

import android.content.Context

import androidx.room.Room

class CweddingDataBaseHelper private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still create only
         * one helper.
         */
        val Instance: CweddingDataBaseHelper by lazy { CweddingDataBaseHelper() }
        /**
         * Both Instance and instance would compile to getInstance() on the JVM. This getter is
         * renamed to instance() and the function below to instanceOf() so the signatures do not
         * clash.
         */
        @get:JvmName("instance") val instance: CweddingDataBaseHelper get() = Instance
        @JvmName("instanceOf") fun getInstance() = Instance
    }

    private var cweddingDatabase: CweddingDatabase? = null

    /**
     * Uses the application context so the database holds no reference to an activity. Room runs
     * the registered migrations in sequence; for example, a file at version 9 runs 9→10, 10→11,
     * then 11→12.
     */
    fun initial(context: Context): CweddingDatabase {
        cweddingDatabase = Room.databaseBuilder(
            context.applicationContext,
            CweddingDatabase::class.java, "CweddingDataBase4.0"
        )
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_1_2)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_2_3)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_3_4)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_4_5)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_5_6)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_6_7)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_7_8)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_8_9)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_9_10)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_10_11)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_11_12)
            .build()
        // Cannot be null here because the field was assigned just above.
        return cweddingDatabase!!
    }

    /**
     * Same file and migrations as initial, plus allowMainThreadQueries, which stops Room from
     * throwing when a DAO call runs on the main thread.
     */
    fun initialAllowMainThread(context: Context): CweddingDatabase {
        cweddingDatabase = Room.databaseBuilder(
            context.applicationContext,
            com.wellano.apilibrary.cwedding.database.CweddingDatabase::class.java, "CweddingDataBase4.0"
        )
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_1_2)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_2_3)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_3_4)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_4_5)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_5_6)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_6_7)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_7_8)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_8_9)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_9_10)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_10_11)
            .addMigrations(com.wellano.apilibrary.cwedding.database.CweddingMIGRATION_11_12)
            .allowMainThreadQueries()
            .build()
        return cweddingDatabase!!
    }
}
