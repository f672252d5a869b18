/*
 * Reads the user's own app entries from the database on the main thread, orders them by start and
 * end time, and shows them in a three-column grid. Tapping an entry opens LoadingActivity with
 * that entry and finishes the host activity. onCreateDialog styles the window first. onCreateView
 * then fills result through getData before initialView binds the views. onStart sizes the content
 * after the dialog appears, and showOnce avoids showing it a second time while it is visible.
 */
package com.wellano.cplanner.main.begin.ui.dialogfragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper
import com.wellano.apilibrary.cwedding.entity.AppInfo
import com.wellano.baselibrary.ext.setMarginBottomRatioH
import com.wellano.baselibrary.ext.setMarginTopRatioH
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.wellano.baselibrary.utils.DateUtils
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity
import com.wellano.cplanner.main.begin.ui.adapter.ApplicationAdapter
import pro.wellano.cplanner.R

class AppInfoDialogFragment : DialogFragment(), View.OnClickListener {

    lateinit var dialogView: View
    /**
     * Holds the ordered entries that the adapter receives. It stays empty when the query returns
     * null.
     */
    var result = ArrayList<AppInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogView = View.inflate(context, R.layout.dialogfragment_appinfo, container)
        // Must run before initialView, because the adapter is given result only once and is never
        // refreshed afterwards.
        getData()
        initialView(dialogView)
        return dialogView
    }

    fun getData() {

        // The query runs on the main thread. The result is used as a mutable ArrayList so that
        // removeAll can later strip the sorted entries out of it.
        val list = CweddingDataBaseHelper.getInstance()
            .initialAllowMainThread(context!!)
            .appInfoDao
            .getAppInfoIsMine() as ArrayList<AppInfo>?

        list?.let {

            result = ArrayList()
            val afterData = ArrayList<AppInfo>()
            val beforeData = ArrayList<AppInfo>()

            for (appinfo in list) {

                // An entry whose end time plus 12 * 60 * 60 (43200 in DateUtils units) is not after
                // now is skipped. It stays in list and is appended last in query order.
                if (DateUtils.stringToLong(appinfo.endTime, DateUtils.FORMAT_LONG_NEW) + 12 * 60 * 60 <= DateUtils.curTime) {
                    continue
                }
                // An entry that has already started but ended less than 43200 units ago goes to
                // beforeData. An entry starting at or after now goes to afterData.
                if (DateUtils.stringToLong(appinfo.startTime, DateUtils.FORMAT_LONG_NEW) < DateUtils.curTime) {
                    beforeData.add(appinfo)
                } else {
                    afterData.add(appinfo)
                }
            }
            // After both removals, list keeps only the skipped entries, still in query order.
            list.removeAll(beforeData)
            list.removeAll(afterData)

            // Both lists are sorted by the raw startTime string, not the parsed value. A null
            // startTime throws here.
            afterData.sortBy { it.startTime!! }
            beforeData.sortBy { it.startTime!! }
            // Reversing the ascending sort puts the latest start first.
            beforeData.reverse()

            // Final order is started entries with the latest start first, then upcoming ones with
            // the earliest first, then the ended ones.
            result.addAll(beforeData)
            result.addAll(afterData)
            result.addAll(list)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog.run {
            // Sizes the content by width and height ratios of 0.9 and 0.7 once the dialog is
            // shown.
            setViewSizeByRatioWH(dialogView, 0.9f, 0.7f)
        }

    }

    fun initialView(dialogView: View) {

        //        SIZE
        setViewSizeByRatioWH(
            dialogView.findViewById(R.id.v_logindialogfragment_size),
            0.99f,
            0.99f
        )

//        BODY
        dialogView.findViewById<View>(R.id.rl_logindialogfragment_body).run {

        }

//        CLOSE
        dialogView.findViewById<View>(R.id.iv_logindialogfragment_close).run {
            // Routes the close icon to onClick, which dismisses the dialog.
            setOnClickListener(this@AppInfoDialogFragment)
        }

//        TITLE
        dialogView.findViewById<TextView>(R.id.tv_appinfodialoogfragment_title).run {

            setTextSize(this, 18)
            setMarginTopRatioH(this, 0.03f)
            setMarginBottomRatioH(this, 0.03f)
        }

        //ICON
        dialogView.findViewById<RecyclerView>(R.id.rv_appinfodialoogfragment).run {

            // Lays the entries out in three columns.
            layoutManager = GridLayoutManager(this@AppInfoDialogFragment.context, 3)
            val applicationAdapter = ApplicationAdapter(this@AppInfoDialogFragment.context!!)
            applicationAdapter.setDataList(result)
            adapter = applicationAdapter

            applicationAdapter.setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<AppInfo> {
                override fun onItemClick(item: AppInfo, position: Int) {
                    val intent = Intent(requireActivity(), LoadingActivity::class.java)
                    // Together with finish below, this leaves LoadingActivity in front. The extra
                    // key must match its reader exactly as spelled, including "applciationID".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("applciationID", item)
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                }
            })
        }

//        HINT
        dialogView.findViewById<TextView>(R.id.tv_appinfodialoogfragment_hint).run {

            setTextSize(this, 14)
            setViewSizeByRatioWH(this, 0.95f, 0.1f)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        window!!.setWindowAnimations(R.style.dialogWindowAnim)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The window feature has to be requested before any content is set, which is why it
        // happens here rather than in onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val params = window.attributes
        params.x = 0
        params.y = 0
        dialog.onWindowAttributesChanged(params)
        // Touching outside the dialog does not close it, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onClick(v: View?) {
        // Only the close icon is handled, and any other view id is ignored.
        when (v!!.id) {

            R.id.iv_logindialogfragment_close -> {
                dialog!!.dismiss()
            }
        }
    }

    fun showOnce(fragmanger: FragmentManager, tag: String) {
        // When no dialog exists yet, the fragment is shown. It returns early only when an existing
        // dialog is visible.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                return
            }
        }
        super.show(fragmanger, tag)
    }
}
