/*
 * Builds a top bar from the header_bar layout. The constructor copies the HeaderBar styled
 * attributes into fields. initView then inflates the layout into this RelativeLayout, sizes the
 * children relative to the screen, and applies visibility, title text and color. Callers reach the
 * icons and title through the getters or the matching properties.
 */
package com.wellano.baselibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellano.baselibrary.R
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioHH
import com.wellano.baselibrary.utils.UserInterfaceTool
import kotlinx.android.synthetic.main.header_bar.view.*

class HeaderBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : RelativeLayout(context, attrs,defStyleAttr) {

    // Height in pixels, set in init from the screen height at ratio 0.09; initSize gives it to the
    // container.
    private var headerBarHeight:Int=0
    // These initial values hold only until init, which replaces each with its attribute; absent
    // attributes default to false, so a bare bar hides both icons and the title.
    private var isShowLeft: Boolean = true
    private var isShowRight:Boolean=true
    private var isShowTitle:Boolean = true
    private var titileText:String? = null
    // Replaced in init by the titleColor attribute, falling back to opaque 0xFF666666.
    private var titleColor = 0xFFFFFF

    init {
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        headerBarHeight= UserInterfaceTool().getScreenHeightByRatio(context,0.09f)
        isShowRight =typedArray.getBoolean(R.styleable.HeaderBar_isShowRight, false)
        isShowTitle =typedArray.getBoolean(R.styleable.HeaderBar_isShowTitle, false)
        titileText = typedArray.getString(R.styleable.HeaderBar_titleString)
        titleColor = typedArray.getColor(R.styleable.HeaderBar_titleColor, 0xFF666666.toInt())
        isShowLeft = typedArray.getBoolean(R.styleable.HeaderBar_isShowLeft, false)
        initView()
        typedArray.recycle()
    }

    private fun initView() {
        // Must come first: initSize and the lines below reach children through synthetic view
        // properties, which resolve only after inflating.
        View.inflate(context, R.layout.header_bar,this)
        initSize()
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        iv_headerbar_left.visibility= if(isShowLeft) View.VISIBLE else View.INVISIBLE
        tv_headerbar.visibility= if(isShowTitle) View.VISIBLE else View.INVISIBLE
        tv_headerbar.setTextColor(titleColor)
        iv_headerbar_right.visibility= if(isShowRight) View.VISIBLE else View.INVISIBLE
        // Without a titleString attribute the layout's own text stays.
        if (titileText != null) {
            tv_headerbar.text=titileText
        }
    }

    fun initSize(){
        setViewSize(ll_headerbar_height, ViewGroup.LayoutParams.MATCH_PARENT, headerBarHeight)
        setViewSizeByRatioHH(iv_headerbar_left,0.08f,0.08f)
        var padding= UserInterfaceTool().getScreenWidthByRatio(context,0.015f)
        iv_headerbar_left.setPadding(padding,padding,padding,padding)
        setViewSizeByRatioHH(tv_headerbar,0.3f,0.09f)
        tv_headerbar.setTextSize(18)
        setViewSizeByRatioHH(iv_headerbar_right,0.08f,0.08f)
        iv_headerbar_right.setPadding(padding,padding,padding,padding)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    // @JvmName stops these getters clashing on the JVM with the explicit getIvRight, getIvLeft and
    // getTvTitle methods.
    val ivRight: ImageView @JvmName("ivRight") get() = getIvRight()
    val ivLeft: ImageView @JvmName("ivLeft") get() = getIvLeft()
    val tvTitle: TextView @JvmName("tvTitle") get() = getTvTitle()

    fun getIvRight():ImageView{
        return findViewById(R.id.iv_headerbar_right)
    }

    fun getIvLeft():ImageView{
        return findViewById(R.id.iv_headerbar_left)
    }

    fun getTvTitle():TextView{
        return findViewById(R.id.tv_headerbar)
    }

    fun getHearderBarHight():Int{
        return headerBarHeight
    }

}
