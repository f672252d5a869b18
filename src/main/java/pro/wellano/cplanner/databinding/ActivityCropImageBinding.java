/*
 * Binds the crop-image layout. inflate builds R.layout.activity_crop_image and hands its root to
 * bind. bind finds two Buttons, a CropImageView, a HeaderBar and a bottom RelativeLayout by ID, in
 * that order, and then builds the holder through the private constructor. The first absent ID
 * stops binding with a NullPointerException naming it; otherwise getRoot() returns the
 * RelativeLayout root.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import pro.wellano.cplanner.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCropimageRotate;

  @NonNull
  public final Button btnCropimageSuceess;

  /**
   * CropImageView comes from com.theartofdev.edmodo.cropper; this class only holds the reference,
   * so loading, rotating and cropping the image all go through that library's own methods.
   */
  @NonNull
  public final CropImageView civCropimage;

  @NonNull
  public final HeaderBar hbCropimage;

  /**
   * A separate RelativeLayout found by ID under the root, distinct from rootView itself, which is
   * reachable only through getRoot().
   */
  @NonNull
  public final RelativeLayout rlCropimageBottom;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCropimageRotate, @NonNull Button btnCropimageSuceess,
      @NonNull CropImageView civCropimage, @NonNull HeaderBar hbCropimage,
      @NonNull RelativeLayout rlCropimageBottom) {
    this.rootView = rootView;
    this.btnCropimageRotate = btnCropimageRotate;
    this.btnCropimageSuceess = btnCropimageSuceess;
    this.civCropimage = civCropimage;
    this.hbCropimage = hbCropimage;
    this.rlCropimageBottom = rlCropimageBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cropimage_rotate;
      Button btnCropimageRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnCropimageRotate == null) {
        break missingId;
      }

      id = R.id.btn_cropimage_suceess;
      Button btnCropimageSuceess = ViewBindings.findChildViewById(rootView, id);
      if (btnCropimageSuceess == null) {
        break missingId;
      }

      // The result is cast to CropImageView on assignment, so a view of another class under
      // civ_cropimage throws ClassCastException instead of the missing-view error.
      id = R.id.civ_cropimage;
      CropImageView civCropimage = ViewBindings.findChildViewById(rootView, id);
      if (civCropimage == null) {
        break missingId;
      }

      id = R.id.hb_cropimage;
      HeaderBar hbCropimage = ViewBindings.findChildViewById(rootView, id);
      if (hbCropimage == null) {
        break missingId;
      }

      id = R.id.rl_cropimage_bottom;
      RelativeLayout rlCropimageBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlCropimageBottom == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityCropImageBinding((RelativeLayout) rootView, btnCropimageRotate,
          btnCropimageSuceess, civCropimage, hbCropimage, rlCropimageBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
