/*
 * Gives typed access to the single PhotoView of the activity_gallery_item layout, whose top
 * element is a LinearLayout. inflate hands the inflated root to bind, which requires iv_gallery
 * beneath it and otherwise throws a NullPointerException naming that id.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivGallery;

  private ActivityGalleryItemBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivGallery) {
    this.rootView = rootView;
    this.ivGallery = ivGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; attaching, if asked,
    // happens next with addView.
    View root = inflater.inflate(R.layout.activity_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gallery;
      PhotoView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      // With one lookup, any missing-view exception from bind names iv_gallery; the LinearLayout
      // cast runs only after it is found.
      return new ActivityGalleryItemBinding((LinearLayout) rootView, ivGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
