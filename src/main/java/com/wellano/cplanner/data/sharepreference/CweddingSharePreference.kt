/*
 * Keeps the app's saved settings for the cwedding table. Every accessor in the companion passes a
 * key and TABLENAME to SharedPreferencesModular, so callers only need a Context. The key comes
 * from Key or from a private key constant. Login, first open, the upload-scene hint and official
 * mode are booleans, each with its own default. IDs, session and update time are plain strings.
 * Photo-sticker settings and the plan category list are turned into JSON with Gson on write and
 * parsed back on read. Readers and writers of the same value must use the same key, and the shared
 * Key constants keep them in step.
 */
package com.wellano.cplanner.data.sharepreference

import android.content.Context
import com.google.gson.Gson
import com.wellano.apilibrary.cwedding.entity.Category
import com.wellano.apilibrary.cwedding.entity.PhotoStickerSetting
import com.wellano.baselibrary.utils.SharedPreferencesModular
import pro.wellano.cplanner.R

class CweddingSharePreference:SharedPreferencesModular() {
    companion object {
        val TABLENAME = "cwedding"
        fun getString(context: Context,key:String,defValue:String)= SharedPreferencesModular.getSharedString(context,key,defValue, TABLENAME)
        fun putString(context: Context,key: String,value: String) {SharedPreferencesModular.putSharedString(context,key,value,TABLENAME)}
        private val KEY_IS_LOGIN = "isLogin"
        fun isLogin(context: Context) = SharedPreferencesModular.getSharedBoolean(context, KEY_IS_LOGIN, false, TABLENAME)
        fun setLogin(context: Context, isLogin: Boolean?) = SharedPreferencesModular.putSharedBoolean(context, KEY_IS_LOGIN, isLogin, TABLENAME)

        fun isUploadSceneClose(context: Context): Boolean? =SharedPreferencesModular.getSharedBoolean(context, Key.HINT_UPLOADSCENE_CLOSE, false, TABLENAME)
        fun closeHintUploadScene(context: Context)=SharedPreferencesModular.putSharedBoolean(context, Key.HINT_UPLOADSCENE_CLOSE, true, TABLENAME)

        /**
         * Reads true until setIsFirstOpened writes false, so a fresh install counts as a first
         * open.
         */
        fun isFirstOpen(context: Context)=SharedPreferencesModular.getSharedBoolean(context, Key.IS_FIRSTOPEN, true, TABLENAME)
        fun setIsFirstOpened(context: Context)=SharedPreferencesModular.putSharedBoolean(context, Key.IS_FIRSTOPEN, false, TABLENAME)
        fun setIsFirstOpened(context: Context,value:Boolean)=SharedPreferencesModular.putSharedBoolean(context, Key.IS_FIRSTOPEN, value, TABLENAME)
        //判斷真偽機
        private val KEY_IS_OFFICAL = "isOffical"
        /**
         * When no value has been written, the default comes from the R.bool.isOffical resource, so
         * a value stored through setOffical overrides the build's resource setting.
         */
        fun isOffical(context: Context): Boolean? = SharedPreferencesModular.getSharedBoolean(context, KEY_IS_OFFICAL, context.resources.getBoolean(R.bool.isOffical), TABLENAME)
        fun setOffical(context: Context, isOffical: Boolean?) = SharedPreferencesModular.putSharedBoolean(context, KEY_IS_OFFICAL, isOffical, TABLENAME)

        private val KEY_GCM_DEVICETOKEN = "deviceToken"
        fun getCurrentApplicationID(context: Context) =
            getSharedString(context, Key.CURRENT_APPLICATIONID, "", TABLENAME)
        fun setCurrentApplicationID(context: Context,applicationID:String)=SharedPreferencesModular.putSharedString(context,Key.CURRENT_APPLICATIONID,applicationID, TABLENAME)

        /**
         * The !! turns a null from the getter into a NullPointerException, so callers always
         * receive a non-null String.
         */
        fun getCurrentAccountPrimaryID(context: Context)=SharedPreferencesModular.getSharedString(context,Key.CURRENT_ACCOUNTPRIMARYID,"", TABLENAME)!!
        fun setCurrentAccountPrimaryID(context: Context,applicationID:String)=SharedPreferencesModular.putSharedString(context,Key.CURRENT_ACCOUNTPRIMARYID,applicationID, TABLENAME)


        fun setSessionID(context: Context,sessionID:String)=SharedPreferencesModular.putSharedString(context,Key.SESSIONID,sessionID, TABLENAME)
        fun getSessionID(context: Context)=getSharedString(context,Key.SESSIONID,"", TABLENAME)

        fun setPhotoStickerSetting(context: Context,photoStickerSetting: PhotoStickerSetting){
            val photoStickerSettingjson: String = Gson().toJson(photoStickerSetting,PhotoStickerSetting::class.java)
            SharedPreferencesModular.putSharedString(context, Key.PHOTOSTICKERSETTING, photoStickerSettingjson, TABLENAME)
        }
        fun getPhotoStickerSetting(context: Context):PhotoStickerSetting?{
            val photoStickerSettingjson =  getSharedString(context, Key.PHOTOSTICKERSETTING, "", TABLENAME)
            // Gson returns null for an empty string, so an unset setting yields null rather than
            // throwing.
            return Gson().fromJson(photoStickerSettingjson, PhotoStickerSetting::class.java)
        }

        fun setUpdateTime(context: Context,updateTime:String){
            SharedPreferencesModular.putSharedString(context, Key.UPDATETIME, updateTime, TABLENAME)
        }

        fun getPlanCategory(context: Context): ArrayList<Category> {
            val planjson = SharedPreferencesModular.getSharedString(context, Key.PLAN_JSON, "", TABLENAME)

            // isNullOrEmpty treats both a missing value and the empty string written by
            // setPlanCategory as having no categories, and returns an empty list for either.
            return if (planjson.isNullOrEmpty())
                ArrayList<Category>()
            else {
                // Parsing into Array<Category> keeps the element type, which a raw ArrayList class
                // token would lose to erasure. The array is then copied into a mutable ArrayList.
                val categorylistarray = Gson().fromJson(planjson, Array<Category>::class.java)
                val categorylist = categorylistarray.toCollection(ArrayList())
                categorylist
            }
        }

        fun setPlanCategory(context: Context,categoryList:ArrayList<Category> = ArrayList<Category>()){
            // An empty list, including the default argument, writes an empty string instead of
            // "[]". getPlanCategory reads that back as an empty list.
            if(categoryList.size!=0) {
                val planjson = Gson().toJson(categoryList)
                SharedPreferencesModular.putSharedString(context, Key.PLAN_JSON, planjson, TABLENAME)
            }else
                SharedPreferencesModular.putSharedString(context, Key.PLAN_JSON, "", TABLENAME)
        }

        fun getUpdateTime(context: Context)=SharedPreferencesModular.getSharedString(context, Key.UPDATETIME,"", TABLENAME)




    }

    /**
     * Holds the key names shared by the getters and setters above. Changing a value here leaves
     * data already saved under the old name unreachable.
     */
    class Key{
        companion object {
            val CURRENT_APPLICATIONID = "currentApplicationID"
            val CURRENT_ACCOUNTPRIMARYID="AccountPrimaryID"
            val SESSIONID = "sessionID"
            val UPDATETIME = "updatetime"
            val HINT_UPLOADSCENE_CLOSE = "hint_uploadscene"
            val PHOTOSTICKERSETTING = "PHOTOSTICKERSETTING"
            val IS_FIRSTOPEN = "isfirstopen"
            val PLAN_JSON = "planjson"
        }
    }
}
