package com.wellano.baselibrary.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateModular {
    /**
     * count days from today on, each as "yyyy/MM/dd".
     */
    fun getYYYYMMDD(count: Int): Array<String> {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val day = Calendar.getInstance()
        return Array(count) {
            val text = format.format(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
            text
        }
    }

    /**
     * True when now, moved days ahead, is past the date (a date without a time is taken to end at
     * the start of the next day); false for a date that does not fit the pattern.
     */
    fun isNowBiggerThanDate(date: String, pattern: String, days: Int = 0): Boolean {
        val parser = SimpleDateFormat(pattern, Locale.getDefault())
        parser.isLenient = false
        val time = try {
            parser.parse(date) ?: return false
        } catch (e: ParseException) {
            return false
        }
        val end = Calendar.getInstance()
        end.time = time
        if (!pattern.contains("H") && !pattern.contains("h")) end.add(Calendar.DAY_OF_MONTH, 1)
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_MONTH, days)
        return now.after(end)
    }
}
