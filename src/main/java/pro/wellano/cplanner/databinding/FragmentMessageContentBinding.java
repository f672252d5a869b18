/*
 * Binds the fragment_message_content layout to a typed holder whose eighteen public fields give
 * direct access to its child views, so callers do no id lookups of their own. The one-argument
 * inflate delegates to the three-argument inflate. That method inflates the layout, adds the root
 * to the parent only when asked, and hands the root to bind. bind looks each child up by id in a
 * fixed order and builds the holder only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

/**
 * View binding for the fragment_message_content layout.
 */
public final class FragmentMessageContentBinding implements ViewBinding {

  // root view
  private final RelativeLayout rootView;  

  /**
   * Each public field is set once by the constructor and never reassigned. Because bind throws
   * before construction if any lookup returns null, none of these fields is null in a binding that
   * exists.
   */
  public final Button btnMessageAddSend;  // button
  public final CardView cvMessageContent;  //CardView 
  /**
   * Typed as TextView, so only TextView methods are reachable through this field without a cast.
   */
  public final TextView etMessageContentManager;  // TextView
  public final HeaderBar hbMessageContent;  // customview - headerbar
  public final ImageView ivMessageAddWhisper;  // ImageView
  public final ImageView ivMessageContentDivider;  // ImageView
  public final ImageView ivMessageContentImage;  // ImageView
  public final ImageView ivMessageContentVideo;  // ImageView
  public final LinearLayout llMessageContent;  // LinearLayout
  public final RelativeLayout rlMessageAddContent;  // Relative Layout
  public final RelativeLayout rlMessageAddWhisper;  // Relative Layout
  public final ScrollView slMessageContent;  // ScrollView
  public final TextView tvMessageAddWhisper;  //textview
  public final TextView tvMessageContentGuest;  //textview
  public final TextView tvMessageContentInsertdate;  //textview
  /**
   * Typed as EditText, unlike the neighbouring tv fields, which are TextView. The lookup in bind
   * uses the same type, so the layout's view for this id must be an EditText or a subclass of it.
   */
  public final EditText tvMessageContentReply;  // edittext
  public final TextView tvMessageContentTxt;  //textview
  public final TextView tvMessageContentUpdatetime;  //textview

  /**
   * Private, so the only way to get an instance is through bind, after all eighteen views have
   * been found.
   */
  private FragmentMessageContentBinding(
      RelativeLayout rootView, 
      Button btnMessageAddSend, 
      CardView cvMessageContent, 
      TextView etMessageContentManager, 
      HeaderBar hbMessageContent, 
      ImageView ivMessageAddWhisper, 
      ImageView ivMessageContentDivider, 
      ImageView ivMessageContentImage, 
      ImageView ivMessageContentVideo, 
      LinearLayout llMessageContent, 
      RelativeLayout rlMessageAddContent, 
      RelativeLayout rlMessageAddWhisper, 
      ScrollView slMessageContent, 
      TextView tvMessageAddWhisper, 
      TextView tvMessageContentGuest, 
      TextView tvMessageContentInsertdate, 
      EditText tvMessageContentReply, 
      TextView tvMessageContentTxt, 
      TextView tvMessageContentUpdatetime) {
    // The root is held privately and exposed only through getRoot, typed as RelativeLayout.
    this.rootView = rootView;
    this.btnMessageAddSend = btnMessageAddSend;
    this.cvMessageContent = cvMessageContent;
    this.etMessageContentManager = etMessageContentManager;
    this.hbMessageContent = hbMessageContent;
    this.ivMessageAddWhisper = ivMessageAddWhisper;
    this.ivMessageContentDivider = ivMessageContentDivider;
    this.ivMessageContentImage = ivMessageContentImage;
    this.ivMessageContentVideo = ivMessageContentVideo;
    this.llMessageContent = llMessageContent;
    this.rlMessageAddContent = rlMessageAddContent;
    this.rlMessageAddWhisper = rlMessageAddWhisper;
    this.slMessageContent = slMessageContent;
    this.tvMessageAddWhisper = tvMessageAddWhisper;
    this.tvMessageContentGuest = tvMessageContentGuest;
    this.tvMessageContentInsertdate = tvMessageContentInsertdate;
    this.tvMessageContentReply = tvMessageContentReply;
    this.tvMessageContentTxt = tvMessageContentTxt;
    this.tvMessageContentUpdatetime = tvMessageContentUpdatetime;
  }

  /**
   * Returns the root view.
   *
   * @return The root view.
   */
  @Override
  public RelativeLayout getRoot() {  
    // Returns the same view that was passed to bind, which is the layout's own root, whether or
    // not it was added to a parent.
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The binding.
   */
  public static FragmentMessageContentBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument overload never reaches
    // parent.addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentMessageContentBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated view is added to {@code parent}.
   * @return The binding.
   */
  public static FragmentMessageContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. The return
    // value is therefore the layout's root rather than the parent. A non-null parent is still used
    // to produce the root's layout params.
    View rootView = inflater.inflate(R.layout.fragment_message_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Binding runs after attachment. If a view is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(rootView);
  }

  /**
   * Binds the child views of {@code rootView}.
   *
   * @param rootView The inflated root view.
   * @return The binding.
   * @throws NullPointerException if a required view is missing.
   */
  public static FragmentMessageContentBinding bind(View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the lookup that
    // failed. The code after the block builds the error message from that id. The return inside
    // the block is the only normal way out.
    missingId: { 

      // Lookups run in field order, and only the first failure is reported. For example, if both
      // cv_message_content and hb_message_content are absent, the message names
      // cv_message_content, because its check comes first.
      id = R.id.btn_message_add_send; 

      // btnMessageAddSend
      Button btnMessageAddSend = ViewBindings.findChildViewById(rootView, id); 
      // findChildViewById returns null when no view with this id is found under rootView, and this
      // check turns that null into the error path.
      if (btnMessageAddSend == null) { 
          break missingId; 
      } 
 
      id = R.id.cv_message_content; 
 
      // cvMessageContent
      CardView cvMessageContent = ViewBindings.findChildViewById(rootView, id); 
      if (cvMessageContent == null) { 
          break missingId; 
      } 
 
      id = R.id.et_message_content_manager; 
 
      // etMessageContentManager
      TextView etMessageContentManager = ViewBindings.findChildViewById(rootView, id); 
      // Views already found are simply discarded when a later lookup fails. No partial binding is
      // ever built or returned.
      if (etMessageContentManager == null) { 
          break missingId; 
      } 
 
      id = R.id.hb_message_content; 
 
      // hbMessageContent
      HeaderBar hbMessageContent = ViewBindings.findChildViewById(rootView, id); 
      if (hbMessageContent == null) { 
          break missingId; 
      } 
 
      id = R.id.iv_message_add_whisper; 
 
      // ivMessageAddWhisper
      ImageView ivMessageAddWhisper = ViewBindings.findChildViewById(rootView, id); 
      if (ivMessageAddWhisper == null) { 
          break missingId; 
      } 
 
      id = R.id.iv_message_content_divider; 
 
      // ivMessageContentDivider
      ImageView ivMessageContentDivider = ViewBindings.findChildViewById(rootView, id); 
      if (ivMessageContentDivider == null) { 
          break missingId; 
      } 
 
      id = R.id.iv_message_content_image; 
 
      // ivMessageContentImage
      ImageView ivMessageContentImage = ViewBindings.findChildViewById(rootView, id); 
      if (ivMessageContentImage == null) { 
          break missingId; 
      } 
 
      id = R.id.iv_message_content_video; 
 
      // ivMessageContentVideo
      ImageView ivMessageContentVideo = ViewBindings.findChildViewById(rootView, id); 
      if (ivMessageContentVideo == null) { 
          break missingId; 
      } 
 
      id = R.id.ll_message_content; 
 
      // llMessageContent
      LinearLayout llMessageContent = ViewBindings.findChildViewById(rootView, id); 
      if (llMessageContent == null) { 
          break missingId; 
      } 
 
      id = R.id.rl_message_add_content; 
 
      // rlMessageAddContent
      RelativeLayout rlMessageAddContent = ViewBindings.findChildViewById(rootView, id); 
      if (rlMessageAddContent == null) { 
          break missingId; 
      } 
 
      id = R.id.rl_message_add_whisper; 
 
      // rlMessageAddWhisper
      RelativeLayout rlMessageAddWhisper = ViewBindings.findChildViewById(rootView, id); 
      if (rlMessageAddWhisper == null) { 
          break missingId; 
      } 
 
      id = R.id.sl_message_content; 
 
      // slMessageContent
      ScrollView slMessageContent = ViewBindings.findChildViewById(rootView, id); 
      if (slMessageContent == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_add_whisper; 
 
      // tvMessageAddWhisper
      TextView tvMessageAddWhisper = ViewBindings.findChildViewById(rootView, id); 
      if (tvMessageAddWhisper == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_content_guest; 
 
      // tvMessageContentGuest
      TextView tvMessageContentGuest = ViewBindings.findChildViewById(rootView, id); 
      if (tvMessageContentGuest == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_content_insertdate; 
 
      // tvMessageContentInsertdate
      TextView tvMessageContentInsertdate = ViewBindings.findChildViewById(rootView, id); 
      if (tvMessageContentInsertdate == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_content_reply; 
 
      // tvMessageContentReply
      EditText tvMessageContentReply = ViewBindings.findChildViewById(rootView, id); 
      // The generic lookup is cast to EditText on assignment, so a view of another type with this
      // id fails here with a ClassCastException, not the missing-view exception.
      if (tvMessageContentReply == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_content_txt; 
 
      // tvMessageContentTxt
      TextView tvMessageContentTxt = ViewBindings.findChildViewById(rootView, id); 
      if (tvMessageContentTxt == null) { 
          break missingId; 
      } 
 
      id = R.id.tv_message_content_updatetime; 
 
      // tvMessageContentUpdatetime
      TextView tvMessageContentUpdatetime = ViewBindings.findChildViewById(rootView, id); 
      // Passing this check means all eighteen lookups succeeded. The constructor call that follows
      // casts rootView to RelativeLayout, so a root of any other type throws a ClassCastException
      // even when every child is present.
      if (tvMessageContentUpdatetime == null) { 
          break missingId; 
      } 

      // all required views found
      return new FragmentMessageContentBinding((RelativeLayout) rootView, btnMessageAddSend, cvMessageContent, 
          etMessageContentManager, hbMessageContent, ivMessageAddWhisper, ivMessageContentDivider, 
          ivMessageContentImage, ivMessageContentVideo, llMessageContent, rlMessageAddContent, 
          rlMessageAddWhisper, slMessageContent, tvMessageAddWhisper, tvMessageContentGuest, 
          tvMessageContentInsertdate, tvMessageContentReply, tvMessageContentTxt, 
          tvMessageContentUpdatetime);
    }

    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id. If id is not a valid resource, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, not by returning null. A caller either gets a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
