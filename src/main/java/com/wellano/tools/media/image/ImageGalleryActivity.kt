/*
 * Shows one image or a swipeable list of image URLs full screen, with a title bar holding a close
 * button and a page counter, and a bottom bar with previous and next arrows. Callers start it
 * through the two companion launchers, whose extras getData reads in onCreate before the bars and
 * pager are built. For several images the list is padded with a copy of the last image in front
 * and a copy of the first at the end. onPageSelected jumps off those copies without animation, so
 * swiping and the arrows wrap around. ImageAdapter turns each list entry into a PhotoView page
 * loaded by Glide.
 */
package com.wellano.tools.media.image

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.wellano.baselibrary.common.BaseApplication
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioHH
import com.wellano.baselibrary.utils.UserInterfaceTool

import pro.wellano.cplanner.R

import uk.co.senab.photoview.PhotoView

class ImageGalleryActivity : AppCompatActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Extra keys and mode values shared by the launchers below and getData; a missing mode extra
     * is read as MODE_SINGLE.
     */
    companion object {
        const val BUNDLE_MODE = "mode"
        const val BUNDLE_URL = "url"
        const val BUNDLE_URLS = "urls"
        const val BUNDLE_INDEX = "index"

        const val MODE_SINGLE = "single"
        const val MODE_MULTIPLE = "multiple"

        /**
         * 按照单张图片进行相关实例化
         */
        fun InstanceSingle(context: Context, url: String) {
            // The URL is stored alone; getData wraps it in a one-entry list that is never padded,
            // so the pager starts and stays at item 0.
            val intent = Intent(context, ImageGalleryActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(BUNDLE_MODE, MODE_SINGLE)
            intent.putExtra(BUNDLE_URL, url)
            context.startActivity(intent)
        }

        /**
         * 按照多張图片进行相关实例化
         */
        fun InstanceMutiple(context: Context, urls: ArrayList<String>, dipslayIndex: Int) {
            // dipslayIndex is a zero-based position in urls; getData adds one because a padding
            // entry is put in front of the list.
            val intent = Intent(context, ImageGalleryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(BUNDLE_MODE, MODE_MULTIPLE)
            intent.putExtra(BUNDLE_URLS, urls)
            intent.putExtra(BUNDLE_INDEX, dipslayIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Overwritten by getData before use; a multiple-mode list with one entry is switched to
     * MODE_SINGLE there, which hides the counter and bottom bar.
     */
    var mode: String = MODE_MULTIPLE
    /**
     * Holds the adapter's pages: in multiple mode the caller's list with one padding entry at each
     * end, so real images sit at indices 1 to size - 2.
     */
    lateinit var urls: ArrayList<String>
    /**
     * Pager index within the padded list, not the caller's index; updated by the arrow buttons and
     * while scrolling.
     */
    var currentPosition = 0
    /**
     * getData must run first, since the bar setup reads mode and setViewPager reads urls and
     * currentPosition; reading the lateinit urls earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        getData()
        setTitleBar()
        setViewPager()
        setBottomControl()
    }

    /**
     * Runs only when the activity handles the orientation change itself instead of being
     * recreated. Portrait repeats the sizes setTitleBar applies: bars at 0.09 of screen height,
     * close icon at 0.08, arrows at 0.14 by 0.08, title text 18 and counter text 14.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏显示
            setViewSize(
                    view = findViewById(R.id.rl_imagegallary_titlebar),
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f)
            )
            setViewSizeByRatioHH(
                    view = findViewById(R.id.iv_imagegallary_right),
                    width = 0.08f,
                    height = 0.08f
            )
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 18)
            findViewById<TextView>(R.id.tv_imagegallary_title).invalidate()

            setViewSize(
                    view = findViewById(R.id.rl_imagegallary_buttombar),
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f)
            )
            setViewSizeByRatioHH(
                    view = findViewById(R.id.iv_page_previous),
                    width = 0.14f,
                    height = 0.08f
            )
            setViewSizeByRatioHH(
                    view = findViewById(R.id.iv_page_next),
                    width = 0.14f,
                    height = 0.08f
            )
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 14)
            findViewById<TextView>(R.id.tv_imagegallary_buttombar).invalidate()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏显示
            val width = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 100)
            val height = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 25)
            val smallesttwidth = UserInterfaceTool().getPixelFromDpByDevice(BaseApplication.context, 20)

            // Landscape switches to fixed dp sizes: a 25 dp title bar, a 20 dp square close icon,
            // a 20 dp bottom bar and 100 by 20 dp arrows, with text at 12 and 10.
            setViewSize(
                    view = findViewById(R.id.rl_imagegallary_titlebar),
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = height
            )
            setViewSize(
                    view = findViewById(R.id.iv_imagegallary_right),
                    width = smallesttwidth,
                    height = smallesttwidth
            )
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 12)
            setViewSize(
                    view = findViewById(R.id.rl_imagegallary_buttombar),
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = smallesttwidth
            )
            setViewSize(
                    view = findViewById(R.id.iv_page_previous),
                    width = width,
                    height = smallesttwidth
            )
            setViewSize(
                    view = findViewById(R.id.iv_page_next),
                    width = width,
                    height = smallesttwidth
            )
            setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 10)
        }
    }

    fun getData() {
        // A missing mode extra falls back to single mode and a missing URL to an empty string; the
        // extras bundle itself must be present.
        mode = intent.extras!!.getString(BUNDLE_MODE, MODE_SINGLE)
        if (mode == MODE_SINGLE) {
            urls = ArrayList()
            urls.add(intent.extras!!.getString(BUNDLE_URL, ""))
        } else {
            // The list must hold at least one entry, since urls[0] is read below.
            urls = intent.extras!!.getSerializable(BUNDLE_URLS) as ArrayList<String>
            //如果集合内只有一张图片的话
            if (urls.size == 1) {
                mode = MODE_SINGLE
            }

            // Shifted by one so the caller's index 0 lands on the first real image, past the front
            // padding entry.
            currentPosition = intent.extras!!.getInt(BUNDLE_INDEX, 0) + 1

            //这一段主要是处理viewPager的循环滑动
            val first = urls[0]
            // Example: [A, B, C] becomes [C, A, B, C, A], and a one-entry [A] becomes [A, A, A].
            // The copies at both ends give the pager a neighbour to swipe into before
            // onPageSelected jumps back.
            urls.add(0, urls.last())
            urls.add(first)
        }
    }

    fun setTitleBar() {
        // The menu container fills the screen; a photo tap toggles it between visible and gone.
        setViewSize(
                view = findViewById(R.id.rl_imagegallary_menu),
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT
        )

        setViewSize(
                view = findViewById(R.id.rl_imagegallary_titlebar),
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f)
        )
        setViewSizeByRatioHH(
                view = findViewById(R.id.iv_imagegallary_right),
                width = 0.08f,
                height = 0.08f
        )
        setPressedImage(
                view = findViewById<ImageView>(R.id.iv_imagegallary_right),
                pressImageId = R.mipmap.close_1_w,
                unPressImageId = R.mipmap.close_1_w
        )
        findViewById<ImageView>(R.id.iv_imagegallary_right).setOnClickListener(this)
        if (mode == MODE_SINGLE) {
            findViewById<TextView>(R.id.tv_imagegallary_title).visibility = View.GONE
        }
        setTextSize(findViewById<TextView>(R.id.tv_imagegallary_title), 18)

        setViewSize(
                view = findViewById(R.id.rl_imagegallary_buttombar),
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = UserInterfaceTool().getScreenHeightByRatio(BaseApplication.context, 0.09f)
        )
        setViewSizeByRatioHH(
                view = findViewById(R.id.iv_page_previous),
                width = 0.14f,
                height = 0.08f
        )
        findViewById<ImageView>(R.id.iv_page_previous).setOnClickListener(this)

        setTextSize(findViewById<TextView>(R.id.tv_imagegallary_buttombar), 14)
        setViewSizeByRatioHH(
                view = findViewById(R.id.iv_page_next),
                width = 0.14f,
                height = 0.08f
        )
        findViewById<ImageView>(R.id.iv_page_next).setOnClickListener(this)
    }

    fun setViewPager() {
        val viewPager = findViewById<HackyPager>(R.id.viewPager)
        viewPager.adapter = ImageAdapter()
        // The listener is added after the start item is set, so this initial move reaches none of
        // this activity's page callbacks.
        viewPager.currentItem = currentPosition
        viewPager.addOnPageChangeListener(this)
    }

    fun setBottomControl() {
        // Single mode shows one image, including a one-image list launched in multiple mode and
        // padded to three entries.
        if (mode == MODE_SINGLE) {
            findViewById<RelativeLayout>(R.id.rl_imagegallary_buttombar).visibility = View.INVISIBLE
            // Runs after setTitleBar, so INVISIBLE replaces the GONE set there and the title keeps
            // its layout space.
            findViewById<TextView>(R.id.tv_imagegallary_title).visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_imagegallary_right -> finish()
            R.id.iv_page_previous -> {
                // Previous wraps from item 0 to the last item. In the padded list, reaching 0 or
                // the last index fires onPageSelected, which jumps to the matching real image:
                // from item 1 the pager moves to 0 and then to size - 2.
                var previous = findViewById<HackyPager>(R.id.viewPager).currentItem
                if (previous - 1 < 0) {
                    previous = findViewById<HackyPager>(R.id.viewPager).adapter!!.count - 1
                } else {
                    previous--
                }
                findViewById<HackyPager>(R.id.viewPager).currentItem = previous
                currentPosition = previous
            }
            R.id.iv_page_next -> {
                // Next wraps past the last item back to 0; the same jump in onPageSelected
                // corrects padding positions.
                var next = findViewById<HackyPager>(R.id.viewPager).currentItem + 1
                if (next > findViewById<HackyPager>(R.id.viewPager).adapter!!.count - 1) {
                    next = 0
                }
                findViewById<HackyPager>(R.id.viewPager).currentItem = next
                currentPosition = next
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Called repeatedly during a drag or scroll with the left visible page. In multiple mode
        // the counter divides by the real image count: for [C, A, B, C, A] page 2 shows 2/3. In
        // single mode the divisor is size - 1, although the title is hidden there.
        this.currentPosition = position
        Log.e("position", "$position")
        when (mode) {
            MODE_SINGLE -> findViewById<TextView>(R.id.tv_imagegallary_title).text = "$position/${(urls.size) - 1}"
            MODE_MULTIPLE -> findViewById<TextView>(R.id.tv_imagegallary_title).text = "$position/${(urls.size) - 2}"
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            // Landing on a padding copy jumps without animation to the real image it mirrors. With
            // [C, A, B, C, A] (size 5), position 0 jumps to 3 and shows 3/3, and position 4 jumps
            // to 1 and shows 1/3.
            findViewById<HackyPager>(R.id.viewPager).setCurrentItem(urls.size - 2, false)
            findViewById<TextView>(R.id.tv_imagegallary_title).text = "${urls.size - 2}/${urls.size - 2}"

        } else if (position == urls.size - 1) {
            findViewById<HackyPager>(R.id.viewPager).setCurrentItem(1, false)
            findViewById<TextView>(R.id.tv_imagegallary_title).text = "1/${urls.size - 2}"
        }
    }

    /**
     * Builds one PhotoView page per urls entry, padding entries included; each page is inflated on
     * demand and removed again in destroyItem.
     */
    inner class ImageAdapter : PagerAdapter() {
        var inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(R.layout.activity_gallery_item, container, false)
            val imageView = imageLayout.findViewById<View>(R.id.iv_gallery) as PhotoView
            if (position < urls.size) {
                val url = urls[position]
                // Disk and memory caches are both skipped, so each page creation loads the image
                // again from its source.
                val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                Glide.with(this@ImageGalleryActivity)
                        .load(urls[position])
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
            }
            container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A tap on the photo toggles the full-screen menu container between visible and gone.
            imageView.setOnPhotoTapListener { view, x, y ->
                if (findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility == View.VISIBLE) {
                    findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_imagegallary_menu).visibility = View.VISIBLE
                }
            }
            return imageLayout
        }

        override fun isViewFromObject(view: View, mObject: Any): Boolean {
            // instantiateItem returns the inflated layout itself as the page key, so identity
            // comparison matches a page to its view.
            return view == mObject
        }

        override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
            container.removeView(mObject as View)
        }

        override fun getCount(): Int {
            // Includes the padding entries, so in multiple mode the pager has two more pages than
            // the caller's list.
            return urls.size
        }
    }

}
