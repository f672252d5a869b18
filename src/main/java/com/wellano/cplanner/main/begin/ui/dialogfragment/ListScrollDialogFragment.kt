/*
 * Shows a centered dialog with a NumberPicker that displays one array of labels. On confirm, it
 * passes the chosen row index and the string at that index in a second, parallel array to a
 * callback. Callers use showOnce, which stores the title, both arrays and the callback before
 * calling show. onCreateView then builds the layout from those fields, so they must be set before
 * the view is created. onCreateDialog sizes and styles the window, and setNumberPicker recolors
 * the picker's divider and text through reflection. The texts survive recreation through the
 * saved-state bundle, but the callback does not.
 */
package com.wellano.cplanner.main.begin.ui.dialogfragment

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.wellano.baselibrary.ext.setMargin
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWH
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.UserInterfaceTool

import pro.wellano.cplanner.R

class ListScrollDialogFragment : DialogFragment(), View.OnClickListener {
    lateinit var dialogView: View

    lateinit var title: String
    /**
     * Called on confirm with the selected row and the matching entry of result. The default does
     * nothing, so a restored dialog calls nothing.
     */
    var resultMeathod: (index: Int, str: String) -> Unit = { _, _ -> }
    lateinit var np_listscroll_dialogfragment_body: NumberPicker
    /**
     * Labels for the picker, one per row. Their size fixes the picker's range at 0 to size-1.
     */
    lateinit var contet: Array<String>
    /**
     * Values handed to the callback, read in parallel with contet. It needs at least as many
     * entries as contet so that result[selectIndex] exists.
     */
    lateinit var result: Array<String>

    /**
     * Starts at 0 because the change listener fires only when the user scrolls, so confirming
     * straight away reports the first row.
     */
    var selectIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker recreated by the system gets no showOnce call, so its texts come from the saved
        // state and confirm only closes it.
        if (savedInstanceState != null && !::title.isInitialized) {
            title = savedInstanceState.getString("title") ?: ""
            contet = savedInstanceState.getStringArray("contet") ?: arrayOf()
            result = savedInstanceState.getStringArray("result") ?: arrayOf()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // title, contet and result are assigned together, so checking title stands for all three.
        if (::title.isInitialized) {
            outState.putString("title", title)
            outState.putStringArray("contet", contet)
            outState.putStringArray("result", result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = View.inflate(context, R.layout.dialogfragment_listscroll, container)
        // initialView reads title and contet, so showOnce or the restore in onCreate must already
        // have set them.
        initialView(dialogView)
        return dialogView
    }

    fun initialView(mView: View) {
        //整体框架大小
        val rl_backup_view = mView.findViewById<RelativeLayout>(R.id.rl_listscroll_dialogfragment)
        rl_backup_view.setViewSizeByRatioWW(0.9f, 0.125f)
        //标题
        view?.findViewById<TextView>(R.id.tv_listscroll_dialogfragment_title)
        val tv_listscroll_dialogfragment_title = mView.findViewById<TextView>(R.id.tv_listscroll_dialogfragment_title)
        tv_listscroll_dialogfragment_title.setTextSize(16)
        tv_listscroll_dialogfragment_title.text = title
        //滚动选择区域父框架(边框为比框架大一点的背景颜色
        val ll_listscroll_dialogfragment_body = mView.findViewById<LinearLayout>(R.id.ll_listscroll_dialogfragment_body)
        // The margin is the ratio-1 width divided by 20, so a value of 1080 gives 54 on every
        // side.
        var margin = UserInterfaceTool().getScreenWidthByRatio(mView.context, 1f)/20
        ll_listscroll_dialogfragment_body.setMargin(margin, margin, margin, margin)
        mView.findViewById<RelativeLayout>(R.id.rl_listscroll_dialogfragment_body).setViewSize(UserInterfaceTool().getScreenWidthByRatio(mView.context, 0.8f), RelativeLayout.LayoutParams.WRAP_CONTENT)
        //滚动选择器
        np_listscroll_dialogfragment_body = mView.findViewById<NumberPicker>(R.id.np_listscroll_dialogfragment_body)
        np_listscroll_dialogfragment_body.setViewSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Takes the picker out of its parent's save and restore dispatch.
        np_listscroll_dialogfragment_body.setSaveFromParentEnabled(false)
        np_listscroll_dialogfragment_body.setSaveEnabled(true)
        // 设置分割线的颜色值
        setNumberPicker(np_listscroll_dialogfragment_body)
        np_listscroll_dialogfragment_body.displayedValues = contet//设置按钮的文字内容
        np_listscroll_dialogfragment_body.minValue = 0//设置按钮中最小值
        // With three labels the range is 0..2, so each picker value indexes contet and result
        // directly.
        np_listscroll_dialogfragment_body.maxValue = contet.size - 1//设置按钮中最大值
        // newVal is the row index that onClick later reads.
        np_listscroll_dialogfragment_body.setOnValueChangedListener { picker, oldVal, newVal -> selectIndex = newVal }
        //确定
        val btn_listscroll_dialogfragment_sure = mView.findViewById<TextView>(R.id.btn_listscroll_dialogfragment_sure)
        btn_listscroll_dialogfragment_sure.setViewSizeByRatioWH(0.7f, 0.07f)
        btn_listscroll_dialogfragment_sure.setTextSize(16)
        btn_listscroll_dialogfragment_sure.setOnClickListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mBaseDialog = super.onCreateDialog(savedInstanceState)
        val window = mBaseDialog.getWindow()
        val dm = DisplayMetrics()
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm)//获取宽高
        window!!.setWindowAnimations(R.style.dialogWindowAnim)//添加动画
        window.setGravity(Gravity.CENTER)
        // The window takes 70% of each screen dimension, multiplied before the integer division,
        // so 1080x1920 gives 756x1344.
        window.setLayout(dm.widthPixels * 7 / 10, dm.heightPixels * 7 / 10)//总布局参数设置宽度，高度。
        window.setBackgroundDrawableResource(android.R.color.transparent)//设置透明的背景色（用于显示圆角
        // A window feature must be requested before content is attached, which happens later in
        // onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val wl = window.attributes//设置布局参数
        wl.x = 0//布局参数设置x坐标值
        wl.y = 0//布局参数设置y坐标值
        // Pushes the changed attributes back to the window so the zero offsets take effect.
        mBaseDialog.onWindowAttributesChanged(wl)
        mBaseDialog.setCanceledOnTouchOutside(true)//点击dialog外取消dialog

        return mBaseDialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_listscroll_dialogfragment_sure -> {
                // The callback runs before dismiss, using the row stored by the change listener.
                resultMeathod(selectIndex, result[selectIndex])
                this.dismiss()
            }
        }
    }
    //反射实现，设置NumberPicker的私有变量
    private fun setNumberPicker(picker: NumberPicker) {
        // mSelectionDivider影响分割线
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        try {
            // Reads a private framework field. Any failure is only printed, and the picker keeps
            // its default divider.
            val pf = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            pf.isAccessible = true
            pf.set(picker,
                createShapeDrawable(picker.context, R.color.colorPrimary, floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), 1, R.color.colorPrimary, 0))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //mSelectorWheelPaint影响中间文字
        val count = picker.childCount
        val color = resources.getColor(R.color.colorPrimary)
        for (i in 0 until count) {
            val child = picker.getChildAt(i)
            // Only the EditText child is recolored. A caught failure lets the loop go on to any
            // later child, and the break stops it after the first success.
            if (child is EditText) {
                try {
                    val pickerFields = picker.javaClass.getDeclaredField("mSelectorWheelPaint")
                    pickerFields.isAccessible = true
                    (pickerFields.get(picker) as Paint).color = color
                    child.setTextColor(color)
                    picker.invalidate()
                    break
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        }
    }
    /**
     * Resets selectIndex and stores every input first. If the dialog is already showing, it
     * returns without rebuilding the picker, yet confirm will then use the new result array and
     * callback.
     */
    fun showOnce(fragmanger:FragmentManager, tag: String, title:String, pickerContent: Array<String>, pickerResult: Array<String>, resultMeathod: (index: Int, str: String) -> Unit){
        selectIndex = 0
        this.title = title
        this.contet = pickerContent
        this.result = pickerResult
        this.resultMeathod = resultMeathod
        this.title = title
        if(this.dialog!=null) {
            if (this.dialog!!.isShowing()) {
                return
            }
        }
        super.show(fragmanger, tag)
    }
    /**
     * Same as the array overload, but copies the lists into arrays.
     */
    fun showOnce(fragmanger:FragmentManager, tag: String, title:String, pickerContent:ArrayList<String>, pickerResult:ArrayList<String>, resultMeathod: (index: Int, str: String) -> Unit){
        selectIndex = 0
        this.title = title
        this.contet = pickerContent.toTypedArray()
        this.result = pickerResult.toTypedArray()
        this.resultMeathod = resultMeathod
        this.title = title
        if(this.dialog!=null) {
            if (this.dialog!!.isShowing()) {
                return
            }
        }
        super.show(fragmanger, tag)
    }
    /**
     * 获得形状的GradientDrawable
     *
     * @param radii
     * 四个圆角半径值
     * @param strokeWidth
     * 描边宽度
     * @param gradientDrawableShape
     * 形状编号
     * @return GradientDrawable
     */
    fun createShapeDrawable(context: Context, colorID: Int, radii: FloatArray?, strokeWidth: Int, strokeColorID: Int, gradientDrawableShape: Int): GradientDrawable {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.setColor(context.resources.getColor(colorID))
        if (radii != null) {
            shapeDrawable.cornerRadii = radii
        }
        if (strokeWidth != 0) {
            shapeDrawable.setStroke(strokeWidth, context.resources.getColor(strokeColorID))
        }
        if (gradientDrawableShape != 0) {
            shapeDrawable.shape = gradientDrawableShape
        }
        return shapeDrawable
    }
}
