/*
 * Brings any earlier schema of the wedding event database up to version 12 by wiping and
 * recreating it, not by altering tables. There are eleven Migration values, one for each step from
 * 1→2 to 11→12, and all of them share CweddingRebuild. Its migrate reads every user table name
 * from sqlite_master, drops each table, then runs the CREATE statements in CWEDDING_TABLES. Every
 * step ends in the same empty version 12 schema, so a chain such as 3→4 through 11→12 leaves
 * exactly what the last step made, and no row survives any step.
 */
package com.wellano.apilibrary.cwedding.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each value covers a single version step. Room joins steps into a path from the stored version to
 * the current one, so a database at any version from 1 to 11 needs every step from there up to
 * 11→12.
 */
val CweddingMIGRATION_1_2: Migration = CweddingRebuild(1, 2)
val CweddingMIGRATION_2_3: Migration = CweddingRebuild(2, 3)
val CweddingMIGRATION_3_4: Migration = CweddingRebuild(3, 4)
val CweddingMIGRATION_4_5: Migration = CweddingRebuild(4, 5)
val CweddingMIGRATION_5_6: Migration = CweddingRebuild(5, 6)
val CweddingMIGRATION_6_7: Migration = CweddingRebuild(6, 7)
val CweddingMIGRATION_7_8: Migration = CweddingRebuild(7, 8)
val CweddingMIGRATION_8_9: Migration = CweddingRebuild(8, 9)
val CweddingMIGRATION_9_10: Migration = CweddingRebuild(9, 10)
val CweddingMIGRATION_10_11: Migration = CweddingRebuild(10, 11)
val CweddingMIGRATION_11_12: Migration = CweddingRebuild(11, 12)

/**
 * The tables only hold copies of server data (events, their details) and of the plan kept in the
 * preferences, so each step drops the old tables and lays down the tables of version 12; the next
 * load fills them again. The statements are Room's own for the version 12 entities.
 */
private class CweddingRebuild(from: Int, to: Int) : Migration(from, to) {
    // Room runs this inside the upgrade transaction, so an exception from any DROP or CREATE stops
    // the step before it is committed.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Names are gathered first and dropped only after use has closed the cursor, because
        // SQLite refuses to drop a table while a read statement is still pending.
        val tables = ArrayList<String>()
        // The three tables left out are system tables. SQLite rejects dropping sqlite_sequence,
        // android_metadata holds the Android locale, and room_master_table keeps Room's schema
        // identity hash. Any other table, including one absent from version 12, is dropped and not
        // recreated.
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')").use { cursor ->
            while (cursor.moveToNext()) tables.add(cursor.getString(0))
        }
        // Backticks make each name parse as an identifier, whatever word it is, and IF EXISTS
        // makes a repeated name harmless.
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        // Lays down the 17 version 12 tables on the now empty schema. Room then checks them
        // against its entities and throws if a column, type or key differs.
        CWEDDING_TABLES.forEach { db.execSQL(it) }
    }
}

private val CWEDDING_TABLES = listOf(
    "CREATE TABLE IF NOT EXISTS `AppInfo` (`application_id` TEXT NOT NULL, `app_type` TEXT, `coverUrl` TEXT, `coverDefault` TEXT, `title` TEXT, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`application_id`))",
    "CREATE TABLE IF NOT EXISTS `Category` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `u_id` TEXT, `id` TEXT, `name` TEXT, `check` TEXT, `sort` TEXT, `type` TEXT, `plansJson` TEXT)",
    "CREATE TABLE IF NOT EXISTS `Plan` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `localCategoryID` INTEGER, `application_id` TEXT, `u_id` TEXT, `planID` TEXT, `categoryID` TEXT, `name` TEXT, `check` TEXT, `sort` TEXT, `type` TEXT, `date` TEXT, `budget` TEXT, `cost` TEXT, `note` TEXT, `address` TEXT, `addressImgurl` TEXT, `addressLatitude` TEXT, `addressLongitude` TEXT, `editTime` TEXT)",
    "CREATE TABLE IF NOT EXISTS `ExtraData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyname` TEXT, `value` TEXT)",
    "CREATE TABLE IF NOT EXISTS `Photosticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `sticker_main_id` TEXT, `name` TEXT, `photo` TEXT, `photoThumb` TEXT, `play` TEXT, `dayCode` TEXT, `cloudPrint` TEXT)",
    "CREATE TABLE IF NOT EXISTS `PhotostickerWithoutLogin` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `photostickerID` TEXT)",
    "CREATE TABLE IF NOT EXISTS `Information` (`application_id` TEXT NOT NULL, `backgroundImageUrl` TEXT, `backgroundImageOriUrl` TEXT, `menuitemJson` TEXT, `permissionJson` TEXT, `pickupJson` TEXT, `dropoffJson` TEXT, `stayJson` TEXT, `bridegroomSalutationJson` TEXT, `brideSalutationJson` TEXT, `bridegroomRelation` TEXT, `brideRelation` TEXT, `imageData` TEXT, `imageDataThumb` TEXT, `imageDataOri` TEXT, `imageDataOriThumb` TEXT, `combineBackgroundImage` TEXT, `combineBackgroundImageOri` TEXT, `fileType` TEXT, `title` TEXT, `startTime` TEXT, `name` TEXT, `location` TEXT, `address` TEXT, `logo` TEXT, `logoOri` TEXT, `code` TEXT, `codeImg` TEXT, PRIMARY KEY(`application_id`))",
    "CREATE TABLE IF NOT EXISTS `Message` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `messageID` TEXT, `name` TEXT, `content` TEXT, `fileType` TEXT, `fileUrl` TEXT, `imgUrlThumb` TEXT, `whisper` TEXT, `reply` TEXT, `insertTime` TEXT, `updateTime` TEXT)",
    "CREATE TABLE IF NOT EXISTS `News` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `newsID` TEXT, `show` TEXT, `type` TEXT, `mainTitle` TEXT, `subTitle` TEXT, `content` TEXT, `imgUrl` TEXT, `imgUrlThumb` TEXT, `updateTime` TEXT)",
    "CREATE TABLE IF NOT EXISTS `Album` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `albumID` TEXT, `name` TEXT, `imgUrl` TEXT)",
    "CREATE TABLE IF NOT EXISTS `AlbumPhoto` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `albumID` TEXT, `photo` TEXT, `photoThumb` TEXT)",
    "CREATE TABLE IF NOT EXISTS `SeatInfo` (`application_id` TEXT NOT NULL, `seatJson` TEXT, `seatImageUrl` TEXT, PRIMARY KEY(`application_id`))",
    "CREATE TABLE IF NOT EXISTS `SeatDetail` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `seatID` TEXT, `seatName` TEXT, `locationX` TEXT, `locationY` TEXT, `locationWidth` TEXT, `locationHeight` TEXT, `inviteID` TEXT, `name` TEXT, `checkIn` TEXT, `total` TEXT, `nonvegetarian` TEXT, `vegetarian` TEXT, `children` TEXT)",
    "CREATE TABLE IF NOT EXISTS `InviteTotal` (`application_id` TEXT NOT NULL, `total` TEXT, `repliedCount` TEXT, `unchecked` TEXT, `checked` TEXT, `nonvegetarian` TEXT, `vegetarian` TEXT, `children` TEXT, PRIMARY KEY(`application_id`))",
    "CREATE TABLE IF NOT EXISTS `Invitation` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `inviteID` TEXT, `name` TEXT, `relation` TEXT, `relationName` TEXT, `salutationID` TEXT, `salutation` TEXT, `agree` TEXT, `checkIn` TEXT, `inviteCard` TEXT, `gift` TEXT, `nonvegetarian` TEXT, `vegetarian` TEXT, `children` TEXT, `tel` TEXT, `email` TEXT, `address` TEXT, `note` TEXT, `checked` TEXT)",
    "CREATE TABLE IF NOT EXISTS `Camera` (`application_id` TEXT NOT NULL, `frameJson` TEXT, PRIMARY KEY(`application_id`))",
    "CREATE TABLE IF NOT EXISTS `ScenePhoto` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `application_id` TEXT, `sceneID` TEXT, `photo` TEXT, `photoThumb` TEXT)",
)
