/*
 * Shared helpers for the planner app. They run RxJava requests on the IO scheduler, deliver
 * results on the main thread, and bind each request to a lifecycle. They turn request failures
 * into message dialogs, resolve content URIs to files or Base64, and save bitmaps. They also
 * normalise plan categories and store them. Requests go through execute, and manage and the
 * httpError overloads report through the BaseView they are given. Activities that must reload
 * after a child screen start it with setBackRefreshStart, the child ends with setBackRefeshOK, and
 * setBackRefresh in the parent's result handler restarts the parent.
 */
package com.wellano.cplanner.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.loader.content.CursorLoader

import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.api.response.ErrorResponse
import com.wellano.apilibrary.cwedding.api.response.ManageResponse
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.MenuItem
import com.wellano.apilibrary.cwedding.entity.Plan
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriber
import com.wellano.apilibrary.cwedding.rx.CweddingSubscriberWithoutLoading
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.presenter.BaseView
import com.wellano.baselibrary.utils.DateUtils
import com.wellano.cplanner.data.Singleton.PlanDataSignole
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference
import com.wellano.tools.GridItem.GridItem
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.Locale

import org.jetbrains.anko.startActivityForResult
import org.json.JSONException
import org.json.JSONObject

import pro.wellano.cplanner.R

import retrofit2.HttpException

/**
 * Request code shared by setBackRefreshStart and setBackRefresh; a result coming back under any
 * other code never triggers the restart.
 */
const val RESQUESTCODE_BACKREFRESH: Int = 2022

/**
 * Work is subscribed on the IO scheduler and delivered on the Android main thread; bindToLifecycle
 * ends the stream at the provider's matching lifecycle end event, so late results are not
 * delivered after it.
 */
fun <T> Observable<T>.execute(subscriber: CweddingSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle<T>())
            .subscribe(subscriber)
}

/**
 * Same scheduling and lifecycle binding as above; Kotlin picks the overload from the static type
 * of the subscriber passed in.
 */
fun <T> Observable<T>.execute(subscriber: CweddingSubscriberWithoutLoading<T>, lifecycleProvider: LifecycleProvider<*>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle<T>())
            .subscribe(subscriber)
}

/**
 * Sends a manage request of an event's list: any success runs onSuccess, and the first failure's
 * error is shown under failTitle; a response can carry both.
 */
fun <T : ManageResponse> BasePresenter<*>.manage(request: Observable<T>, failTitle: Int = R.string.message_add_fragment_fail, onSuccess: () -> Unit) {
    // When checkNetWork(true) returns false the request is never subscribed, so this call neither
    // runs onSuccess nor shows a dialog.
    if (!checkNetWork(true)) return
    request.execute(object : CweddingSubscriber<T>(mView, {}) {
        override fun onNext(t: T?) {
            // A null response or null success list counts as size 0, so onSuccess runs only when
            // at least one item succeeded.
            if ((t?.success?.size ?: 0) > 0) {
                onSuccess()
            }
            // Only the first failed item's error is shown; with 2 successes and 1 failure,
            // onSuccess runs first and then the dialog appears.
            if ((t?.fail?.size ?: 0) > 0) {
                mView.showMessageDialog(context.getString(failTitle),
                        t!!.fail!![0].error ?: "", {}, {})
            }
        }

        // Transport and HTTP failures go to httpError, which hides the loading indicator and shows
        // a dialog chosen by exception type.
        override fun onError(e: Throwable) {
            httpError(mView, context, e)
        }
    }, lifecycleProvider)
}

@JvmName("executeObservable")
fun <T> execute(observable: Observable<T>, subscriber: CweddingSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) = observable.execute(subscriber, lifecycleProvider)

@JvmName("executeObservableWithoutLoading")
fun <T> execute(observable: Observable<T>, subscriber: CweddingSubscriberWithoutLoading<T>, lifecycleProvider: LifecycleProvider<*>) = observable.execute(subscriber, lifecycleProvider)

/**
 * Shows a failed request in a toast. It may be called from a network thread.
 */
fun Activity.toastFailure(e: Exception) = runOnUiThread {
    // An exception without a message falls back to its toString text.
    Toast.makeText(applicationContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
}

/**
 * Reads an error body as a JSON object. A body that is not one gives an empty object, so the
 * fields read from it fall back to their defaults.
 */
fun jsonOrEmpty(body: String): JSONObject = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }

/**
 * Passes null for all three dialog callbacks.
 */
fun httpError(mView: BaseView, context: Context, e: Throwable) {
    httpError(mView, context, e, null, null, null)
}

@JvmName("httpErrorOf")
fun BaseView.httpError(context: Context, e: Throwable) = httpError(this, context, e)

fun httpError(mView: BaseView, context: Context, e: Throwable, onCancel: (() -> Unit)?, onSure: (() -> Unit)?) {
    httpError(mView, context, e, onCancel, onSure, null)
}

/**
 * Branch order matters: ProtocolException and SocketTimeoutException are both IOExceptions, so
 * checking IOException first would hide their specific dialogs.
 */
fun httpError(mView: BaseView, context: Context, e: Throwable, onCancel: (() -> Unit)?, onSure: (() -> Unit)?, onDismiss: (() -> Unit)?) {
    // Runs before any branch, so the loading indicator is hidden whatever the error type.
    mView.hideLoading()
    if (e is HttpException) {
        val responseBody = e.response()!!.errorBody()
        // A body that fails to read or is not ErrorResponse JSON is caught here, leaving error
        // null so the dialog shows an empty title and message.
        var error = try {
            Gson().fromJson<ErrorResponse>(responseBody!!.string(), ErrorResponse::class.java)
        } catch (ex: Exception) {
            null
        }
        // The title is the server's code; the message prefers error, then message, then an empty
        // string.
        mView.showMessageDialog(error?.code ?: "", error?.error ?: error?.message
        ?: "", context.getString(R.string.dialogfragment_cancel),
                onCancel, context.getString(R.string.dialogfragment_sure), onSure, onDismiss)
    } else if (e is ProtocolException) {
        mView.showMessageDialog("ProtocolException", e.toString(), context.getString(R.string.dialogfragment_cancel),
                onCancel, context.getString(R.string.dialogfragment_sure), onSure, onDismiss)
    } else if (e is SocketTimeoutException) {
        // Timeouts get fixed text instead of the exception string.
        mView.showMessageDialog("連線時間過長", "請檢查您的網路連線是否正常，再試一次。"
                , context.getString(R.string.dialogfragment_cancel),
                onCancel, context.getString(R.string.dialogfragment_sure), onSure, onDismiss)
    } else if (e is IOException) {
        mView.showMessageDialog("IOException", e.toString(), context.getString(R.string.dialogfragment_cancel),
                onCancel, context.getString(R.string.dialogfragment_sure), onSure, onDismiss)
    } else {
        // Unmatched exceptions get an empty title and their toString as message.
        mView.showMessageDialog("", e.toString(), context.getString(R.string.dialogfragment_cancel),
                onCancel, context.getString(R.string.dialogfragment_sure), onSure, onDismiss)
    }
}

/**
 * True only when logged in, the stored information for the current application ID has a non-empty
 * permissionJson, and that JSON's message field equals "1".
 */
fun isApplicationOwner(context: Context): Boolean {
    if (CweddingSharePreference.isLogin(context)) {
        var information = CweddingDataBaseHelper.getInstance().initialAllowMainThread(context).informationDao.getInformation(CweddingSharePreference.getCurrentApplicationID(context)!!)
        if (information.permissionJson!! != "") {
            // The permission JSON is parsed as a MenuItem only to read message; for example
            // {"message":"1"} gives true and {"message":"0"} gives false.
            var permission = Gson().fromJson<MenuItem>(information.permissionJson, MenuItem::class.java)
            var result: Boolean = permission.message.equals("1")
            return result
        } else {
            return false
        }
    } else {
        return false
    }
}

@JvmName("isApplicationOwnerOf")
fun Context.isApplicationOwner(): Boolean = isApplicationOwner(this)

/**
 * Runs isExist only for a non-null, non-empty string and returns whether it ran; a string holding
 * just a space still counts.
 */
fun checkStringisExistAndNotNull(str: String?, isExist: () -> Unit): Boolean {
    if (str != null && str != "") {
        isExist()
        return true
    } else {
        return false
    }
}

/**
 * Reads the whole file into memory; a missing or unreadable file is logged and gives an empty
 * string, the same result as an empty file.
 */
fun fileToBase64(file: File): String {
    var base64 = ""
    val inputStream: FileInputStream
    try {
        inputStream = file.inputStream()
        val readBytes = inputStream.use { it.readBytes() }
        // Base64.DEFAULT output contains line breaks and padding.
        base64 = Base64.encodeToString(readBytes, Base64.DEFAULT)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return base64
}

/**
 * The URI is resolved to a file through the media store DATA column; when no existing file
 * results, an error is logged and the empty string is returned.
 */
fun uriToBase64(context: Context, uri: Uri): String {
    var base64 = ""
    val file = getFileFromURI(context, uri)
    if (file != null && file.exists()) {
        val inputStream: FileInputStream
        try {
            inputStream = FileInputStream(file)
            // The buffer is sized from file.length() converted to Int and filled by one read call.
            val b = ByteArray(file.length().toInt())
            inputStream.use { it.read(b) }
            base64 = Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    } else {
        Log.e("檔案不存在", uri.toString())
    }
    return base64
}

/**
 * Unlike getFileFromURI this has no fallback: a null cursor throws, and the File is built from the
 * first row's DATA column.
 */
fun getPhotoFileFromUri(context: Context, uri: Uri): File {
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
    val loader = CursorLoader(context, uri, projection, null, null, null)
    val cursor = loader.loadInBackground()
    try {
        val column_index = cursor!!
                .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
        cursor.moveToFirst()
        return File(cursor.getString(column_index))
    } finally {
        // The cursor is closed even when the lookup throws.
        cursor?.close()
    }
}

/**
 * Returns the file only when isFile is true for the resolved path, otherwise null.
 */
fun getFileFromURI(context: Context, contentUri: Uri): File? {
    val returnFile = File(getRealPathFromURI(context, contentUri))
    if (returnFile.isFile) {
        return returnFile
    } else {
        return null;
    }
}

@JvmName("getFileFromURIOf")
fun Context.getFileFromURI(contentUri: Uri): File? = getFileFromURI(this, contentUri)

/**
 * Queries the content resolver for the DATA column and returns the first row's value.
 */
fun getRealPathFromURI(context: Context, contentUri: Uri): String {
    var cursor: Cursor? = null
    try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // On an empty result there is no first row, getString throws, and the catch below turns
        // that into an empty path.
        cursor.moveToFirst()
        val realPath = cursor.getString(column_index)
        return realPath
    } catch (e: Exception) {
        // any lookup failure yields an empty path
    } finally {
        cursor?.close()
    }
    return ""
}

/**
 * The folder is named after the app_name string from the photoview library's resources. The file
 * name is a timestamp to the second, so two saves in the same second share a name and the later
 * replaces the earlier.
 */
fun saveBitmapAuto(context: Context, bitmap: Bitmap): String {
    val file = "${Environment.getExternalStorageDirectory().path}/${context.getString(uk.co.senab.photoview.R.string.app_name)}/"
    val fileName = "${DateUtils.getNow("yyyyMMddHHmmss")}.jpg"
    return saveBitmap(bitmap, file, fileName)
}

/**
 * Returns the full path after a successful write and an empty string after any exception; the
 * bitmap is recycled only on success, so after a failure it can still be used.
 */
private fun saveBitmap(bit: Bitmap, path: String, filename: String): String {
    var directory = File(path)
    val FullPathName = "${path}${filename}"
    // 判斷目錄是否存在
    if (!directory.exists()) {
        // A failed mkdirs is not checked here; opening the stream then throws
        // FileNotFoundException, which is caught below.
        directory.mkdirs()
    }

    var file = File(FullPathName)
    // 判斷檔案是否存在
    if (file.exists()) {
        //先刪除舊檔再存檔
        file.delete()
        file = File(FullPathName)
    }

    try {
        var out = FileOutputStream(file)
        try {
            // The format depends on whether the lowercased name contains png anywhere, so a name
            // like "a.PNG" gives PNG; quality 100 matters only for JPEG.
            if (filename.toLowerCase(Locale.getDefault()).indexOf("png") > -1) {
                bit.compress(Bitmap.CompressFormat.PNG, 100, out)
            } else {
                //預設為jpg
                bit.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            out.flush()
        } finally {
            // The stream is closed even when compress throws, before the outer catches handle the
            // error.
            out.close()
        }
        bit.recycle()
        return FullPathName
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Sorts by numeric sort, drops type "2" entries with no categoryID, and renumbers the kept ones
 * from 0. For example, sorts 5, 9 and 12 with the middle one dropped become 0 and 1. A null or
 * non-numeric sort throws before anything is stored.
 */
fun saveCategroyListToDB(context: Context, categoryList: ArrayList<Category>) {
    var clearCategories = arrayListOf<Category>()
    categoryList.sortBy { category -> category.sort!!.toLong() }
    categoryList.forEach { result ->
        if (result.type.equals("2") && result.categoryID.isNullOrEmpty()) {
            //DO NOTING
        } else {
            clearCategories.add(result)
            // Right after the add, indexOf gives the item's position among kept categories, so the
            // third kept one gets 2.
            var sort = clearCategories.indexOf(result)
            result.sort = sort.toString()
            // A missing category type defaults to "1".
            if (result.type.isNullOrEmpty()) {
                result.type = "1"
            }
            if (result.plan == null) {

            } else {
                // Plans inside each kept category are sorted, renumbered from 0 and given type "1"
                // when missing, in the same way.
                result.plan!!.sortBy { plan -> plan.sort!!.toLong() }
                result.plan!!.forEach { planResult ->
                    var sort = result.plan!!.indexOf(planResult)
                    planResult.sort = sort.toString()
                    if (planResult.type.isNullOrEmpty()) {
                        planResult.type = "1"
                    }
                }
            }
        }
    }

    // The same list goes to preferences and to the singleton; the singleton's list is replaced
    // before saveCurrentPlan runs on it.
    CweddingSharePreference.setPlanCategory(context, clearCategories)
    PlanDataSignole.getInstance(context).categoryList = clearCategories
    PlanDataSignole.getInstance(context).saveCurrentPlan(context)
}

@JvmName("saveCategroyListToDBOf")
fun Context.saveCategroyListToDB(categoryList: ArrayList<Category>) = saveCategroyListToDB(this, categoryList)

/**
 * Acts only on RESULT_OK from a screen started with RESQUESTCODE_BACKREFRESH. It finishes and
 * relaunches this activity with its own intent, and both transitions are set to 0 so the reload
 * shows no animation.
 */
fun Activity.setBackRefresh(requestCode: Int, resultCode: Int) {
    if (requestCode == RESQUESTCODE_BACKREFRESH && resultCode == Activity.RESULT_OK) {
        val intent1 = intent
        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent1)
        overridePendingTransition(0, 0)
    }
}

@JvmName("setBackRefreshOf")
fun setBackRefresh(activity: Activity, requestCode: Int, resultCode: Int) = activity.setBackRefresh(requestCode, resultCode)

/**
 * Returns RESULT_OK with the current intent and closes, which is the result setBackRefresh in the
 * caller waits for.
 */
fun Activity.setBackRefeshOK() {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

@JvmName("setBackRefeshOKOf")
fun setBackRefeshOK(activity: Activity) = activity.setBackRefeshOK()

/**
 * Reads the preference copy that saveCategroyListToDB writes.
 */
fun getCategoryListFromDb(context: Context): ArrayList<Category> {
    return CweddingSharePreference.getPlanCategory(context)
}

@JvmName("getCategoryListFromDbOf")
fun Context.getCategoryListFromDb(): ArrayList<Category> = getCategoryListFromDb(this)

/**
 * Categories without a categoryID take their plans from plansJson, which is left unchanged when
 * null. Categories with an ID get a fresh list of the matching plans in input order. The same
 * Category objects are modified and returned in a new list.
 */
fun combineCategory(categories: ArrayList<Category>, plans: ArrayList<Plan>): ArrayList<Category> {
    var newCategories = arrayListOf<Category>()
    categories.forEach { result ->
        if (result.categoryID.isNullOrEmpty()) {
            result.plansJson?.run {
                result.plan = Gson().fromJson<Array<Plan>>(this, Array<Plan>::class.java).toCollection(ArrayList<Plan>())
            }
        } else {
            result.plan = arrayListOf()
            plans.filter { plan ->
                plan.categoryID.equals(result.categoryID)
            }.forEach { planResult ->
                result.plan!!.add(planResult)
            }
        }
        newCategories.add(result)
    }
    return newCategories
}

@JvmName("combineCategoryOf")
fun ArrayList<Category>.combineCategory(plans: ArrayList<Plan>): ArrayList<Category> = combineCategory(this, plans)

/**
 * Builds a grid item from a string resource ID and two drawable resource IDs; click is stored for
 * the grid to call.
 */
fun addGridItem(txtID: Int, unpressedImageID: Int, pressedImageID: Int, click: () -> Unit): GridItem {
    var item = GridItem()
    item.txtID = txtID
    item.unPressedDrawableID = unpressedImageID
    item.pressedDrawableID = pressedImageID
    item.clickmeathod = click
    return item
}

/**
 * Reified T lets the activity class be given as a type argument, and starting it under this
 * request code lets setBackRefresh handle the result.
 */
inline fun <reified T : Activity> Activity.setBackRefreshStart() {
    startActivityForResult<T>(RESQUESTCODE_BACKREFRESH)
}
