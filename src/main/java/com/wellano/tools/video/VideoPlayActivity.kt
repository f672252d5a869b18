/*
 * Plays one video full screen from a URL passed in the launching intent. The companion's Instance
 * checks network availability and then starts the activity with the URL as an extra. In onCreate,
 * getData reads that URL, setTileBar sizes and styles the title bar, and playVieo starts playback.
 * The title bar is hidden while the video plays and shown while it is paused, through the
 * CustomVideoView play/pause callback. The activity finishes when the clip completes or when the
 * back button is tapped.
 */
package com.wellano.tools.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Toast
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.presenter.BasePresenter
import com.wellano.baselibrary.ui.activity.BaseMvpActivity
import com.wellano.baselibrary.utils.NetWorkUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import pro.wellano.cplanner.R

class VideoPlayActivity : BaseMvpActivity<BasePresenter<*>>() {

    lateinit var url_video: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because window features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)

        // getData must run before playVieo, since reading the lateinit url_video before it is
        // assigned throws.
        getData()
        setTileBar()
        playVieo()
    }

    override fun injectComponent() {
    }

    private fun getData() {
        // This throws if the activity is launched without extras, which Instance always supplies;
        // a missing key yields an empty string.
        val extras = intent.extras!!
        url_video = extras.getString(BUNDLE_URL_VIDEO, "")
    }

    private fun setTileBar() {

        val height = UserInterfaceTool().getScreenHeightByRatio(this, 1.0f)
        // The bar is 10% of the screen height and the back button 8%, e.g. a 1920 px screen gives
        // a 192 px bar and a 153 px button (153.6 truncated).
        this.findViewById<RelativeLayout>(R.id.rl_titlebar).setViewSize(-1, height * 10 / 100)
        this.findViewById<RelativeLayout>(R.id.rl_titlebar).setBackgroundColor(Color.parseColor("#92d4cc"))
        this.findViewById<RelativeLayout>(R.id.rl_titlebar).alpha = 0.5f

        this.findViewById<android.widget.ImageButton>(R.id.ib_back).setViewSize((height*0.08).toInt(), (height*0.08).toInt())
        this.findViewById<android.widget.ImageButton>(R.id.ib_back).setPressedImage(R.mipmap.back_2_r , R.mipmap.back_2_r)

        this.findViewById<android.widget.ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
    }

    private fun playVieo() {
        val rl_titlebar = this.findViewById<RelativeLayout>(R.id.rl_titlebar)
        rl_titlebar.visibility = View.GONE

        val videoView1 = findViewById<View>(R.id.videoView1) as CustomVideoView
        // The literal value sample selects a fixed remote clip; any other value is parsed directly
        // as the video URI.
        if (url_video == "sample")
            videoView1.setVideoURI(Uri.parse("http://www.boisestatefootball.com/sites/default/files/videos/original/01%20-%20coach%20pete%20bio_4.mp4"))
        else
            videoView1.setVideoURI(Uri.parse(url_video))
        videoView1.setMediaController(MediaController(this))
        videoView1.requestFocus()

        videoView1.start()

        videoView1.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            this@VideoPlayActivity.finish()
        })

        // Tapping the video toggles between play and pause
        videoView1.setOnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (videoView1.isPlaying) {
                    videoView1.pause()
                } else {
                    videoView1.start()
                }
            }
            // Returning false leaves the touch unconsumed, so the video view's own touch handling
            // still runs after the play/pause toggle.
            false
        }

        // Showing the title bar only while paused gives access to the back button without covering
        // the playing video.
        videoView1.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
            override fun onPlay() {
                val rl_titlebar = this@VideoPlayActivity.findViewById<RelativeLayout>(R.id.rl_titlebar)
                rl_titlebar.visibility = View.GONE
            }

            override fun onPause() {
                val rl_titlebar = this@VideoPlayActivity.findViewById<RelativeLayout>(R.id.rl_titlebar)
                rl_titlebar.visibility = View.VISIBLE
            }
        })
    }

    companion object {

        const val BUNDLE_URL_VIDEO = "url"

        fun Instance(context: Context, url: String) {
            // Without a network connection, only a toast is shown and no activity is started.
            if (!NetWorkUtils.isNetWorkAvailable(context)) {
                Toast.makeText(context, R.string.network_failed_content, Toast.LENGTH_SHORT).show()
                return
            }

            val intent = Intent(context, VideoPlayActivity::class.java)
            // NEW_TASK lets callers pass a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(BUNDLE_URL_VIDEO, url)
            context.startActivity(intent)
        }
    }
}
