/*
 * Loads all data for one application from the API and stores it locally while a progress bar
 * animates. startLoading keeps the AppInfo and starts a merged upload of photostickers saved
 * earlier for that application. It then schedules a Handler runnable that moves the bar, and
 * requests the full detail payload. The payload is written to the database on a background thread.
 * Each stored section raises maxiumLoadingProgress, the ceiling the runnable may climb to. At 100
 * the view is told to finish with the stored AppInfo; on a request error the ticks stop and the
 * view returns to search.
 */
package com.wellano.cplanner.main.begin.presenter

import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.response.DetailAll
import com.wellano.apilibrary.cwedding.api.response.GetPictureMulResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.apilibrary.cwedding.entity.PhotostickerWithoutLogin
import com.wellano.apilibrary.cwedding.entity.SeatDetail
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.cplanner.ext.execute
import com.wellano.cplanner.ext.httpError
import com.wellano.cplanner.main.begin.view.LoadingActivityView
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import pro.wellano.cplanner.R
import pro.wellano.modular.RobertChou.File.FileModular
import javax.inject.Inject

/**
 * startLoading must run before uploadPhotoStickerWithoutLogin or getDetailAll, because both read
 * appinfo, which is lateinit and set only there.
 */
class LoadingActivityPresenter @Inject constructor() : BasePresenter<LoadingActivityView>() {
    @Inject lateinit var cweddingApiService: CweddingApiService

    lateinit var appinfo: AppInfo
    /**
     * Current bar value from 0 to 100; only the runnable changes it, by at most one per tick.
     */
    private var progress = 0//loading 进度
    /**
     * Milliseconds between ticks, so a full climb from 0 to 100 takes at least 100 ticks, about 2
     * seconds, after the first 300 ms delay.
     */
    val loadingMills = 20L//进度条间隔时间
    /**
     * Ceiling for progress. It starts at 7 so the bar moves before any data arrives, and
     * getDetailAll raises it stage by stage up to 100.
     */
    internal var maxiumLoadingProgress = 7//最大进度条
    //region loading 动画
    private val mhandler = Handler()
    private lateinit var runableProgress: Runnable

    init {
        // Each tick shows the current value and posts itself again until 100. For example, with
        // the ceiling at 7 the ticks show 1 to 7, then keep showing 7 every 20 ms until the
        // ceiling is raised.
        runableProgress = Runnable {
            if (progress < 100) {
                // Steps only while below the ceiling, so the bar never passes the stage the loaded
                // data has reached.
                if (maxiumLoadingProgress > progress) progress++
                mView.showProgress(progress)
                // Reaching 100 ends the loop with no further post, so loadingFinish runs once per
                // climb.
                if (progress == 100) {
                    mView.loadingFinish(appinfo)//总进度完成后，跳转
                } else {
                    mhandler.postDelayed(runableProgress, loadingMills)//进度条循环
                }
            }
        }
    }
    //endregion

    fun startLoading(appInfo: AppInfo?) {
        // Stored first because the upload and the detail request both read appinfo; a null
        // argument throws here.
        appinfo = appInfo!!//application id 寄存
        uploadPhotoStickerWithoutLogin()//上传未登录的取消之前的photosticker
        //region 进度条
        mhandler.postDelayed(runableProgress, 300)
        //endregion
        getDetailAll()//获取数据
    }

    fun stopLoading() {
        // Removes only pending ticks; progress and the ceiling keep their values, so posting the
        // runnable again resumes from there.
        mhandler.removeCallbacks(runableProgress)
    }
    //region Photosticker Without Login提交更新
    fun uploadPhotoStickerWithoutLogin(){
        // The merge runs only for a logged-in session; otherwise the locally saved photosticker
        // rows are left untouched.
        if(!CweddingSharePreference.isLogin(context))
        {
            return
        }
        //获取过去客人上传过的Photosticker
        var list:ArrayList<PhotostickerWithoutLogin> = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context)
                .photostickerWithoutLoginDao.getPhotostickerListByApplicationID(appinfo.applicationID) as ArrayList<PhotostickerWithoutLogin>
        //若有结果，则对photosticker进行合并提交
        if(list.size>0)
        {
            // The saved IDs are packed into one JSON array string, so two rows give a two-element
            // array sent in a single request.
            val photostickerIDs=JSONArray()
            for(item in list)
            {
                photostickerIDs.put(item.photostickerID)
            }
            var fileinfosStr=photostickerIDs.toString()
            Log.e("WithoutLogin",fileinfosStr)
            if(checkNetWork(true))
            {
                val getPictureMul = cweddingApiService.getPictureMul(CweddingSharePreference.getSessionID(context)
                        ,fileinfosStr
                        ,appinfo.applicationID)
                // Errors go to httpError. A non-null response deletes the local rows for this
                // application, so the same IDs are not sent again on the next load.
                execute(getPictureMul,object : CweddingSubscriberWithoutLoading<GetPictureMulResponse>(mView,{}){
                    override fun onError(e: Throwable) {
                        httpError(mView,context,e)
                    }

                    override fun onNext(t: GetPictureMulResponse?) {
                        if(t!=null)
                        {
                            // Login is checked again because it can change while the request runs;
                            // if the user has logged out by then, the rows stay.
                            if(CweddingSharePreference.isLogin(context))
                            {
                                CweddingDataBaseHelper.getInstance().
                                        initialAllowMainThread(context)!!.
                                        photostickerWithoutLoginDao.
                                        deleteAllByApplicationID(appinfo.applicationID)
                            }
                        }
                    }
                },lifecycleProvider)
            }
        }

    }
    //endregion
    //region 前置请求数据
    fun getDetailAll() {
        // Without network, no request is sent.
        if (!checkNetWork(true)) return
        // Only the application ID and session are sent; the five trailing arguments are null.
        val detailAllCplanner = cweddingApiService.getDetailAllCplanner(appinfo.applicationID
                , CweddingSharePreference.getSessionID(context), null, null, null, null, null)
        execute(detailAllCplanner, object : CweddingSubscriber<DetailAll>(mView, { }) {
            // Both overrides are empty and do not call super, so they replace the base
            // subscriber's handling of these events.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(t: DetailAll?) {
                if (t != null) {
                    // Database work runs off the main thread through doAsync. Ceiling values set
                    // here are read by the runnable on its next tick.
                    doAsync {
                        //region information 信息
                        val information = t.information!!
                        information.applicationID = appinfo.applicationID
                        val database = CweddingDataBaseHelper.getInstance().initial(context)
                        val backgroundImage = information.backgroundImage!!
                        // Both URLs are copied only when the main URL is present; in that case the
                        // original URL must also be non-null, or the !! throws.
                        if (backgroundImage.backgroundImageUrl != null) {
                            information.backgroundImageUrl = backgroundImage.backgroundImageUrl!!
                            information.backgroundImageOriUrl = backgroundImage.backgroundImageOriUrl!!
                        }
                        //region menuitem json
                        if (information.menuitem!=null) {
                            val gson = Gson()
                            // Each nested object that is present is stored as JSON text in its
                            // matching *Json field, with a new Gson each time. A null object
                            // leaves its field unchanged, and the whole information row is
                            // inserted after all seven checks.
                            information.menuitemJson = gson.toJson(information.menuitem)
                        }
                        //endregion
                        //region permission json
                        if (information.permission!=null) {
                            val gson = Gson()
                            information.permissionJson = gson.toJson(information.permission)
                        }
                        //endregion
                        //region Pickup
                        if (information.pickup!=null) {
                            val gson = Gson()
                            information.pickupJson = gson.toJson(information.pickup)
                        }
                        //endregion
                        //region Dropoff
                        if (information.dropoff!=null) {
                            val gson = Gson()
                            information.dropoffJson = gson.toJson(information.dropoff)
                        }
                        //endregion
                        //region Stay
                        if (information.stay!=null) {
                            val gson = Gson()
                            information.stayJson = gson.toJson(information.stay)
                        }
                        //endregion
                        //region 新郎
                        if (information.bridegroomSalutation!=null) {
                            val gson = Gson()
                            information.bridegroomSalutationJson = gson.toJson(information.bridegroomSalutation)
                        }
                        //endregion
                        //region 新娘
                        if (information.brideSalutation!=null) {
                            val gson = Gson()
                            information.brideSalutationJson = gson.toJson(information.brideSalutation)
                        }
                        //endregion

                        database.informationDao.insert(information)
                        //endregion
                        maxiumLoadingProgress = 12
                        // Each section below follows one pattern: if present, delete all rows for
                        // this application, insert the new list, and raise the ceiling to a fixed
                        // stage. A missing section only skips its stage; with just message and
                        // scene, the ceiling goes 12, 23, 82, then 100.
                        if (t.message != null) {
                            database.messageDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.messageDao.insertMessageList(t.message!!)
                            maxiumLoadingProgress = 23
                        }
                        if (t.news != null) {
                            database.newsDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.newsDao.insertNewsList(t.news!!)
                            maxiumLoadingProgress = 35
                        }
                        //region 相册请求
                        if (t.album != null) {
                            database.albumDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.albumDao.insertAlbumList(t.album!!)
                            maxiumLoadingProgress = 42
                        }
                        //endregion
                        //region 坐席安排数据
                        if (t.seat!=null)
                        {
                            val seat=t.seat!!
                            // The seat list is stored as JSON text on the seat info row before
                            // that row is inserted.
                            if(seat.seat!=null){
                                val gson = Gson()
                                seat.seatJson = gson.toJson(seat.seat)
                            }
                            // The hint is set before the download call and cleared right after it
                            // returns, with the image URL passed as given.
                            if(seat.seatImageUrl!=null)
                            {
                                (mView as LoadingActivityView).showProgressHint(context.getString(R.string.loadingactivity_str_seat)+":0/1")
                                FileModular.downLoadFileToInteral(context,seat.seatImageUrl)
                                (mView as LoadingActivityView).showProgressHint("")
                            }
                            // Seat info is replaced whether or not any seat has guests.
                            database.seatInfoDao.deleteAllByApplicationID(appinfo.applicationID)
                                database.seatInfoDao.insertSeatInfo(seat)
                            //region 只保留有客人的位置和客人，在单个表存
                            val list=seat.seat
                            // Seats are flattened into one SeatDetail per guest, each copying the
                            // seat's name, ID and layout beside that guest's fields. Seats with
                            // null or empty guests add nothing; seat A with 3 guests and seat B
                            // with none give 3 rows, all for seat A.
                            if(list!=null&&list.size>0)
                            {
                                val newList=arrayListOf<SeatDetail>()
                                for(s in list.indices)
                                {
                                    //region 有无客人
                                    if(list[s].guests!=null)
                                    {
                                        val guestList=list[s].guests!!
                                        if(guestList.size>0)
                                        {
                                            for(g in guestList.indices)
                                            {
                                                //region 绑定新的位置和人员
                                                val persondetail=SeatDetail()
                                                // applicationID comes from the seat payload here,
                                                // while the delete below uses appinfo's ID.
                                                persondetail.applicationID=seat.applicationID
                                                persondetail.seatName=list[s].seatName
                                                persondetail.seatID=list[s].seatID
                                                persondetail.locationHeight=list[s].locationHeight
                                                persondetail.locationWidth=list[s].locationWidth
                                                persondetail.locationX=list[s].locationX
                                                persondetail.locationY=list[s].locationY
                                                persondetail.checkIn=guestList[g].checkIn
                                                persondetail.inviteID=guestList[g].inviteID
                                                persondetail.vegetarian=guestList[g].vegetarian
                                                persondetail.nonvegetarian=guestList[g].nonvegetarian
                                                persondetail.children=guestList[g].children
                                                persondetail.name=guestList[g].name
                                                persondetail.total=guestList[g].total
                                                newList.add(persondetail)
                                                //endregion
                                            }
                                        }
                                    }
                                    //endregion
                                }
                                // Detail rows are replaced only when at least one guest was found;
                                // otherwise the earlier rows for this application remain.
                                if(newList.size>0)
                                {
                                    database.seatDetailDao.deleteAllByApplicationID(appinfo.applicationID)
                                    database.seatDetailDao.insertSeatDetailList(newList)
                                }

                            }
                            //endregion
                            maxiumLoadingProgress = 49
                        }
                        //endregion
                        //region 相册封面
                        if (t.albumPhoto != null) {
                            database.albumPhotoDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.albumPhotoDao.insertAlbumPhotoList(t.albumPhoto!!)
                            maxiumLoadingProgress = 53
                        }
                        //endregion
                        //region 邀请函统计与回应状态
                        if (t.inviteTotal != null) {
                            database.inviteTotalDao.deleteAllByApplicationID(appinfo.applicationID)
                            val inviteTotal = t.inviteTotal!!
                            // Stamped with the current application ID before insert, since this
                            // single row is stored per application.
                            inviteTotal.applicationID=appinfo.applicationID
                            database.inviteTotalDao.insertInviteTotal(inviteTotal)
                            maxiumLoadingProgress = 57
                        }
                        //endregion
                        //region 邀请函
                        if (t.invite != null) {
                            // The invitation list is replaced only when present, but the ceiling
                            // rises to 62 whenever invite itself is non-null.
                            val invitation = t.invite!!.invitation
                            if (invitation != null) {
                                database.invitationDao.deleteAllByApplicationID(appinfo.applicationID)
                                database.invitationDao.insertInvitationList(invitation)
                            }
                            maxiumLoadingProgress = 62
                        }

                        //endregion
                        //region Camara
                        if (t.camara != null) {
                            val cameraInfo = t.camara!!
                            // arrayToJson is called before the row is stamped and inserted,
                            // replacing any earlier camera row for this application.
                            cameraInfo.arrayToJson()
                            cameraInfo.applicationID=appinfo.applicationID
                            database.cameraDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.cameraDao.insertCamera(cameraInfo)
                            maxiumLoadingProgress = 64
                        }
                        //endregion

                        //region Photosticker Setting
                        if(t.photostickersetting!=null)
                        {
                            // The setting is kept in shared preferences rather than the database,
                            // and any seat hint still shown is cleared.
                            CweddingSharePreference.setPhotoStickerSetting(context,t.photostickersetting)
                            (mView as LoadingActivityView).showProgressHint("")
                            maxiumLoadingProgress=66
                        }
                        //endregion

                        //region PhotoSticker
                        if (t.photosticker != null) {
                            // Stored stickers are replaced only for a logged-in user; the ceiling
                            // rises to 77 either way.
                            if(CweddingSharePreference.isLogin(context))
                            {

                                database.photostickerDao.deleteAllByApplicationID(appinfo.applicationID)
                                database.photostickerDao.insertPhotostickerList(t.photosticker!!)
                            }
                            maxiumLoadingProgress = 77
                        }

                        // Scene is the last section. After it the ceiling is set to 100
                        // unconditionally, so the bar completes even when every section was null,
                        // and only then is the application ID saved as current.
                        if (t.scene != null) {
                            database.sceneDao.deleteAllByApplicationID(appinfo.applicationID)
                            database.sceneDao.insertScenePhotoList(t.scene!!)
                            maxiumLoadingProgress = 82
                        }
                        //endregion

                        maxiumLoadingProgress = 100

                        //region 持久化当前application id

                        CweddingSharePreference.setCurrentApplicationID(context, appinfo.applicationID)//更新当前应用id
                        //endregion
                        uiThread {
                        }
                    }

                }

            }

            override fun onError(e: Throwable) {
                // On failure the ticks stop and the saved current application ID is set to an
                // empty string.
                stopLoading()
                CweddingSharePreference.setCurrentApplicationID(context, "")
                // Both callbacks passed to httpError send the view back to the search activity.
                httpError(mView, context, e, null, { (mView as LoadingActivityView).backToSearchActivity() }
                        , { (mView as LoadingActivityView).backToSearchActivity() })
            }
        }, lifecycleProvider)
    }
    //endregion
}
