/*
 * Declares the service's calls, each returning an RxJava Observable that a caller subscribes to,
 * for example with CweddingSubscriber, which shows loading and runs onDone when the stream ends.
 * Reads fetch application lists, search results, detail pages, pictures and plans. Writes that
 * take a request object mostly come in five manage/upload pairs, each pair sharing one request
 * type and one response type. Three calls return a body-less Response<Void>.
 */
package com.wellano.apilibrary.cwedding.service

import com.wellano.apilibrary.cwedding.api.request.ManageChangeTable
import com.wellano.apilibrary.cwedding.api.request.ManageCheckIn
import com.wellano.apilibrary.cwedding.api.request.ManageInvite
import com.wellano.apilibrary.cwedding.api.request.ManageMessage
import com.wellano.apilibrary.cwedding.api.request.ManageNews
import com.wellano.apilibrary.cwedding.api.request.ManagePhotoSticker
import com.wellano.apilibrary.cwedding.api.request.ManageScene
import com.wellano.apilibrary.cwedding.api.response.AppList
import com.wellano.apilibrary.cwedding.api.response.AppSearch
import com.wellano.apilibrary.cwedding.api.response.CloudPrintResponse
import com.wellano.apilibrary.cwedding.api.response.DetailAlbum
import com.wellano.apilibrary.cwedding.api.response.DetailAlbumPhoto
import com.wellano.apilibrary.cwedding.api.response.DetailAll
import com.wellano.apilibrary.cwedding.api.response.DetailCamera
import com.wellano.apilibrary.cwedding.api.response.DetailInformation
import com.wellano.apilibrary.cwedding.api.response.DetailInvite
import com.wellano.apilibrary.cwedding.api.response.DetailMessage
import com.wellano.apilibrary.cwedding.api.response.DetailNews
import com.wellano.apilibrary.cwedding.api.response.DetailPhotoSticerSetting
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
import retrofit2.Response

/**
 * Every value, page numbers and counts included, travels as a String. A null passed for a nullable
 * parameter goes to the implementation as given.
 */
interface CweddingApiService {

    /**
     * Every argument may be null here, unlike the detail calls, where applicationID is required.
     */
    fun getApplist(sessionID: String?, updateTime: String?, applicationID: String?): Observable<AppList>
    /**
     * The only applist call that takes no sessionID.
     */
    fun getApplistByApplications(applicationID: String?): Observable<AppList>
    /**
     * Unlike getApplistByApplications, this needs a non-null sessionID alongside the nullable
     * applicationID.
     */
    fun getApplistByApplicationsFromRegister(sessionID: String, applicationID: String?): Observable<AppList>
    fun getApplistBySessionID(sessionID: String?): Observable<AppList>
    /**
     * Overloaded with the next method and chosen by arity. searchKey is required in both, and only
     * the second passes a session.
     */
    fun getSearchApplicationByCode(searchKey: String): Observable<AppSearch>
    fun getSearchApplicationByCode(searchKey: String, sessionID: String?): Observable<AppSearch>
    /**
     * Each detail call shares this parameter list. applicationID is non-null, and sessionID,
     * updateTime, sort, page, filterColumn and filterValue may each be null. Each detail call
     * returns its own Detail type.
     */
    fun getDetailAll(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll>
    /**
     * Same parameters and result type as getDetailAll.
     */
    fun getDetailAllCplanner(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll>
    fun getDetailInformation(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInformation>
    fun getDetailAlbum(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAlbum>
    fun getDetailAlbumPhoto(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAlbumPhoto>
    fun getDetailSeat(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailSeat>
    /**
     * The check-in write and the table-change write both answer with ManageSeatResponse.
     */
    fun manageCheckIn(manageCheckIn: ManageCheckIn): Observable<ManageSeatResponse>
    fun manageChangeTable(manageChangeTable: ManageChangeTable): Observable<ManageSeatResponse>
    fun getDetailMessage(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailMessage>
    fun getDetailCamara(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailCamera>
    fun getDetailPhotostickersetting(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailPhotoSticerSetting>
    fun getDetailPhotosticker(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailPhotoSticker>
    fun getDetailScene(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailScene>
    /**
     * manageScene and uploadScene take the same ManageScene and return the same
     * ManageSceneResponse. The News, Invite, Message and PhotoSticker pairs below follow the same
     * pattern.
     */
    fun manageScene(manaScene: ManageScene): Observable<ManageSceneResponse>
    fun uploadScene(manaScene: ManageScene): Observable<ManageSceneResponse>
    fun getDetailNews(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailNews>
    fun getDetailInvite(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInvite>
    /**
     * No response body comes back: the Response carries only the HTTP status and headers, so
     * callers judge success from it. sessionID is required here.
     */
    fun manageApplication(sessionID: String, information: Information): Observable<Response<Void>>
    /**
     * Same signature and result type as manageApplication.
     */
    fun manageApplicationBgremover(sessionID: String, information: Information): Observable<Response<Void>>
    fun manageNews(news: ManageNews): Observable<ManageNewsResponse>
    fun uploadNews(news: ManageNews): Observable<ManageNewsResponse>
    fun manageInvite(invite: ManageInvite): Observable<ManageInviteResponse>
    fun uploadInvite(invite: ManageInvite): Observable<ManageInviteResponse>
    fun manageMessage(message: ManageMessage): Observable<ManageMessageResponse>
    fun uploadMessage(message: ManageMessage): Observable<ManageMessageResponse>
    fun managePhotoSticker(sticker: ManagePhotoSticker): Observable<ManagePhotoStickerResponse>
    fun uploadPhotoSticker(sticker: ManagePhotoSticker): Observable<ManagePhotoStickerResponse>
    /**
     * Its result type, GetPictureResponse, is shared with getInviteTotal and getInvitation.
     */
    fun getPicture(sessionID: String?, photostickerID: String, applicationID: String): Observable<GetPictureResponse>
    /**
     * Several photosticker IDs go in a single String, and the answer is one GetPictureMulResponse.
     */
    fun getPictureMul(sessionID: String?, photostickerIDs: String, applicationID: String): Observable<GetPictureMulResponse>
    /**
     * Body-less like manageApplication, but here sessionID may be null.
     */
    fun report(questionType: String, email: String, contnet: String, sessionID: String?): Observable<Response<Void>>
    /**
     * requestCount, ostype, version and model all pass as strings. Only sessionID is nullable.
     */
    fun photostickerCloudprint(applicationID: String, sessionID: String?, photostickerID: String, requestCount: String, ostype: String, version: String, model: String): Observable<CloudPrintResponse>
    /**
     * The only call that takes no arguments.
     */
    fun getCategorySample(): Observable<GetCategorySampleResponse>
    /**
     * Needs a non-null sessionID, while applicationID may be null.
     */
    fun getAccountPrimaryID(sessionID: String, applicationID: String?): Observable<GetAccountPrimaryIDResponse>
    /**
     * getPlan and editPlan both answer with GetPlanResponse and both need a non-null sessionID and
     * primaryID. editPlan also takes the data string.
     */
    fun getPlan(sessionID: String, primaryID: String): Observable<GetPlanResponse>
    fun editPlan(sessionID: String, primaryID: String, data: String): Observable<GetPlanResponse>
    /**
     * This and getInvitation take a nullable sessionID and a required applicationID, and answer
     * with GetPictureResponse, like getPicture.
     */
    fun getInviteTotal(sessionID: String?, applicationID: String): Observable<GetPictureResponse>
    fun getInvitation(sessionID: String?, applicationID: String): Observable<GetPictureResponse>
}
