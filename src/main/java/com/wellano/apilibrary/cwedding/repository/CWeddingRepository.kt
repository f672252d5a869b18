/*
 * Thin wrapper over the CweddingApi service: each method forwards its arguments unchanged to a
 * service method with the same or a close name and returns that method's RxJava Observable, adding
 * no caching, retry or threading. Reads take a sessionID and, for the detail calls, an
 * applicationID with update time, sort, page and filter values. Writes send a String payload, a
 * multipart upload or a request object. Nothing is sent until a caller subscribes, and scheduling
 * is left to that caller.
 */
package com.wellano.apilibrary.cwedding.repository

import com.wellano.apilibrary.cwedding.api.CweddingApi
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory
import com.wellano.apilibrary.cwedding.api.request.ManageChangeTable
import com.wellano.apilibrary.cwedding.api.request.ManageCheckIn
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.api.response.AppSearch
import com.wellano.apilibrary.cwedding.api.response.CloudPrintResponse
import com.wellano.apilibrary.cwedding.api.response.DetailAlbum
import com.wellano.apilibrary.cwedding.api.response.DetailAll
import com.wellano.apilibrary.cwedding.api.response.DetailInformation
import com.wellano.apilibrary.cwedding.api.response.DetailInvite
import com.wellano.apilibrary.cwedding.api.response.DetailMessage
import com.wellano.apilibrary.cwedding.api.response.DetailNews
import com.wellano.apilibrary.cwedding.api.response.DetailPhotoSticker
import com.wellano.apilibrary.cwedding.api.response.DetailScene
import com.wellano.apilibrary.cwedding.api.response.DetailSeat
import com.wellano.apilibrary.cwedding.api.response.GetAccountPrimaryIDResponse
import com.wellano.apilibrary.cwedding.api.response.GetCategorySampleResponse
import com.wellano.apilibrary.cwedding.api.response.GetPictureMulResponse
import com.wellano.apilibrary.cwedding.api.response.GetPictureResponse
import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse
import com.wellano.apilibrary.cwedding.api.response.ManageInviteResponse
import com.wellano.apilibrary.cwedding.api.response.ManageMessageResponse
import com.wellano.apilibrary.cwedding.api.response.ManageNewsResponse
import com.wellano.apilibrary.cwedding.api.response.ManagePhotoStickerResponse
import com.wellano.apilibrary.cwedding.api.response.ManageSceneResponse
import com.wellano.apilibrary.cwedding.api.response.ManageSeatResponse
import com.wellano.apilibrary.cwedding.entity.Information
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Calls of the app-data server; the service is taken from the factory on each call, so a client
 * rebuilt after login or logout is used at once.
 */
class CWeddingRepository {

    /**
     * A getter with no backing field, so each property read runs getInstance().create(...) again;
     * the repository itself keeps no service object between calls.
     */
    private val api: CweddingApi
        get() = CweddingRetrofitFactory.getInstance().create(CweddingApi::class.java)

    /**
     * All three arguments may be null and are passed on untouched, so no default is applied here
     * for a missing session or time.
     */
    fun getAPPInfoList(sessionID: String?, updateTime: String?, applicationID: String?): Observable<AppList> =
            api.getAppList(sessionID, updateTime, applicationID)

    /**
     * searchKey must be non-null while sessionID may be null, so a search can be sent without a
     * session; the key is not trimmed or checked first.
     */
    fun getSearchApplicationByCode(searchKey: String, sessionID: String?): Observable<AppSearch> =
            api.searchByCode(searchKey, sessionID)

    /**
     * The seven arguments keep the service's order exactly. Most are String?, so swapping two at a
     * call site still compiles; named arguments guard against that.
     */
    fun getDetailAll(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll> =
            api.getDetailAll(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    /**
     * Same parameters and response class as getDetailAll, but forwarded to getDetailAllCplanner
     * instead.
     */
    fun getDetailAllCplanner(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll> =
            api.getDetailAllCplanner(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    /**
     * This and the detail calls down to getDetailInvite share getDetailAll's seven parameters and
     * differ only in service method and response class, so a change to that list must be made in
     * each of them and in CweddingApi.
     */
    fun getDetailInformation(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInformation> =
            api.getDetailInformation(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailAlbum(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAlbum> =
            api.getDetailAlbum(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailSeat(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailSeat> =
            api.getDetailSeat(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailMessage(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailMessage> =
            api.getDetailMessage(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailPhotoSticker(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailPhotoSticker> =
            api.getDetailPhotoSticker(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailScene(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailScene> =
            api.getDetailScene(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailNews(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailNews> =
            api.getDetailNews(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    fun getDetailInvite(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInvite> =
            api.getDetailInvite(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue)

    /**
     * Seat writes take whole request objects rather than a String, so turning them into a body is
     * left to the service's converter; both return ManageSeatResponse.
     */
    fun manageSeatCheckIn(manageCheckIn: ManageCheckIn): Observable<ManageSeatResponse> = api.manageSeatCheckIn(manageCheckIn)

    fun manageChangeTable(manageChangeTable: ManageChangeTable): Observable<ManageSeatResponse> = api.manageChangeTable(manageChangeTable)

    /**
     * Manage calls that take data: String send a payload the caller has already built; this class
     * neither builds nor checks it, so the caller owns its format.
     */
    fun manageScene(data: String): Observable<ManageSceneResponse> = api.manageScene(data)

    /**
     * The upload calls require both a file part and a thumb part, neither nullable, with data sent
     * as a separate RequestBody beside them.
     */
    fun uploadScene(data: RequestBody, file: MultipartBody.Part, thumb: MultipartBody.Part): Observable<ManageSceneResponse> =
            api.uploadScene(data, file, thumb)

    /**
     * The result is Response<Void>, so success is read from the HTTP status; with RxJava's
     * Retrofit adapter a non-2xx status arrives through onNext, not onError.
     */
    fun manageApplication(sessionID: String, information: Information): Observable<Response<Void>> =
            api.manageApplication(sessionID, information)

    /**
     * Same signature and result handling as manageApplication, forwarded to
     * manageApplicationBgremover.
     */
    fun manageApplicationBgremover(sessionID: String, information: Information): Observable<Response<Void>> =
            api.manageApplicationBgremover(sessionID, information)

    fun manageNews(data: String): Observable<ManageNewsResponse> = api.manageNews(data)

    fun uploadNews(data: RequestBody, file: MultipartBody.Part, thumb: MultipartBody.Part): Observable<ManageNewsResponse> =
            api.uploadNews(data, file, thumb)

    fun manageInvite(data: String): Observable<ManageInviteResponse> = api.manageInvite(data)

    fun manageMessage(data: String): Observable<ManageMessageResponse> = api.manageMessage(data)

    fun uploadMessage(data: RequestBody, file: MultipartBody.Part, thumb: MultipartBody.Part): Observable<ManageMessageResponse> =
            api.uploadMessage(data, file, thumb)

    fun managePhotoSticker(data: String): Observable<ManagePhotoStickerResponse> = api.managePhotoSticker(data)

    fun uploadPhotoSticker(data: RequestBody, file: MultipartBody.Part, thumb: MultipartBody.Part): Observable<ManagePhotoStickerResponse> =
            api.uploadPhotoSticker(data, file, thumb)

    /**
     * getPicture takes one photostickerID, while getPictureMul below takes photostickerIDs as a
     * single String, so the caller joins several IDs itself.
     */
    fun getPicture(sessionID: String?, photostickerID: String, applicationID: String): Observable<GetPictureResponse> =
            api.getPicture(sessionID, photostickerID, applicationID)

    fun getPictureMul(sessionID: String?, photostickerIDs: String, applicationID: String): Observable<GetPictureMulResponse> =
            api.getPictureMul(sessionID, photostickerIDs, applicationID)

    /**
     * contnet is forwarded as the third argument of api.report; like manageApplication, the result
     * is a bare Response<Void> to be judged by status.
     */
    fun report(questionType: String, email: String, contnet: String, sessionID: String?): Observable<Response<Void>> =
            api.report(questionType, email, contnet, sessionID)

    /**
     * All seven Strings are forwarded in this order; requestCount is text, so a count of 2 goes as
     * "2".
     */
    fun photostickerCloudprint(applicationID: String, sessionID: String?, photostickerID: String, requestCount: String,
                               ostype: String, version: String, model: String): Observable<CloudPrintResponse> =
            api.photostickerCloudprint(applicationID, sessionID, photostickerID, requestCount, ostype, version, model)

    /**
     * The only call with no parameters, so it sends no session.
     */
    fun getCategorySample(): Observable<GetCategorySampleResponse> = api.getCategorySample()

    /**
     * sessionID is required here, unlike most read calls, while applicationID may be null.
     */
    fun getAccountPrimaryID(sessionID: String, applicationID: String?): Observable<GetAccountPrimaryIDResponse> =
            api.getAccountPrimaryID(sessionID, applicationID)

    /**
     * Both plan calls need a non-null sessionID and primaryID.
     */
    fun getPlan(sessionID: String, primaryID: String): Observable<GetPlanResponse> = api.getPlan(sessionID, primaryID)

    /**
     * editPlan also sends a caller-built String payload and gets back the same GetPlanResponse
     * type as getPlan.
     */
    fun editPlan(sessionID: String, primaryID: String, data: String): Observable<GetPlanResponse> =
            api.editPlan(sessionID, primaryID, data)
}
