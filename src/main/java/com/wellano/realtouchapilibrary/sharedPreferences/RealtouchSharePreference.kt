/*
 * Reads and writes strings in the preference table named by TABLENAME through the base helper. A
 * Profile is stored as Gson JSON under one key, and the unverified session ID is stored as plain
 * text under another.
 */
package com.wellano.realtouchapilibrary.sharedPreferences

import android.content.Context
import com.google.gson.Gson
import com.wellano.baselibrary.utils.SharedPreferencesModular
import com.wellano.realtouchapilibrary.entity.Profile

class RealtouchSharePreference : SharedPreferencesModular() {
    companion object {
        const val TABLENAME = "realtouchApi"
        fun getString(context: Context, key: String, defValue: String): String? =
            SharedPreferencesModular.getSharedString(context, key, defValue, TABLENAME)

        fun putString(context: Context, key: String, value: String) {
            SharedPreferencesModular.putSharedString(context, key, value, TABLENAME)
        }


        fun getProfile(context: Context): Profile {
            val tmpprofile = Key.PROFILE
            // An empty or missing entry makes Gson return null, so a default Profile is returned
            // instead. A profile saved as null is written as the text null and reads back the same
            // way.
            return Gson().fromJson(getString(context, tmpprofile, ""), Profile::class.java) ?: Profile()
        }

        fun setProflie(context: Context, profile: Profile?) {
            putString(context, Key.PROFILE, Gson().toJson(profile))
        }

        fun getSessionIDUnVerified(context: Context): String {
            val sessionid = getString(context, Key.SESSIONID_UNVERIFIED, "")!!
            return sessionid
        }

        fun setSessionIDUnVerified(context: Context, sessionID: String) {
            putString(context, Key.SESSIONID_UNVERIFIED, sessionID)
        }
    }

    class Key {
        companion object {
            val PROFILE = "profile"
            val SESSIONID_UNVERIFIED = "sessionID_unVerified"
        }
    }
}
