package com.wellano.baselibrary.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * The form of the event times the server sends (AppInfo.startTime / endTime).
     */
    const val FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm:ss"

    /**
     * Now, in seconds since 1970.
     */
    val curTime: Long
        get() = System.currentTimeMillis() / 1000

    fun getNow(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /**
     * The time written in date, in seconds since 1970; 0 when it is missing or not in the pattern.
     */
    fun stringToLong(date: String?, pattern: String): Long {
        if (date.isNullOrEmpty()) return 0
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!.time / 1000
        } catch (e: ParseException) {
            0
        }
    }
}
