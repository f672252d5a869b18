/*
 * Declares the endpoints of the app-data server as a Retrofit interface, so Retrofit builds each
 * call from these annotations alone. Results come back through the Gson converter and the RxJava2
 * adapter that RetrofitFactory installs, and each call returns an Observable. Read calls pass the
 * session and any filters as query parameters. Seat calls send a request object as a JSON body.
 * Manage calls send JSON text that has already been serialized, as one form field, and upload
 * calls send it as a multipart part. The companion object supplies the app version and the device
 * model, which photostickerCloudprint takes as form fields.
 */
package com.wellano.apilibrary.cwedding.api

import android.content.Context
import android.os.Build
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app-data server. Manage calls post the request object's JSON as the form field "data";
 * upload calls send it as the multipart part "data" beside files[0] and thumbs[0].
 */
interface CweddingApi {

    @GET("applications")
    fun getAppList(@Query("sessionID") sessionID: String?, @Query("updateTime") updateTime: String?,
                   @Query("applicationID") applicationID: String?): Observable<AppList>

    /**
     * searchKey is the only required value, and the result wraps a single AppInfo rather than a
     * list.
     */
    @GET("applications/search")
    fun searchByCode(@Query("searchKey") searchKey: String, @Query("sessionID") sessionID: String?): Observable<AppSearch>

    /**
     * applicationID fills a path segment, so it must be non-null, and Retrofit URL-encodes it. The
     * five trailing values are optional filters. The section calls below repeat these seven
     * parameters unchanged.
     */
    @GET("applications/{applicationID}/all")
    fun getDetailAll(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                     @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                     @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailAll>

    /**
     * Decodes into the same DetailAll type as getDetailAll, so both replies have the same shape
     * and only the path differs.
     */
    @GET("applications/{applicationID}/cplanner")
    fun getDetailAllCplanner(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                             @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                             @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailAll>

    /**
     * Each section call from here on decodes only one wrapper. For example, DetailInformation
     * holds just the information object, whereas DetailAll carries every section.
     */
    @GET("applications/{applicationID}/information")
    fun getDetailInformation(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                             @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                             @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailInformation>

    @GET("applications/{applicationID}/album")
    fun getDetailAlbum(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                       @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                       @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailAlbum>

    /**
     * The reply is a single SeatInfo under the key seat, not a list.
     */
    @GET("applications/{applicationID}/seat")
    fun getDetailSeat(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                      @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                      @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailSeat>

    @GET("applications/{applicationID}/message")
    fun getDetailMessage(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                         @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                         @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailMessage>

    @GET("applications/{applicationID}/photosticker")
    fun getDetailPhotoSticker(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                              @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                              @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailPhotoSticker>

    @GET("applications/{applicationID}/scene")
    fun getDetailScene(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                       @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                       @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailScene>

    @GET("applications/{applicationID}/news")
    fun getDetailNews(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                      @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                      @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailNews>

    @GET("applications/{applicationID}/invite")
    fun getDetailInvite(@Path("applicationID") applicationID: String, @Query("sessionID") sessionID: String?,
                        @Query("updateTime") updateTime: String?, @Query("sort") sort: String?, @Query("page") page: String?,
                        @Query("filterColumn") filterColumn: String?, @Query("filterValue") filterValue: String?): Observable<DetailInvite>

    /**
     * Gson serializes ManageCheckIn as the JSON body, so sessionID travels inside the body here
     * and not in the query.
     */
    @POST("seat/checkin")
    fun manageSeatCheckIn(@Body manageCheckIn: ManageCheckIn): Observable<ManageSeatResponse>

    /**
     * Shares ManageSeatResponse with check-in, so both seat calls report through the same success
     * and fail lists.
     */
    @POST("seat/changetable")
    fun manageChangeTable(@Body manageChangeTable: ManageChangeTable): Observable<ManageSeatResponse>

    /**
     * data must already hold the request serialized as JSON text. FormUrlEncoded sends it as
     * data=<encoded text>, and the reply lists the handled ids in success or fail.
     */
    @FormUrlEncoded
    @POST("scene/manage")
    fun manageScene(@Field("data") data: String): Observable<ManageSceneResponse>

    @Multipart
    @POST("scene/upload")
    fun uploadScene(@Part("data") data: RequestBody, @Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Observable<ManageSceneResponse>

    /**
     * Response<Void> exposes the status code and headers and decodes no body. Information goes as
     * a Gson JSON body, with sessionID in the query.
     */
    @POST("application/manage")
    fun manageApplication(@Query("sessionID") sessionID: String, @Body information: Information): Observable<Response<Void>>

    /**
     * Same contract as manageApplication, posted to the bgremover path.
     */
    @POST("application/manage/bgremover")
    fun manageApplicationBgremover(@Query("sessionID") sessionID: String, @Body information: Information): Observable<Response<Void>>

    /**
     * News follows the scene pattern: a form field for edits, and a multipart variant for uploads
     * with files.
     */
    @FormUrlEncoded
    @POST("news/manage")
    fun manageNews(@Field("data") data: String): Observable<ManageNewsResponse>

    @Multipart
    @POST("news/upload")
    fun uploadNews(@Part("data") data: RequestBody, @Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Observable<ManageNewsResponse>

    /**
     * Invite changes have only this form-field call in this interface, taking the JSON of a
     * ManageInvite.
     */
    @FormUrlEncoded
    @POST("invite/manage")
    fun manageInvite(@Field("data") data: String): Observable<ManageInviteResponse>

    @FormUrlEncoded
    @POST("message/manage")
    fun manageMessage(@Field("data") data: String): Observable<ManageMessageResponse>

    @Multipart
    @POST("message/upload")
    fun uploadMessage(@Part("data") data: RequestBody, @Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Observable<ManageMessageResponse>

    @FormUrlEncoded
    @POST("photosticker/manage")
    fun managePhotoSticker(@Field("data") data: String): Observable<ManagePhotoStickerResponse>

    @Multipart
    @POST("photosticker/upload")
    fun uploadPhotoSticker(@Part("data") data: RequestBody, @Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Observable<ManagePhotoStickerResponse>

    /**
     * All three values are query parameters. sessionID may be null, in which case it is left out.
     */
    @GET("photosticker/picture")
    fun getPicture(@Query("sessionID") sessionID: String?, @Query("photostickerID") photostickerID: String,
                   @Query("applicationID") applicationID: String): Observable<GetPictureResponse>

    /**
     * Every requested id goes in the single query value photostickerIDs, and the reply is a list
     * of Photosticker rather than one.
     */
    @GET("photosticker/pictures")
    fun getPictureMul(@Query("sessionID") sessionID: String?, @Query("photostickerIDs") photostickerIDs: String,
                      @Query("applicationID") applicationID: String): Observable<GetPictureMulResponse>

    /**
     * All seven values are form fields. A null sessionID is omitted from the form. getVersion and
     * getModel below return String?, so a caller has to resolve a null before passing the result
     * as version or model here.
     */
    @FormUrlEncoded
    @POST("photosticker/cloudprint")
    fun photostickerCloudprint(@Field("applicationID") applicationID: String, @Field("sessionID") sessionID: String?,
                               @Field("photostickerID") photostickerID: String, @Field("requestCount") requestCount: String,
                               @Field("ostype") ostype: String, @Field("version") version: String,
                               @Field("model") model: String): Observable<CloudPrintResponse>

    /**
     * Only the status is read. sessionID is optional, and a null value drops the field.
     */
    @FormUrlEncoded
    @POST("report")
    fun report(@Field("questionType") questionType: String, @Field("email") email: String,
               @Field("content") content: String, @Field("sessionID") sessionID: String?): Observable<Response<Void>>

    /**
     * Takes no parameters, so no session is sent.
     */
    @GET("plan/sample")
    fun getCategorySample(): Observable<GetCategorySampleResponse>

    /**
     * applicationID may be null, and is then left out of the query.
     */
    @GET("account/primaryid")
    fun getAccountPrimaryID(@Query("sessionID") sessionID: String, @Query("applicationID") applicationID: String?): Observable<GetAccountPrimaryIDResponse>

    @GET("plan")
    fun getPlan(@Query("sessionID") sessionID: String, @Query("primaryID") primaryID: String): Observable<GetPlanResponse>

    /**
     * Uses the same path as getPlan but with POST and form fields, and it decodes into the same
     * GetPlanResponse type.
     */
    @FormUrlEncoded
    @POST("plan")
    fun editPlan(@Field("sessionID") sessionID: String, @Field("primaryID") primaryID: String,
                 @Field("data") data: String): Observable<GetPlanResponse>

    companion object {

        // Reads this package's versionName from PackageManager. Any exception yields null instead
        // of propagating, and versionName itself may also be null.
        fun getVersion(context: Context): String? {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
        }

        // Returns the device model string from the platform's Build constants.
        fun getModel(): String? = Build.MODEL
    }
}
