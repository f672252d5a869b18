/*
 * Stateless Android helpers. They cover system UI flags and the soft keyboard, time-seeded random
 * numbers, time strings, sizing a ListView to its rows, recursive deletion, paired slide and fade
 * transitions, copying assets or a download into app storage, regex checks, HTML text, date
 * ranges, screen-scaled pixel sizes and MIME lookup. No method keeps state between calls.
 * returnTimeString writes the fixed "yyyy-MM-dd HH:mm:ss" layout that timeStringToCalendar reads
 * back for four-digit years. downloadFiles names its output file through TransferString, and
 * copyAssets streams through the private copyFile.
 */
package com.wellano.baselibrary.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.format.Time
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Random
import java.util.regex.Pattern

object ModularFunctionUtils {

    /**
     * 关闭和打开屏幕导航点
     * @param window 需要处理的窗体
     * @param openOrNot 打开或关闭，true为打开，false为关闭
     */
    fun openNAVIGATIONOrClose(window: Window, openOrNot: Boolean) {
        val decorView = window.decorView
        // Both branches set LAYOUT_STABLE and the two LAYOUT_* flags, so content is laid out as if
        // the bars were hidden. Only the closing branch adds HIDE_NAVIGATION, FULLSCREEN and
        // LOW_PROFILE to hide the bars. The assignment replaces the whole flag set, so any flags
        // set earlier are cleared.
        decorView.systemUiVisibility = if (!openOrNot) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun CloseSoftInput(context: Context, editText: EditText) {
        val manager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden for the window that the EditText is attached to, and flag 0 asks
        // for no extra hide conditions.
        manager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * this method is used to get the value in the range of int you entry
     *
     * @param min the lower bound
     * @param max the upper bound
     * @return the value result
     */
    fun getRandom(min: Int, max: Int): Int {
        val mNow = System.currentTimeMillis()
        val ran = Random()
        // The seed is the current millisecond, so calls with equal bounds in the same millisecond
        // return the same number.
        ran.setSeed(mNow)
        // The result lies in min..max inclusive. For example, min 3 and max 5 give nextInt(3),
        // which is 0..2, so the result is 3..5. The bound passed to nextInt must be positive, so
        // max must not be below min.
        return min + ran.nextInt(max - min + 1)
    }

    fun getRandom(min: Int, max: Int, skew: Int): Int {
        // Adding skew gives calls made in the same millisecond different seeds, as long as each
        // call passes a different skew.
        val mNow = System.currentTimeMillis() + skew
        val ran = Random()
        ran.setSeed(mNow)
        return min + ran.nextInt(max - min + 1)
    }


    /**
     * this method is used to get the time from the device system
     *
     * @param mode [0:yyyyMMddHHmmss] ,[1:yyyy-MM-dd HH:mm],
     *                                  [2:yyyy-MM-dd],[3:HH:mm],[4:yyyyMMdd],[5:yyyy-MM-dd HH:mm:ss]
     * @return [String] the time string value
     */
    fun getTime(mode: Int): String {
        // A single space is returned for any mode outside 0..5.
        var result = " "
        val mTime = Time()
        mTime.setToNow() // 取得系统时间。
        // format2445 yields "yyyyMMdd'T'HHmmss". Taking characters 0..8 and 9..15 drops the 'T'
        // and gives mode 0's yyyyMMddHHmmss.
        val str2445 = "" + mTime.format2445().subSequence(0,8)+ mTime.format2445().subSequence(9,15)
        // Characters 9..11 are the hours and 11..13 the minutes, joined as HH:mm.
        val str2445hhmm = "" + mTime.format2445().subSequence(9,11)+ ":"+ mTime.format2445().subSequence(11,13)
        // With allDay true, format3339 returns only yyyy-MM-dd, so appending HH:mm gives mode 1's
        // form.
        val formatter3339 = mTime.format3339(true) + " " + str2445hhmm
        val formatter3339yyyyMMdd = mTime.format3339(true)
        when (mode) {
            0 -> result = str2445
            1 -> result = formatter3339
            2 -> result = formatter3339yyyyMMdd
            3 -> result = str2445hhmm
            4 -> result = "" + mTime.format2445().subSequence(0,8)
            // Characters 13..15 of the 2445 string are the seconds, which extend mode 1 to
            // yyyy-MM-dd HH:mm:ss.
            5 -> result = formatter3339 + ":" + mTime.format2445().subSequence(13,15)
        }
        return result
    }

    /**
     * this method is used to return the base string used in system
     *
     * @param year   the number you entry
     * @param month  the number you entry
     * @param day    the number you entry
     * @param hour   the number you entry
     * @param minute the number you entry
     * @param second the number you entry
     * @return the base string
     */
    fun returnTimeString(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): String {
        // month is zero-based, as in Calendar, so one is added before padding. Each field is given
        // a leading zero only when it is below 10, and the year is never padded. For example,
        // month 0, day 5, hour 9, minute 7 and second 30 give "-01-05 09:07:30" after the year.
        return (year.toString() + "-" + (if (month + 1 < 10) "0" + (month + 1) else Integer.valueOf(month + 1))
                + "-" + (if (day < 10) "0" + day else day) + " " + (if (hour < 10) "0$hour" else hour) + ":"
                + (if (minute < 10) "0$minute" else minute) + ":"
                + if (second < 10) "0$second" else second)
    }


    /**
     * this method is used to parse a time string into a calendar
     *
     * @param timeString [String]
     * @return [Calendar]
     */
    fun timeStringToCalendar(timeString: String): Calendar {
        // set() below overwrites year through second but not MILLISECOND, so the result keeps the
        // current instant's milliseconds.
        val calendar = Calendar.getInstance()

        // Fields are read at the fixed positions of "yyyy-MM-dd HH:mm:ss", and each is read only
        // when the string reaches that far. A date-only string therefore gets hour, minute and
        // second 0. Those positions must hold digits, or toInt throws NumberFormatException.
        val mYear = if (timeString.length >= 4) timeString.substring(0, 4) else "0"
        val mMonth = if (timeString.length >= 7) timeString.substring(5, 7) else "0"
        val mDay = if (timeString.length >= 10) timeString.substring(8, 10) else "0"
        val mHour = if (timeString.length >= 13) timeString.substring(11, 13) else "0"
        val mMinute = if (timeString.length >= 16) timeString.substring(14, 16) else "0"
        val mSecond = if (timeString.length >= 19) timeString.substring(17, 19) else "0"

        // One is subtracted from the month because Calendar months start at 0, which undoes the +1
        // in returnTimeString.
        calendar.set(
            mYear.toInt(), mMonth.toInt() - 1, mDay.toInt(),
            mHour.toInt(), mMinute.toInt(), mSecond.toInt()
        )

        return calendar
    }


    /**
     * 将时间的毫秒格式化为 DHms 格式时间
     *
     * @param cha time in milliseconds
     * @return formet DHms String
     */
    fun timeInMillisToTimeString(cha: Long): String {
        var result = ""
        // Each unit is removed in turn. For example, 90061000 ms is one day of 86400000, leaving
        // 3661000, which is one hour, then one minute, then one second: "1D01h01m01s". Leftover
        // milliseconds are dropped, and days are not padded.
        val day = cha / (24 * 60 * 60 * 1000)
        result += day.toString() + "D"
        val hour = (cha - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        result += if (hour < 10) "0" + hour + "h" else hour.toString() + "h"
        val min = (cha - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        result += if (min < 10) "0" + min + "m" else min.toString() + "m"
        val s = (cha - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000
        result += if (s < 10) "0" + s + "s" else s.toString() + "s"
        return result
    }


    /**
     *  this method is used to reset the sizable list view height....
     *  @param myListView the listview you want to reset..
     *  @param baseAdapter the adapter you used for listview..
     *
     */
    fun updateListViewHeight(myListView: ListView, baseAdapter: BaseAdapter) {
        var totalHeight = 0
        // Heights come from the adapter currently set on the list, which must be a BaseAdapter or
        // the cast throws.
        val listAdapter = myListView.adapter as BaseAdapter
        val len = listAdapter.count //被适配器管理的数据集项个数.
        if (len > 0) {
            for (i in 0..len - 1) {
                // Each row is built fresh with no convertView, and measure(0, 0) uses UNSPECIFIED
                // in both dimensions, so the row reports its natural height.
                val listItem = listAdapter.getView(i, null, myListView) //返回每个listView里面的item
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }
        }

        val params = myListView.layoutParams
        // There are len - 1 dividers between len items, and none in an empty list.
        params.height = totalHeight + myListView.dividerHeight * maxOf(len - 1, 0)
        // Assigning layoutParams again requests a layout so the new height takes effect.
        myListView.layoutParams = params
    }

    /**
     * 递归删除文件夹
     *
     * @param dir the directory or file to delete
     * @return true if everything was deleted
     */
    fun deleteDir(dir: File?): Boolean {
        // Children are deleted depth-first before their directory, because File.delete fails on a
        // directory that is not empty.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            val len = children.size
            if (len > 0) {
                for (i in 0..len - 1) {
                    val success = deleteDir(File(dir, children[i]))
                    // The first failure stops the walk and returns false, and any later entries
                    // stay on disk.
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // A plain file skips the loop and is deleted directly.
        return dir!!.delete()
    }

    // Visibility changes are done by the listeners when the fade animation ends
    fun animation(start: View, end: View, fromx: Float, tox: Float, fromy: Float, toy: Float) {
        // When a fade-out ends, this listener hides start and shows end. IN_LISTENER does the
        // reverse.
        val OUT_LISTENER = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                start.visibility = View.GONE
                end.visibility = View.VISIBLE
            }
        }
        val IN_LISTENER = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                start.visibility = View.VISIBLE
                end.visibility = View.GONE
            }
        }
        // Moving left, end slides over 350 ms while start fades out over 200 ms. The visibility
        // swap happens when the shorter fade ends.
        if (fromx > tox) { // Move left
            run {
                val translateAnimation = TranslateAnimation(fromx, tox, fromy, toy)
                translateAnimation.duration = 350
                end.startAnimation(translateAnimation)
            }

            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.setAnimationListener(OUT_LISTENER)
            alphaAnimation.duration = 200
            start.startAnimation(alphaAnimation)
        }

        // Moving up uses the same pairing as moving left. If x and y both change, both branches
        // run, and a later startAnimation on the same view replaces the earlier one.
        if (fromy > toy) { // Move up
            run {
                val translateAnimation = TranslateAnimation(fromx, tox, fromy, toy)
                translateAnimation.duration = 350
                end.startAnimation(translateAnimation)
            }

            run {
                val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.setAnimationListener(OUT_LISTENER)
                alphaAnimation.duration = 200
                start.startAnimation(alphaAnimation)
            }
        }
        // Moving right swaps roles: start slides, and end fades in from 0 to 0.9. IN_LISTENER then
        // leaves start visible and end gone. Equal from and to values start no animation.
        if (fromx < tox) {
            run {
                val translateAnimation = TranslateAnimation(fromx, tox, fromy, toy)
                translateAnimation.duration = 350
                start.startAnimation(translateAnimation)
            }

            run {
                val alphaAnimation = AlphaAnimation(0.0f, 0.9f)
                alphaAnimation.setAnimationListener(IN_LISTENER)
                alphaAnimation.duration = 200
                end.startAnimation(alphaAnimation)
            }
        }

        // Moving down repeats the left and up pairing: end slides and start fades out.
        if (fromy < toy) { // Move down
            run {
                val translateAnimation = TranslateAnimation(fromx, tox, fromy, toy)
                translateAnimation.duration = 350
                end.startAnimation(translateAnimation)
            }

            run {
                val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.setAnimationListener(OUT_LISTENER)
                alphaAnimation.duration = 200
                start.startAnimation(alphaAnimation)

            }
        }

    }

    fun copyAssets(context: Context) {
        val assetManager = context.assets
        var files: Array<String>? = null
        try {
            // list("") returns the top-level entries of the assets root.
            files = assetManager.list("")
        } catch (e: IOException) {

        }

        // Each entry is written into filesDir under its own name, replacing any existing file. An
        // IOException on one entry is caught, so the loop moves on to the next.
        for (filename in files!!) {
            var `in`: InputStream? = null
            var out: OutputStream? = null

            try {
                `in` = assetManager.open(filename)
                val outFile = File(context.filesDir, filename)

                out = FileOutputStream(outFile)
                copyFile(`in`, out)

                `in`!!.close()

                out!!.flush()
                out.close()

            } catch (e: IOException) {

            }

        }
    }

    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        // copyFile copies in 1 KB chunks until read returns -1. Only the bytes actually read are
        // written, since the last chunk may be partial. Closing both streams is left to the
        // caller.
        val buffer = ByteArray(1024)
        var read: Int = `in`.read(buffer)
        while (read != -1) {
            out.write(buffer, 0, read)
            read = `in`.read(buffer)
        }
    }

    fun getStringFromtxtByAssets(context: Context, FileName: String): String {
        var result = ""
        try {
            val `is` = context.assets.open(FileName)
            val bufferedReader = BufferedReader(InputStreamReader(`is`))

            // readLine strips line endings and the lines are joined with no separator, so "a\nb"
            // becomes "ab".
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                result += line
                line = bufferedReader.readLine()
            }
            bufferedReader.close()

        } catch (e: Exception) {
            // Any failure returns the same empty string that an empty file gives.
            return ""
        }

        return result
    }

    fun downloadFiles(context: Context, Name: String, URL: String) {
        val dataURL: URL

        try {
            var outFile: OutputStream

            dataURL = java.net.URL(URL)

            val conn = dataURL
                    .openConnection()

            // The connection must succeed within 5 seconds.
            conn.setConnectTimeout(5000)

            (conn as HttpURLConnection).requestMethod = "GET"

            conn.connect()

            val totalSize = conn.contentLength

            var download_size: Long = 0
            var alreadyDown = 0
            // openStream opens a separate connection for the body, so conn is used only to read
            // the content length.
            val isStream = dataURL.openStream()

            // The file name comes from TransferString. Mode 0 is Context.MODE_PRIVATE, so an
            // existing file of that name in the app's files directory is overwritten.
            outFile = context.openFileOutput(com.wellano.baselibrary.utils.ModularFunctionUtils.TransferString(Name), 0)

            val buffer = ByteArray(1024)

            var readSize: Int = isStream.read(buffer)

            while (readSize != -1) {
                download_size += readSize.toLong()

                // percent is whole-number progress. For example, 3072 of 10240 bytes gives 30, and
                // alreadyDown then holds the last multiple of ten reached.
                val percent = download_size.toInt() * 100 / totalSize
                if (percent % 10 == 0 && alreadyDown != percent) {
                    alreadyDown = percent
                }

                outFile.write(buffer, 0, readSize)
                readSize = isStream.read(buffer)
            }

            isStream.close()
            outFile.close()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }


    }

    @Throws(IOException::class)
    fun copyDataBase(context: Context, dbname: String, outFileName: String) {
        var myOutput: OutputStream


        // The asset is copied to the path getDatabasePath gives for outFileName, replacing any
        // file already there. IOExceptions reach the caller.
        val myInput = context.assets.open(dbname)

        val DB_PATH = context.getDatabasePath(outFileName)
        myOutput = FileOutputStream(DB_PATH)


        val buffer = ByteArray(1024)


        var length: Int = myInput.read(buffer)
        while (length > 0) {
            myOutput.write(buffer, 0, length)
            length = myInput.read(buffer)
        }


        myOutput.flush()
        myOutput.close()
        myInput.close()
    }

    fun isNumeric(str: String): Boolean {
        // The pattern must match the whole string with digits only. "123" passes, "-1" and "1.5"
        // fail, and the empty string passes.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }

    fun isValidMail(email: String): Boolean {
        val pattern = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }


    fun TransferString(name: String): String {
        var resultString = name

        // A name with no '/' is returned unchanged.
        if (name.contains("/")) {
            // Trailing empty pieces are dropped, so a trailing slash does not leave an empty last
            // segment.
            val strings = name.split("/".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            resultString = strings[strings.size - 1]

            // More than three segments keep the last two, joined by '_'. So "a/b/c/d" gives "c_d",
            // while "a/b/c" gives "c".
            resultString = if (strings.size > 3) strings[strings.size - 2] + "_" + strings[strings.size - 1] else strings[strings.size - 1]
        }

        return resultString
    }

    fun createLinkableString(html: String): String {
        // The HTML is parsed to styled text, Linkify.ALL adds link spans for patterns such as web
        // addresses, email addresses and phone numbers, and the text is turned back into HTML
        // inside a body element.
        val buffer = SpannableString(Html.fromHtml(html))
        Linkify.addLinks(buffer, Linkify.ALL)
        val data = "<body>" + Html.toHtml(buffer) + "</body>"
        return data
    }

    fun setTvHtmlformat(textView: TextView, html: String) {
        // Tags become formatting spans rather than literal text.
        textView.text = Html.fromHtml(html)

    }

    fun getdateDiffArray(startDate: String, endDate: String): Array<String> {

        val format = SimpleDateFormat("yyyy-MM-dd")

        val scal = Calendar.getInstance()

        val ecal = Calendar.getInstance()

        try {

            // If parsing fails, the stack trace is printed and any calendar not yet set keeps the
            // current date. A failure on startDate also leaves endDate unparsed.
            scal.time = format.parse(startDate)

            ecal.time = format.parse(endDate)

        } catch (e: ParseException) {

            e.printStackTrace()

        }

        // The day-of-year difference alone is the day count only when both dates fall in the same
        // year.
        var seq = ecal[Calendar.DAY_OF_YEAR] -

                scal[Calendar.DAY_OF_YEAR]

        val seqyear = ecal[Calendar.YEAR] -

                scal[Calendar.YEAR]

        val yearcal = Calendar.getInstance()

        val intwayeardays: Int

        if (seqyear > 0) {

            // Month 11 is December, so the first leg runs from the start to the last day of the
            // start year.
            yearcal.set(scal[Calendar.YEAR], 11, 31)

            seq = yearcal[Calendar.DAY_OF_YEAR] -

                    scal[Calendar.DAY_OF_YEAR]

            // yearcal stays on December 31 of the start year, where the second leg begins.
            intwayeardays = ecal[Calendar.DAY_OF_YEAR] + (scal[Calendar.YEAR] + 1 until ecal[Calendar.YEAR]).sumOf { GregorianCalendar(it, 11, 31)[Calendar.DAY_OF_YEAR] }

        } else {

            intwayeardays = 0

        }

        var int3day = 0

        var newstarttime = format.format(scal.time)

        val returndate = ArrayList<String>()

        returndate.add(newstarttime)

        // Each pass advances scal one day and appends it, seq times. Within one year, an end on or
        // before the start yields only the start date.
        if (seq > 0) {

            do {

                int3day++

                scal.add(Calendar.DAY_OF_MONTH, 1)

                newstarttime = format.format(scal.time)

                returndate.add(newstarttime)

            } while (int3day < seq)

        }

        // The second leg appends intwayeardays further days, finishing on the end date.
        if (intwayeardays > 0) {

            int3day = 0

            do {

                int3day++

                yearcal.add(Calendar.DAY_OF_MONTH, 1)

                newstarttime = format.format(yearcal.time)

                returndate.add(newstarttime)

            } while (int3day < intwayeardays)


        }

        // The list is copied into an array of equal size, in order from the start date onward.
        val rtday = Array(returndate.size) { "" }

        for (i in 0..returndate.size - 1) {

            rtday[i] = returndate[i]

        }

        return rtday

    }

    fun getPixelByDevice(context: Context, dpsize: Int): Int {

        val intSW = context.resources.displayMetrics.widthPixels

        val density = context.resources.displayMetrics.density

        // scale the size relative to a 360dp wide screen
        val scaledSize = (dpsize * intSW / density / 360.0f).toInt()


        val scalerawsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaledSize.toFloat(), context.resources.displayMetrics).toInt()
        return scalerawsize

    }

    fun getFileMimeType(filePath: String): String? {
        try {
            // The substring keeps the dot. A path with no '.' makes lastIndexOf return -1, and
            // substring then throws, which the catch turns into "". An unknown extension gives
            // null from the map instead.
            val fileName = filePath.substring(filePath.lastIndexOf("."))
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } catch (e: Exception) {
            return ""
        }
    }

    fun FullScreencall(window: Window) {
        val version = Build.VERSION.SDK_INT
        // 4.4以下全屏方法
        if (version < 19) {
            val v = window.decorView
            // Below API 19 the flags are simply replaced by this single value.
            v.systemUiVisibility = View.GONE
            // 4.4以上全屏方法
        } else {
            val decorView = window.decorView
            // IMMERSIVE_STICKY with HIDE_NAVIGATION hides the navigation bar. A swipe shows it
            // briefly and it hides again. The status bar stays, since FULLSCREEN is not set.
            val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            decorView.systemUiVisibility = uiOptions
        }
    }

}
