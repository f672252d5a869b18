/*
 * Holds typed references to ten views inside the adapter_message_line layout, so calling code can
 * reach them without doing its own id lookups. Both inflate methods end in bind, and bind can also
 * be called on a view that was inflated elsewhere. bind resolves every view before it calls the
 * private constructor, so any instance that exists has all ten fields set; if a view is missing,
 * bind throws an exception instead. The layout's root has to be a LinearLayout because bind casts
 * it to that type.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class AdapterMessageLineBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMessageAdapter;

  @NonNull
  public final CardView cvMessageAdapterImage;

  @NonNull
  public final ImageView ivMessageAdapterDelete;

  @NonNull
  public final ImageView ivMessageAdapterImage;

  @NonNull
  public final ImageView ivMessageAdapterOpen;

  @NonNull
  public final ImageView ivMessageAdapterResponse;

  @NonNull
  public final ImageView ivMessageAdapterVideo;

  @NonNull
  public final TextView tvMessageAdpaterContent;

  @NonNull
  public final TextView tvMessageAdpaterName;

  @NonNull
  public final TextView tvMessageAdpaterTime;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it is given
   * and checks nothing itself.
   */
  private AdapterMessageLineBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMessageAdapter, @NonNull CardView cvMessageAdapterImage,
      @NonNull ImageView ivMessageAdapterDelete, @NonNull ImageView ivMessageAdapterImage,
      @NonNull ImageView ivMessageAdapterOpen, @NonNull ImageView ivMessageAdapterResponse,
      @NonNull ImageView ivMessageAdapterVideo, @NonNull TextView tvMessageAdpaterContent,
      @NonNull TextView tvMessageAdpaterName, @NonNull TextView tvMessageAdpaterTime) {
    this.rootView = rootView;
    this.cvMessageAdapter = cvMessageAdapter;
    this.cvMessageAdapterImage = cvMessageAdapterImage;
    this.ivMessageAdapterDelete = ivMessageAdapterDelete;
    this.ivMessageAdapterImage = ivMessageAdapterImage;
    this.ivMessageAdapterOpen = ivMessageAdapterOpen;
    this.ivMessageAdapterResponse = ivMessageAdapterResponse;
    this.ivMessageAdapterVideo = ivMessageAdapterVideo;
    this.tvMessageAdpaterContent = tvMessageAdpaterContent;
    this.tvMessageAdpaterName = tvMessageAdpaterName;
    this.tvMessageAdpaterTime = tvMessageAdpaterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, so the
   * caller sets up placement when it adds getRoot to a container.
   */
  @NonNull
  public static AdapterMessageLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters, and attaching is left to addView
   * below. A true attachToParent therefore needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static AdapterMessageLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first view that is not found, breaking out of the
   * labeled block with id still set to that view's id. For example, if cv_message_adapter is found
   * but cv_message_adapter_image is not, the error names cv_message_adapter_image and the
   * remaining eight ids are never checked.
   */
  @NonNull
  public static AdapterMessageLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_message_adapter;
      CardView cvMessageAdapter = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageAdapter == null) {
        break missingId;
      }

      id = R.id.cv_message_adapter_image;
      CardView cvMessageAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageAdapterImage == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_delete;
      ImageView ivMessageAdapterDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterDelete == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_image;
      ImageView ivMessageAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterImage == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_open;
      ImageView ivMessageAdapterOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterOpen == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_response;
      ImageView ivMessageAdapterResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterResponse == null) {
        break missingId;
      }

      id = R.id.iv_message_adapter_video;
      ImageView ivMessageAdapterVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdapterVideo == null) {
        break missingId;
      }

      id = R.id.tv_message_adpater_content;
      TextView tvMessageAdpaterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdpaterContent == null) {
        break missingId;
      }

      id = R.id.tv_message_adpater_name;
      TextView tvMessageAdpaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdpaterName == null) {
        break missingId;
      }

      id = R.id.tv_message_adpater_time;
      TextView tvMessageAdpaterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAdpaterTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; if the root is not a LinearLayout, this cast
      // throws a ClassCastException.
      return new AdapterMessageLineBinding((LinearLayout) rootView, cvMessageAdapter,
          cvMessageAdapterImage, ivMessageAdapterDelete, ivMessageAdapterImage, ivMessageAdapterOpen,
          ivMessageAdapterResponse, ivMessageAdapterVideo, tvMessageAdpaterContent, tvMessageAdpaterName, tvMessageAdpaterTime);
    }
    // Only reached through a break, so id is the first missing view; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
