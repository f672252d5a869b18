/*
 * Binds the adapter_message_staggedgrid layout by finding eleven views under a LinearLayout root
 * and keeping them in public final fields of CardView, ImageView, LinearLayout, RelativeLayout and
 * TextView types. Callers either use an inflate method, which hands the new view to bind, or call
 * bind directly on a view they already have. bind checks every id before the private constructor
 * runs, so no instance has a null field. The first id that cannot be found stops binding with an
 * exception that names it.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class AdapterMessageStaggedgridBinding implements ViewBinding {
  /**
   * The root view itself; getRoot returns it, and bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id constant, cv_message_adapter, as AdapterMessageLineBinding; each bind
   * searches only its own rootView, so the shared id does not mix the two layouts up.
   */
  @NonNull
  public final CardView cvMessageAdapter;

  @NonNull
  public final ImageView ivMessageAdapterStaggedgridDelete;

  @NonNull
  public final ImageView ivMessageAdapterStaggedgridImage;

  @NonNull
  public final ImageView ivMessageAdapterStaggedgridOpen;

  @NonNull
  public final ImageView ivMessageAdapterStaggedgridResponse;

  @NonNull
  public final ImageView ivMessageAdapterStaggedgridVideo;

  /**
   * A container found by id, not the root. Its type must match the layout, because bind casts the
   * lookup result to LinearLayout when it assigns it.
   */
  @NonNull
  public final LinearLayout llMessageAdapterStaggedgridName;

  @NonNull
  public final RelativeLayout rlMessageAdapterStaggedgridImage;

  @NonNull
  public final TextView tvMessageAdapterStaggedgridContent;

  @NonNull
  public final TextView tvMessageAdapterStaggedgridName;

  @NonNull
  public final TextView tvMessageAdapterStaggedgridTime;

  /**
   * Private, so only bind constructs this class, and only after every argument has been checked
   * against null.
   */
  private AdapterMessageStaggedgridBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMessageAdapter, @NonNull ImageView ivMessageAdapterStaggedgridDelete,
      @NonNull ImageView ivMessageAdapterStaggedgridImage,
      @NonNull ImageView ivMessageAdapterStaggedgridOpen,
      @NonNull ImageView ivMessageAdapterStaggedgridResponse,
      @NonNull ImageView ivMessageAdapterStaggedgridVideo,
      @NonNull LinearLayout llMessageAdapterStaggedgridName,
      @NonNull RelativeLayout rlMessageAdapterStaggedgridImage,
      @NonNull TextView tvMessageAdapterStaggedgridContent,
      @NonNull TextView tvMessageAdapterStaggedgridName,
      @NonNull TextView tvMessageAdapterStaggedgridTime) {
    this.rootView = rootView;
    this.cvMessageAdapter = cvMessageAdapter;
    this.ivMessageAdapterStaggedgridDelete = ivMessageAdapterStaggedgridDelete;
    this.ivMessageAdapterStaggedgridImage = ivMessageAdapterStaggedgridImage;
    this.ivMessageAdapterStaggedgridOpen = ivMessageAdapterStaggedgridOpen;
    this.ivMessageAdapterStaggedgridResponse = ivMessageAdapterStaggedgridResponse;
    this.ivMessageAdapterStaggedgridVideo = ivMessageAdapterStaggedgridVideo;
    this.llMessageAdapterStaggedgridName = llMessageAdapterStaggedgridName;
    this.rlMessageAdapterStaggedgridImage = rlMessageAdapterStaggedgridImage;
    this.tvMessageAdapterStaggedgridContent = tvMessageAdapterStaggedgridContent;
    this.tvMessageAdapterStaggedgridName = tvMessageAdapterStaggedgridName;
    this.tvMessageAdapterStaggedgridTime = tvMessageAdapterStaggedgridTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container is available to build the root's layout parameters,
   * and nothing is attached; the caller adds getRoot where it belongs.
   */
  @NonNull
  public static AdapterMessageStaggedgridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater, which always gets false; the parent only
   * informs layout parameters, and attaching happens through addView afterwards. A true flag with
   * a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static AdapterMessageStaggedgridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_staggedgrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the declared local type. A view found
   * under the right id but of another class ends in a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static AdapterMessageStaggedgridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_message_adapter;
      CardView cvMessageAdapter = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageAdapter == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_staggedgrid_delete;
      ImageView ivMessageAdapterStaggedgridDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterStaggedgridDelete == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_staggedgrid_image;
      ImageView ivMessageAdapterStaggedgridImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterStaggedgridImage == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_staggedgrid_open;
      ImageView ivMessageAdapterStaggedgridOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterStaggedgridOpen == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_staggedgrid_response;
      ImageView ivMessageAdapterStaggedgridResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterStaggedgridResponse == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_staggedgrid_video;
      ImageView ivMessageAdapterStaggedgridVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterStaggedgridVideo == null) {
        break missingId;
      }

      id = R.id.ll_message_adapter_staggedgrid_name;
      LinearLayout llMessageAdapterStaggedgridName = ViewBindings.findChildViewById(rootView, id);
      if (llMessageAdapterStaggedgridName == null) {
        break missingId;
      }

      // Expected to be a RelativeLayout; if, for example, this id belonged to a LinearLayout in
      // the layout, the assignment here would throw a ClassCastException.
      id = R.id.rl_message_adapter_staggedgrid_image;
      RelativeLayout rlMessageAdapterStaggedgridImage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageAdapterStaggedgridImage == null) {
        break missingId;
      }

      id = R.id.tv_message_adapter_staggedgrid_content;
      TextView tvMessageAdapterStaggedgridContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdapterStaggedgridContent == null) {
        break missingId;
      }

      id = R.id.tv_message_adapter_staggedgrid_name;
      TextView tvMessageAdapterStaggedgridName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdapterStaggedgridName == null) {
        break missingId;
      }

      id = R.id.tv_message_adapter_staggedgrid_time;
      TextView tvMessageAdapterStaggedgridTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdapterStaggedgridTime == null) {
        break missingId;
      }

      // Execution gets here only when all eleven lookups succeeded; the cast of rootView needs the
      // layout root to be a LinearLayout.
      return new AdapterMessageStaggedgridBinding((LinearLayout) rootView, cvMessageAdapter,
          ivMessageAdapterStaggedgridDelete, ivMessageAdapterStaggedgridImage,
          ivMessageAdapterStaggedgridOpen, ivMessageAdapterStaggedgridResponse,
          ivMessageAdapterStaggedgridVideo, llMessageAdapterStaggedgridName,
          rlMessageAdapterStaggedgridImage, tvMessageAdapterStaggedgridContent,
          tvMessageAdapterStaggedgridName, tvMessageAdapterStaggedgridTime);
    }
    // Only reached through a break, so id names the first missing view in lookup order; later
    // views are neither checked nor reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
