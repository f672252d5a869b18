/*
 * Shows one guest message passed in through the fragment arguments, lets the manager write a reply
 * and toggle a whisper flag, and sends the edited message through the injected presenter.
 * newInstance puts the Message into the arguments bundle. onViewCreated reads it back into
 * `message` before initialView sizes and fills the widgets, so the field must be set before any
 * layout code or click handler reads it. Every click (back icon, send button, whisper row, media
 * card) goes through onClick, which changes that same `message` object. When the presenter reports
 * success through messageEditSuccess, the previous fragment is told the result and this fragment
 * pops itself.
 */
package com.wellano.cplanner.main.content.liveEvent.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.wellano.apilibrary.cwedding.entity.Message
import com.wellano.baselibrary.ext.onClick
import com.wellano.baselibrary.ext.setMarginBottomBydp
import com.wellano.baselibrary.ext.setMarginTopBydp
import com.wellano.baselibrary.ext.setPressedImage
import com.wellano.baselibrary.ext.setTextSize
import com.wellano.baselibrary.ext.setViewSize
import com.wellano.baselibrary.ext.setViewSizeByRatioWW
import com.wellano.baselibrary.utils.GlideUtils
import com.wellano.baselibrary.utils.UserInterfaceTool
import com.wellano.baselibrary.widgets.HeaderBar
import com.wellano.cplanner.injection.component.DaggerFragmentComponent
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageContentPresenter
import com.wellano.cplanner.main.content.liveEvent.view.MessageContentView
import com.wellano.tools.fragmentation.BaseMVPFragment
import com.wellano.tools.media.image.ImageGalleryActivity
import com.wellano.tools.video.VideoPlayActivity

import pro.wellano.cplanner.R

class MessageContentFragment : BaseMVPFragment<MessageContentPresenter>(), MessageContentView,View.OnClickListener {
    /**
     * Set only by getData; reading it earlier throws UninitializedPropertyAccessException. The
     * same instance is changed by the whisper toggle and the send button, then handed to the
     * presenter.
     */
    lateinit var message: Message
    companion object {
        /**
         * Factory to use instead of the constructor, because onViewCreated requires the arguments
         * bundle; the framework keeps fragment arguments when the fragment is recreated.
         */
        fun newInstance(message: Message): MessageContentFragment {
            val fragment = MessageContentFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_MESSAGE, message)
            fragment.setArguments(bundle)
            return fragment
        }

        const val BUNDLE_MESSAGE = "message"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_message_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `arguments!!` throws if the fragment was built without newInstance. getData must come
        // first because initialView reads `message` throughout.
        getData(arguments!!)
        initialView(view)
    }

    /**
     * Receives the fragment arguments, not saved state; the cast fails if the entry under
     * BUNDLE_MESSAGE is missing or not a Message.
     */
    private fun getData(savedInstanceState: Bundle) {
        message = savedInstanceState.getSerializable(BUNDLE_MESSAGE) as Message
    }

    fun initialView(mView: View) {
        // The same image is given for the normal and pressed states. onClick recognises this icon
        // by the id iv_headerbar_left.
        requireView().findViewById<HeaderBar>(R.id.hb_message_content).getIvLeft().setPressedImage(R.mipmap.back_2_r,R.mipmap.back_2_r)
        requireView().findViewById<HeaderBar>(R.id.hb_message_content).getIvLeft().onClick(this)

        // Width is 0.85 of the screen width as given by UserInterfaceTool, and height wraps the
        // content.
        requireView().findViewById<View>(R.id.ll_message_content).setViewSize(UserInterfaceTool().getScreenWidthByRatio(mView.context, 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT)
        requireView().findViewById<View>(R.id.ll_message_content).setMarginBottomBydp(30)

        requireView().findViewById<View>(R.id.cv_message_content).setViewSizeByRatioWW(0.85f, 0.85f)
        requireView().findViewById<CardView>(R.id.cv_message_content).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_message_content_image).setViewSizeByRatioWW(0.85f, 0.85f)
        requireView().findViewById<View>(R.id.iv_message_content_video).setViewSizeByRatioWW(0.18f, 0.18f)

        // The media card is shown only for a non-null, non-empty thumbnail. A GONE view receives
        // no taps, so onClick's card branch runs only when a thumbnail exists.
        if (message.getImgUrlThumb() != null &&message.getImgUrlThumb() != "" ) {
            requireView().findViewById<CardView>(R.id.cv_message_content).visibility = View.VISIBLE
            GlideUtils.loadUrlImage(requireView().context, message.getImgUrlThumb()!!, requireView().findViewById<View>(R.id.iv_message_content_image) as ImageView)
        } else {
            requireView().findViewById<CardView>(R.id.cv_message_content).visibility = View.GONE
        }

        // File type "2" is treated as video. It shows the play overlay here, and the same check in
        // onClick chooses the video player over the image gallery.
        if(message.getFileType() == "2"){
            requireView().findViewById<ImageView>(R.id.iv_message_content_video).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.iv_message_content_video).visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.tv_message_content_guest).setTextSize(16)
        requireView().findViewById<View>(R.id.tv_message_content_guest).setMarginTopBydp(15)
        requireView().findViewById<TextView>(R.id.tv_message_content_guest).text = message.getName()

        requireView().findViewById<View>(R.id.tv_message_content_txt).setTextSize(14)
        requireView().findViewById<View>(R.id.tv_message_content_txt).setMarginTopBydp(10)
        requireView().findViewById<TextView>(R.id.tv_message_content_txt).text = message.getContent()

        requireView().findViewById<View>(R.id.tv_message_content_insertdate).setTextSize(12)
        requireView().findViewById<View>(R.id.tv_message_content_insertdate).setMarginTopBydp(25)
        requireView().findViewById<TextView>(R.id.tv_message_content_insertdate).text = message.getInsertTime()

        requireView().findViewById<View>(R.id.iv_message_content_divider).setMarginTopBydp(15)
        requireView().findViewById<View>(R.id.iv_message_content_divider).setMarginBottomBydp(15)
        // With an existing reply, the reply and its update time are filled in. Without one, the
        // editable reply field is still shown for a first reply, but the update time is hidden.
        // The EditText the send button reads has the id tv_message_content_reply.
        if (message.getReply() != null&&message.getReply() != "") {
            requireView().findViewById<TextView>(R.id.et_message_content_manager).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.tv_message_content_reply).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_message_content_updatetime).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.et_message_content_manager).setTextSize(16)
            requireView().findViewById<View>(R.id.et_message_content_manager).setMarginTopBydp(15)

            requireView().findViewById<View>(R.id.rl_message_add_content).setMarginTopBydp(10)
            requireView().findViewById<View>(R.id.tv_message_content_reply).setTextSize(14)
            requireView().findViewById<View>(R.id.tv_message_content_reply).setMarginTopBydp(10)
            requireView().findViewById<EditText>(R.id.tv_message_content_reply).setText(message.getReply())

            requireView().findViewById<View>(R.id.tv_message_content_updatetime).setTextSize(12)
            requireView().findViewById<View>(R.id.tv_message_content_updatetime).setMarginTopBydp(25)
            requireView().findViewById<TextView>(R.id.tv_message_content_updatetime).text = message.getUpdateTime()

        } else {
            requireView().findViewById<TextView>(R.id.et_message_content_manager).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.tv_message_content_reply).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_message_content_updatetime).visibility = View.GONE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_message_add_whisper).setOnClickListener(this)
        // Only the exact string "1" shows the checked box; any other value shows the empty box,
        // matching how onClick flips the flag.
        if(message.getWhisper().equals("1")){
            requireView().findViewById<ImageView>(R.id.iv_message_add_whisper).setImageResource(R.mipmap.selectboxcheck_1_g)
        }else{
            requireView().findViewById<ImageView>(R.id.iv_message_add_whisper).setImageResource(R.mipmap.selectbox)
        }
        requireView().findViewById<View>(R.id.iv_message_add_whisper).setViewSizeByRatioWW(0.1f,0.1f)
        requireView().findViewById<View>(R.id.tv_message_add_whisper).setTextSize(14)
        requireView().findViewById<Button>(R.id.btn_message_add_send).setOnClickListener(this)
        requireView().findViewById<View>(R.id.btn_message_add_send).setTextSize(16)
    }

    /**
     * Injection must fill mPresenter before setMView. The presenter then reports back through this
     * view, e.g. messageEditSuccess.
     */
    override fun injectComponent() {
        DaggerFragmentComponent.builder()
                .activityComponent(mactivityComponent)
                .fragmentModule(FragmentModule())
                .build()
                .inject(this)
        mPresenter.setMView(this)
        requireContext()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_headerbar_left->{
                pop()
            }
            R.id.btn_message_add_send->{
                // The reply text is copied into `message` only at send time, while the whisper
                // flag is already set by the toggle branch. So one presenter call carries both
                // changes.
                message.setReply(requireView().findViewById<EditText>(R.id.tv_message_content_reply).text.toString())
                mPresenter.editMessages(message)
            }
        R.id.rl_message_add_whisper->{
            // Flips between "1" and "0". Any value other than "1" becomes "1", and the icon is
            // changed with the field. Nothing is saved until send.
            if(message.getWhisper() .equals("1")){
                requireView().findViewById<ImageView>(R.id.iv_message_add_whisper).setImageResource(R.mipmap.selectbox)
                message.setWhisper("0")
            } else{
                requireView().findViewById<ImageView>(R.id.iv_message_add_whisper).setImageResource(R.mipmap.selectboxcheck_1_g)
                message.setWhisper("1")
            }
        }
        R.id.cv_message_content->{
            // Video opens VideoPlayActivity with the file URL under the "url" extra. Anything else
            // opens the image gallery, where `getFileUrl()!!` throws if the message has no file
            // URL.
            if(message.getFileType()=="2") {
                var intent =  Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("url",message.getFileUrl())
                startActivity(intent)
            }else{
                ImageGalleryActivity.InstanceSingle(getContext()!!,message.getFileUrl()!!)
            }
        }
        }
    }
    /**
     * Casting preFragment throws ClassCastException unless the previous fragment is a
     * MessageMainFragment. It calls that fragment's onActivityResult directly with request code
     * 1000, RESULT_OK and an empty Intent, then pops this fragment.
     */
    override fun messageEditSuccess() {
        Toast.makeText(requireActivity(), R.string.message_add_fragment_success, Toast.LENGTH_SHORT).show()
        (preFragment as MessageMainFragment).onActivityResult(1000, Activity.RESULT_OK,
                Intent())
        pop()
    }
}
