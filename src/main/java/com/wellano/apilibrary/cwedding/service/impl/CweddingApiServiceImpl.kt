/*
 * Implements CweddingApiService by handing each call to the injected CWeddingRepository and
 * returning the repository's Observable, with each emitted item passed on unchanged. Read methods
 * forward session, application, paging and filter arguments as given, and the getApplist variants
 * fill the ones they omit with null. Manage methods turn the request object into a JSON string
 * with Gson and send only that string. Upload methods build a multipart request from the same JSON
 * as a text/plain part, one file under "files[0]" and one thumbnail under "thumbs[0]"; some of
 * them fall back to the JSON-only manage call when no file is attached. The only shared state is
 * repository, which must be injected before any method runs.
 */
package com.wellano.apilibrary.cwedding.service.impl

import com.google.gson.Gson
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
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository
import com.wellano.apilibrary.cwedding.service.CweddingApiService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Has no constructor arguments; its one dependency arrives by field injection, so an instance is
 * usable only after the injector has filled repository.
 */
class CweddingApiServiceImpl @Inject
constructor() : CweddingApiService {

    // As a lateinit property, reading it before injection throws
    // UninitializedPropertyAccessException instead of yielding null.
    @Inject
    lateinit var repository: CWeddingRepository

    override fun getApplist(sessionID: String?, updateTime: String?, applicationID: String?): Observable<AppList> {
        // flatMap with Observable.just re-emits every repository item unchanged, so callers see
        // the same values, errors and completion as the repository stream; the other forwarding
        // methods use the same pattern.
        return repository.getAPPInfoList(sessionID, updateTime, applicationID).flatMap { Observable.just(it) }
    }

    override fun getApplistByApplications(applicationID: String?): Observable<AppList> {
        // Passes null for session and update time, so the lookup is keyed by application ID alone.
        return repository.getAPPInfoList(null, null, applicationID).flatMap { Observable.just(it) }
    }

    override fun getApplistByApplicationsFromRegister(sessionID: String, applicationID: String?): Observable<AppList> {
        // Same repository call with a session but no update time; sessionID is non-null in this
        // signature.
        return repository.getAPPInfoList(sessionID, null, applicationID).flatMap { Observable.just(it) }
    }

    override fun getApplistBySessionID(sessionID: String?): Observable<AppList> {
        // Only the session is sent; update time and application ID are both null.
        return repository.getAPPInfoList(sessionID, null, null).flatMap { Observable.just(it) }
    }

    override fun getSearchApplicationByCode(searchKey: String): Observable<AppSearch> {
        // Always sends a null session; the two-argument overload falls back to this one.
        return repository.getSearchApplicationByCode(searchKey, null).flatMap { Observable.just(it) }
    }

    override fun getSearchApplicationByCode(searchKey: String, sessionID: String?): Observable<AppSearch> {
        // Both null and empty session IDs take the else branch, so the repository never gets an
        // empty string here; for example sessionID "" reaches the repository as null through the
        // single-argument overload.
        return if (sessionID != null && sessionID != "") {
            repository.getSearchApplicationByCode(searchKey, sessionID).flatMap { Observable.just(it) }
        } else {
            getSearchApplicationByCode(searchKey)
        }
    }

    // This method and every other detail getter that calls the repository pass the seven arguments
    // in the same order: applicationID, sessionID, updateTime, sort, page, filterColumn,
    // filterValue. That order must match the repository signatures exactly, since all but
    // applicationID are nullable strings and a swap would still compile.
    override fun getDetailAll(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll> {
        return repository.getDetailAll(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailAllCplanner(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAll> {
        // Same arguments and result type as getDetailAll, but sent to the repository's Cplanner
        // call.
        return repository.getDetailAllCplanner(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailInformation(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInformation> {
        return repository.getDetailInformation(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailAlbum(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAlbum> {
        return repository.getDetailAlbum(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailAlbumPhoto(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailAlbumPhoto> {
        TODO("not implemented")
    }
    override fun getDetailSeat(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailSeat> {
        // Seat data read here is changed by manageCheckIn and manageChangeTable, which both answer
        // with ManageSeatResponse.
        return repository.getDetailSeat(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }
    override fun manageCheckIn(manageCheckIn: ManageCheckIn): Observable<ManageSeatResponse> {
        // Unlike the JSON manage methods, the ManageCheckIn object goes to the repository as is,
        // with no Gson step here.
        return repository.manageSeatCheckIn(manageCheckIn).flatMap { Observable.just(it) }
    }

    override fun manageChangeTable(manageChangeTable: ManageChangeTable): Observable<ManageSeatResponse> {
        // Also passes the request object itself rather than a JSON string.
        return repository.manageChangeTable(manageChangeTable).flatMap { Observable.just(it) }
    }

    override fun getDetailMessage(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailMessage> {
        return repository.getDetailMessage(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailCamara(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailCamera> {
        TODO("not implemented")
    }

    override fun getDetailPhotostickersetting(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailPhotoSticerSetting> {
        TODO("not implemented")
    }

    override fun getDetailPhotosticker(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailPhotoSticker> {
        return repository.getDetailPhotoSticker(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailScene(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailScene> {
        return repository.getDetailScene(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun manageScene(manaScene: ManageScene): Observable<ManageSceneResponse> {

        // Gson serializes the whole ManageScene and by default leaves out null fields; the
        // repository receives the JSON text, not the object.
        val data = Gson().toJson(manaScene)

        return repository.manageScene(data).flatMap { Observable.just(it) }
    }

    // Needs both fileData and thumbs. If either is null, the !! throws NullPointerException while
    // the request is being built, before any Observable exists, so the caller gets a thrown
    // exception rather than an onError signal.
    override fun uploadScene(manaScene: ManageScene): Observable<ManageSceneResponse> {

        // The JSON metadata part is labelled text/plain; toMediaTypeOrNull returns null only for a
        // string it cannot parse.
        val type = "text/plain".toMediaTypeOrNull()
        val requestBody = Gson().toJson(manaScene).toRequestBody(type)
        val bodyPhoto = MultipartBody.Part.createFormData("files[0]", manaScene.fileData!!.name, manaScene.fileData!!.asRequestBody("image/*".toMediaTypeOrNull()))
        val bodyThumb = MultipartBody.Part.createFormData("thumbs[0]", manaScene.thumbs!!.name, manaScene.thumbs!!.asRequestBody("image/*".toMediaTypeOrNull()))

        // The repository receives the metadata, the file part and the thumbnail part in that
        // order.
        return repository.uploadScene(requestBody, bodyPhoto, bodyThumb).flatMap { Observable.just(it) }
    }

    override fun getDetailNews(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailNews> {
        return repository.getDetailNews(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    override fun getDetailInvite(applicationID: String, sessionID: String?, updateTime: String?, sort: String?, page: String?, filterColumn: String?, filterValue: String?): Observable<DetailInvite> {
        return repository.getDetailInvite(applicationID, sessionID, updateTime, sort, page, filterColumn, filterValue).flatMap { Observable.just(it) }
    }

    // Returns the raw Retrofit Response with no body; nothing here checks the HTTP status, so
    // callers must.
    override fun manageApplication(sessionID: String, information: Information): Observable<Response<Void>> {
        return repository.manageApplication(sessionID, information).flatMap { Observable.just(it) }
    }

    override fun manageApplicationBgremover(sessionID: String, information: Information): Observable<Response<Void>> {
        // Same flow as manageApplication, sent to the repository's Bgremover call.
        return repository.manageApplicationBgremover(sessionID, information).flatMap { Observable.just(it) }
    }

    override fun manageNews(news: ManageNews): Observable<ManageNewsResponse> {

        // Produces the JSON string that the no-file path of uploadNews also sends.
        val data = Gson().toJson(news)

        return repository.manageNews(data).flatMap { Observable.just(it) }
    }

    override fun uploadNews(news: ManageNews): Observable<ManageNewsResponse> {

        // fileData decides the transport: with a file the request is multipart, without one it is
        // the same JSON call as manageNews. Both paths return ManageNewsResponse.
        return if (news.fileData != null) {
            val type = "text/plain".toMediaTypeOrNull()
            val requestBody = Gson().toJson(news).toRequestBody(type)
            val bodyPhoto = MultipartBody.Part.createFormData("files[0]", news.fileData!!.name, news.fileData!!.asRequestBody("image/*".toMediaTypeOrNull()))
            // When fileData is set, thumbs must be set too; a null thumbnail throws
            // NullPointerException here even though the file is present.
            val bodyThumb = MultipartBody.Part.createFormData("thumbs[0]", news.thumbs!!.name, news.thumbs!!.asRequestBody("image/*".toMediaTypeOrNull()))

            repository.uploadNews(requestBody, bodyPhoto, bodyThumb).flatMap { Observable.just(it) }

        } else {

            // Example: news with fileData null is serialized straight to JSON and goes to
            // repository.manageNews, exactly as manageNews(news) would.
            val data = Gson().toJson(news)

            repository.manageNews(data).flatMap { Observable.just(it) }
        }

    }

    override fun manageInvite(invite: ManageInvite): Observable<ManageInviteResponse> {

        // Only the JSON string is sent; no file parts are built for invites.
        val data = Gson().toJson(invite)

        return repository.manageInvite(data).flatMap { Observable.just(it) }
    }

    override fun uploadInvite(invite: ManageInvite): Observable<ManageInviteResponse> {
        TODO("not implemented")
    }

    override fun manageMessage(message: ManageMessage): Observable<ManageMessageResponse> {

        // Produces the JSON string also used by the JSON fallbacks in uploadMessage.
        val data = Gson().toJson(message)

        return repository.manageMessage(data).flatMap { Observable.just(it) }
    }

    override fun uploadMessage(message: ManageMessage): Observable<ManageMessageResponse> {

        // Only the first entry's fileType picks the branch, and later entries are never read. data
        // must be non-null and non-empty, or this throws NullPointerException or
        // IndexOutOfBoundsException synchronously.
        return when (message.data!![0].fileType) {
            "2" -> {
                val type = "text/plain".toMediaTypeOrNull()
                val requestBody = Gson().toJson(message).toRequestBody(type)
                val bodyVideo = MultipartBody.Part.createFormData("files[0]", message.fileData!!.name, message.fileData!!.asRequestBody("video/*".toMediaTypeOrNull()))
                val bodyThumb = MultipartBody.Part.createFormData("thumbs[0]", message.thumbs!!.name, message.thumbs!!.asRequestBody("image/*".toMediaTypeOrNull()))

                repository.uploadMessage(requestBody, bodyVideo, bodyThumb).flatMap { Observable.just(it) }
            }
            "3" -> {

                if (message.fileData == null) {

                    val data = Gson().toJson(message)

                    repository.manageMessage(data).flatMap { Observable.just(it) }

                } else {

                    val type = "text/plain".toMediaTypeOrNull()
                    val requestBody = Gson().toJson(message).toRequestBody(type)
                    // thumbs must be non-null whenever fileData is, or this line throws.
                    val bodyVideo = MultipartBody.Part.createFormData("files[0]", message.fileData!!.name, message.fileData!!.asRequestBody("image/*".toMediaTypeOrNull()))
                    val bodyThumb = MultipartBody.Part.createFormData("thumbs[0]", message.thumbs!!.name, message.thumbs!!.asRequestBody("image/*".toMediaTypeOrNull()))

                    repository.uploadMessage(requestBody, bodyVideo, bodyThumb).flatMap { Observable.just(it) }

                }

            }
            else -> {

                // Any other fileType, such as "1", never attaches files, even if fileData is set;
                // only the JSON goes out.
                val data = Gson().toJson(message)

                repository.manageMessage(data).flatMap { Observable.just(it) }
            }
        }
    }


    override fun managePhotoSticker(sticker: ManagePhotoSticker): Observable<ManagePhotoStickerResponse> {

        // Sends only the JSON string; uploadPhotoSticker is the path that carries files.
        val data = Gson().toJson(sticker)

        return repository.managePhotoSticker(data).flatMap { Observable.just(it) }
    }

    override fun uploadPhotoSticker(sticker: ManagePhotoSticker): Observable<ManagePhotoStickerResponse> {

        val type = "text/plain".toMediaTypeOrNull()
        val requestBody = Gson().toJson(sticker).toRequestBody(type)
        val bodyVideo = MultipartBody.Part.createFormData("files[0]", sticker.fileData!!.name, sticker.fileData!!.asRequestBody("image/*".toMediaTypeOrNull()))
        val bodyThumb = MultipartBody.Part.createFormData("thumbs[0]", sticker.thumbs!!.name, sticker.thumbs!!.asRequestBody("image/*".toMediaTypeOrNull()))

        return repository.uploadPhotoSticker(requestBody, bodyVideo, bodyThumb).flatMap { Observable.just(it) }
    }

    override fun getPicture(sessionID: String?, photostickerID: String, applicationID: String): Observable<GetPictureResponse> {
        // sessionID may be null and is forwarded as is, together with the single sticker ID.
        return repository.getPicture(sessionID, photostickerID, applicationID).flatMap { Observable.just(it) }
    }

    override fun getPictureMul(sessionID: String?, photostickerIDs: String, applicationID: String): Observable<GetPictureMulResponse> {
        // photostickerIDs is one string passed through unchanged; this method does no splitting or
        // joining.
        return repository.getPictureMul(sessionID, photostickerIDs, applicationID).flatMap { Observable.just(it) }
    }

    override fun report(questionType: String, email: String, contnet: String, sessionID: String?): Observable<Response<Void>> {
        // As with manageApplication, the result is a bodiless Response whose status callers must
        // check.
        return repository.report(questionType, email, contnet, sessionID).flatMap { Observable.just(it) }
    }

    override fun photostickerCloudprint(applicationID: String, sessionID: String?, photostickerID: String, requestCount: String, ostype: String, version: String, model: String): Observable<CloudPrintResponse> {
        // All seven arguments are strings forwarded in this order, including request count, OS
        // type, version and model. No conversion or validation happens before the repository call.
        return repository.photostickerCloudprint(applicationID, sessionID, photostickerID, requestCount, ostype, version, model).flatMap { Observable.just(it) }
    }

    override fun getCategorySample(): Observable<GetCategorySampleResponse> {
        // Takes no session or application arguments; the request depends only on the repository.
        return repository.getCategorySample().flatMap { Observable.just(it) }
    }

    override fun getAccountPrimaryID(sessionID: String, applicationID: String?): Observable<GetAccountPrimaryIDResponse> {
        // sessionID is required here, while applicationID may be null.
        return repository.getAccountPrimaryID(sessionID, applicationID).flatMap { Observable.just(it) }
    }

    override fun getPlan(sessionID: String, primaryID: String): Observable<GetPlanResponse> {
        // The plan is looked up by session and primary ID; getAccountPrimaryID returns a response
        // type named for that ID.
        return repository.getPlan(sessionID, primaryID).flatMap { Observable.just(it) }
    }

    override fun editPlan(sessionID: String, primaryID: String, data: String): Observable<GetPlanResponse> {
        // data is sent as the string given, and the answer has the same GetPlanResponse type that
        // getPlan returns.
        return repository.editPlan(sessionID, primaryID, data).flatMap { Observable.just(it) }
    }

    override fun getInviteTotal(sessionID: String?, applicationID: String): Observable<GetPictureResponse> {
        TODO("not implemented")
    }

    override fun getInvitation(sessionID: String?, applicationID: String): Observable<GetPictureResponse> {
        TODO("not implemented")
    }


}
