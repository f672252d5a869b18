/*
 * Room generates the concrete class from the @Database annotation. It creates one table per entity
 * class listed there and an implementation for each abstract DAO getter. Seventeen entity classes
 * and seventeen getters are declared. Room compares version 12 against the version stored in an
 * existing file. Changing any listed entity therefore needs a higher version, plus a migration or
 * a destructive fallback where the database is built, or opening the file fails. exportSchema =
 * false means no schema JSON is written at build time.
 */
package com.wellano.apilibrary.cwedding.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.wellano.apilibrary.cwedding.database.dao.AlbumDao;
import com.wellano.apilibrary.cwedding.database.dao.AlbumPhotoDao;
import com.wellano.apilibrary.cwedding.database.dao.AppInfoDao;
import com.wellano.apilibrary.cwedding.database.dao.CameraDao;
import com.wellano.apilibrary.cwedding.database.dao.CategoryDao;
import com.wellano.apilibrary.cwedding.database.dao.ExtraDao;
import com.wellano.apilibrary.cwedding.database.dao.InformationDao;
import com.wellano.apilibrary.cwedding.database.dao.InvitationDao;
import com.wellano.apilibrary.cwedding.database.dao.InviteTotalDao;
import com.wellano.apilibrary.cwedding.database.dao.MessageDao;
import com.wellano.apilibrary.cwedding.database.dao.NewsDao;
import com.wellano.apilibrary.cwedding.database.dao.PhotostickerDao;
import com.wellano.apilibrary.cwedding.database.dao.PhotostickerWithoutLoginDao;
import com.wellano.apilibrary.cwedding.database.dao.PlanDao;
import com.wellano.apilibrary.cwedding.database.dao.SceneDao;
import com.wellano.apilibrary.cwedding.database.dao.SeatDetailDao;
import com.wellano.apilibrary.cwedding.database.dao.SeatInfoDao;
import com.wellano.apilibrary.cwedding.entity.Album;
import com.wellano.apilibrary.cwedding.entity.AlbumPhoto;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Camera;
import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.ExtraData;
import com.wellano.apilibrary.cwedding.entity.Information;
import com.wellano.apilibrary.cwedding.entity.Invitation;
import com.wellano.apilibrary.cwedding.entity.InviteTotal;
import com.wellano.apilibrary.cwedding.entity.Message;
import com.wellano.apilibrary.cwedding.entity.News;
import com.wellano.apilibrary.cwedding.entity.Photosticker;
import com.wellano.apilibrary.cwedding.entity.PhotostickerWithoutLogin;
import com.wellano.apilibrary.cwedding.entity.Plan;
import com.wellano.apilibrary.cwedding.entity.ScenePhoto;
import com.wellano.apilibrary.cwedding.entity.SeatDetail;
import com.wellano.apilibrary.cwedding.entity.SeatInfo;

/**
 * The file "CweddingDataBase4.0": the events the user can open and, per event (application_id),
 * the copy of its server data that the screens read.
 */
@Database(entities = {AppInfo.class, Category.class, Plan.class, ExtraData.class, Photosticker.class,
        PhotostickerWithoutLogin.class, Information.class, Message.class, News.class, Album.class,
        AlbumPhoto.class, SeatInfo.class, SeatDetail.class, InviteTotal.class, Invitation.class,
        Camera.class, ScenePhoto.class}, version = 12, exportSchema = false)
public abstract class CweddingDatabase extends RoomDatabase {
    // Room's generated implementation creates each DAO once and returns that same instance on
    // later calls.
    public abstract AppInfoDao getAppInfoDao();
    public abstract CategoryDao getCategoryDao();
    public abstract PlanDao getPlanDao();
    // The getter is spelled getExtadDao and returns ExtraDao.
    public abstract ExtraDao getExtadDao();
    // Photosticker and PhotostickerWithoutLogin are separate tables, each with its own DAO.
    public abstract PhotostickerDao getPhotostickerDao();
    public abstract PhotostickerWithoutLoginDao getPhotostickerWithoutLoginDao();
    public abstract InformationDao getInformationDao();
    public abstract MessageDao getMessageDao();
    public abstract NewsDao getNewsDao();
    public abstract AlbumDao getAlbumDao();
    public abstract AlbumPhotoDao getAlbumPhotoDao();
    // SeatInfo and SeatDetail are stored in two tables, reached through separate DAOs.
    public abstract SeatInfoDao getSeatInfoDao();
    public abstract SeatDetailDao getSeatDetailDao();
    // InviteTotal and Invitation are likewise separate tables, each with its own DAO.
    public abstract InviteTotalDao getInviteTotalDao();
    public abstract InvitationDao getInvitationDao();
    public abstract CameraDao getCameraDao();
    public abstract SceneDao getSceneDao();
}
