package com.wellano.apilibrary.cwedding.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.wellano.apilibrary.cwedding.database.dao.CategoryDao;
import com.wellano.apilibrary.cwedding.database.dao.ExtraDao;
import com.wellano.apilibrary.cwedding.database.dao.PlanDao;
import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.ExtraData;
import com.wellano.apilibrary.cwedding.entity.Plan;

/**
 * The file "OfflineDataBase": a plan kept on the device without an event, in the same tables as
 * CweddingDatabase.
 */
@Database(entities = {Category.class, Plan.class, ExtraData.class}, version = 12, exportSchema = false)
public abstract class OffLineDatabase extends RoomDatabase {
    public abstract CategoryDao getCategoryDao();
    public abstract PlanDao getPlanDao();
    public abstract ExtraDao getExtadDao();
}
