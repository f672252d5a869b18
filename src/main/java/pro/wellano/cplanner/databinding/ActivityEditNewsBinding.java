/*
 * Wraps the activity_edit_news layout so its views can be read as typed fields instead of repeated
 * ID lookups. Both inflate overloads build the view tree and then hand its root to bind, which
 * finds every child view once, in a fixed order. bind either returns a fully filled binding or
 * throws, naming the first view it could not find. Nothing changes after construction: every field
 * is final, so a binding stays tied to the one view tree it was built from.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

public final class ActivityEditNewsBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and read only through getRoot, which is what a
   * caller passes to setContentView or adds to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEditnewsaContent;

  /**
   * Despite the et prefix, this field is typed as TextView, so it offers no EditText API. Code
   * that needs editing behaviour must not assume it.
   */
  @NonNull
  public final TextView etEditnewsaIsdisplay;

  @NonNull
  public final EditText etEditnewsaMaintitle;

  @NonNull
  public final HeaderBar hbEditnewsa;

  @NonNull
  public final ImageView ivEditnewsaAdd;

  @NonNull
  public final ImageView ivEditnewsaImage;

  @NonNull
  public final ImageView ivEditnewsaImageRemove;

  @NonNull
  public final ImageView ivEditnewsaIsdisplay;

  @NonNull
  public final LinearLayout llEditnewsaAlbum;

  @NonNull
  public final LinearLayout llEditnewsaCamera;

  @NonNull
  public final LinearLayout llEditnewsachild;

  @NonNull
  public final RelativeLayout rlEditnewsaImage;

  @NonNull
  public final TextView tvEditnewsaAlbum;

  @NonNull
  public final TextView tvEditnewsaCamera;

  @NonNull
  public final TextView tvEditnewsaContent;

  @NonNull
  public final TextView tvEditnewsaImage;

  @NonNull
  public final TextView tvEditnewsaIsdisplay;

  @NonNull
  public final TextView tvEditnewsaMaintitle;

  @NonNull
  public final TextView tvEditnewsaSave;

  /**
   * Private, so bind is the only way in. That guarantees every non-null annotation holds, because
   * bind returns only after all nineteen lookups succeed.
   */
  private ActivityEditNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEditnewsaContent, @NonNull TextView etEditnewsaIsdisplay,
      @NonNull EditText etEditnewsaMaintitle, @NonNull HeaderBar hbEditnewsa,
      @NonNull ImageView ivEditnewsaAdd, @NonNull ImageView ivEditnewsaImage,
      @NonNull ImageView ivEditnewsaImageRemove, @NonNull ImageView ivEditnewsaIsdisplay,
      @NonNull LinearLayout llEditnewsaAlbum, @NonNull LinearLayout llEditnewsaCamera,
      @NonNull LinearLayout llEditnewsachild, @NonNull RelativeLayout rlEditnewsaImage,
      @NonNull TextView tvEditnewsaAlbum, @NonNull TextView tvEditnewsaCamera,
      @NonNull TextView tvEditnewsaContent, @NonNull TextView tvEditnewsaImage,
      @NonNull TextView tvEditnewsaIsdisplay, @NonNull TextView tvEditnewsaMaintitle,
      @NonNull TextView tvEditnewsaSave) {
    this.rootView = rootView;
    this.etEditnewsaContent = etEditnewsaContent;
    this.etEditnewsaIsdisplay = etEditnewsaIsdisplay;
    this.etEditnewsaMaintitle = etEditnewsaMaintitle;
    this.hbEditnewsa = hbEditnewsa;
    this.ivEditnewsaAdd = ivEditnewsaAdd;
    this.ivEditnewsaImage = ivEditnewsaImage;
    this.ivEditnewsaImageRemove = ivEditnewsaImageRemove;
    this.ivEditnewsaIsdisplay = ivEditnewsaIsdisplay;
    this.llEditnewsaAlbum = llEditnewsaAlbum;
    this.llEditnewsaCamera = llEditnewsaCamera;
    this.llEditnewsachild = llEditnewsachild;
    this.rlEditnewsaImage = rlEditnewsaImage;
    this.tvEditnewsaAlbum = tvEditnewsaAlbum;
    this.tvEditnewsaCamera = tvEditnewsaCamera;
    this.tvEditnewsaContent = tvEditnewsaContent;
    this.tvEditnewsaImage = tvEditnewsaImage;
    this.tvEditnewsaIsdisplay = tvEditnewsaIsdisplay;
    this.tvEditnewsaMaintitle = tvEditnewsaMaintitle;
    this.tvEditnewsaSave = tvEditnewsaSave;
  }

  /**
   * Returns RelativeLayout rather than the plain View that ViewBinding declares, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached.
   * This fits an activity that sets the root as its whole content.
   */
  @NonNull
  public static ActivityEditNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, so the view tree is never added twice.
    View root = inflater.inflate(R.layout.activity_edit_news, parent, false);
    // A true attachToParent needs a non-null parent. With null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated, searching beneath rootView for each ID. Any
   * view-tree root can be passed, but the final cast requires it to be a RelativeLayout.
   */
  @NonNull
  public static ActivityEditNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    // Each failed lookup breaks to the error code after this block. A full run returns from inside
    // it, so that code only runs when a view is missing.
    missingId: {
      id = R.id.et_editnewsa_content;
      EditText etEditnewsaContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditnewsaContent == null) {
        break missingId;
      }

      // The generic lookup is assigned to a TextView. If the view with this ID were of an
      // unrelated class, the assignment would throw ClassCastException, not reach the missing-view
      // path.
      id = R.id.et_editnewsa_isdisplay;
      TextView etEditnewsaIsdisplay = ViewBindings.findChildViewById(rootView, id);
      if (etEditnewsaIsdisplay == null) {
        break missingId;
      }

      id = R.id.et_editnewsa_maintitle;
      EditText etEditnewsaMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (etEditnewsaMaintitle == null) {
        break missingId;
      }

      id = R.id.hb_editnewsa;
      HeaderBar hbEditnewsa = ViewBindings.findChildViewById(rootView, id);
      if (hbEditnewsa == null) {
        break missingId;
      }

      id = R.id.iv_editnewsa_add;
      ImageView ivEditnewsaAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditnewsaAdd == null) {
        break missingId;
      }

      id = R.id.iv_editnewsa_image;
      ImageView ivEditnewsaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditnewsaImage == null) {
        break missingId;
      }

      id = R.id.iv_editnewsa_image_remove;
      ImageView ivEditnewsaImageRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivEditnewsaImageRemove == null) {
        break missingId;
      }

      id = R.id.iv_editnewsa_isdisplay;
      ImageView ivEditnewsaIsdisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivEditnewsaIsdisplay == null) {
        break missingId;
      }

      id = R.id.ll_editnewsa_album;
      LinearLayout llEditnewsaAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llEditnewsaAlbum == null) {
        break missingId;
      }

      id = R.id.ll_editnewsa_camera;
      LinearLayout llEditnewsaCamera = ViewBindings.findChildViewById(rootView, id);
      if (llEditnewsaCamera == null) {
        break missingId;
      }

      id = R.id.ll_editnewsachild;
      LinearLayout llEditnewsachild = ViewBindings.findChildViewById(rootView, id);
      if (llEditnewsachild == null) {
        break missingId;
      }

      id = R.id.rl_editnewsa_image;
      RelativeLayout rlEditnewsaImage = ViewBindings.findChildViewById(rootView, id);
      if (rlEditnewsaImage == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_album;
      TextView tvEditnewsaAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaAlbum == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_camera;
      TextView tvEditnewsaCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaCamera == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_content;
      TextView tvEditnewsaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaContent == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_image;
      TextView tvEditnewsaImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaImage == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_isdisplay;
      TextView tvEditnewsaIsdisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaIsdisplay == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_maintitle;
      TextView tvEditnewsaMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaMaintitle == null) {
        break missingId;
      }

      id = R.id.tv_editnewsa_save;
      TextView tvEditnewsaSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditnewsaSave == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several are of the
      // same type, so a swap would still compile but bind the wrong views.
      return new ActivityEditNewsBinding((RelativeLayout) rootView, etEditnewsaContent,
          etEditnewsaIsdisplay, etEditnewsaMaintitle, hbEditnewsa, ivEditnewsaAdd, ivEditnewsaImage,
          ivEditnewsaImageRemove, ivEditnewsaIsdisplay, llEditnewsaAlbum, llEditnewsaCamera,
          llEditnewsachild, rlEditnewsaImage, tvEditnewsaAlbum, tvEditnewsaCamera,
          tvEditnewsaContent, tvEditnewsaImage, tvEditnewsaIsdisplay, tvEditnewsaMaintitle,
          tvEditnewsaSave);
    }
    // Turns the numeric ID into a readable resource name. For example, a missing save text view
    // gives the message "Missing required view with ID:
    // pro.wellano.cplanner:id/tv_editnewsa_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
