/*
 * Binds the adapter_news_line layout to ten public view fields under a LinearLayout root. inflate
 * leads to bind, bind looks up each id in a fixed order, and only a fully resolved set reaches the
 * private constructor. One field differs: the body layout is not looked up by id but is the root
 * view itself. It is therefore never reported missing and always refers to the same object as
 * getRoot.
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

public final class AdapterNewsLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNewsAdapter;

  @NonNull
  public final CardView cvNewsAdapterImage;

  @NonNull
  public final ImageView ivNewsAdapterArrow;

  @NonNull
  public final ImageView ivNewsAdapterDelete;

  @NonNull
  public final ImageView ivNewsAdapterImage;

  @NonNull
  public final ImageView ivNewsAdapterOpen;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout llNewsadapterBody;

  @NonNull
  public final TextView tvNewsAdpaterContent;

  @NonNull
  public final TextView tvNewsAdpaterName;

  @NonNull
  public final TextView tvNewsAdpaterTime;

  /**
   * Private; instances come only from bind, which has already resolved every argument.
   */
  private AdapterNewsLineBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNewsAdapter,
      @NonNull CardView cvNewsAdapterImage, @NonNull ImageView ivNewsAdapterArrow,
      @NonNull ImageView ivNewsAdapterDelete, @NonNull ImageView ivNewsAdapterImage,
      @NonNull ImageView ivNewsAdapterOpen, @NonNull LinearLayout llNewsadapterBody,
      @NonNull TextView tvNewsAdpaterContent, @NonNull TextView tvNewsAdpaterName,
      @NonNull TextView tvNewsAdpaterTime) {
    this.rootView = rootView;
    this.cvNewsAdapter = cvNewsAdapter;
    this.cvNewsAdapterImage = cvNewsAdapterImage;
    this.ivNewsAdapterArrow = ivNewsAdapterArrow;
    this.ivNewsAdapterDelete = ivNewsAdapterDelete;
    this.ivNewsAdapterImage = ivNewsAdapterImage;
    this.ivNewsAdapterOpen = ivNewsAdapterOpen;
    this.llNewsadapterBody = llNewsadapterBody;
    this.tvNewsAdpaterContent = tvNewsAdpaterContent;
    this.tvNewsAdpaterName = tvNewsAdpaterName;
    this.tvNewsAdpaterTime = tvNewsAdpaterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which leaves the caller to add getRoot to a
   * container and supply layout parameters.
   */
  @NonNull
  public static AdapterNewsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the parent only serves for layout parameters. When
   * attachToParent is true the parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static AdapterNewsLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id that cannot be found breaks out of the labeled block, so the message names that
   * id and no later one.
   */
  @NonNull
  public static AdapterNewsLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_news_adapter;
      CardView cvNewsAdapter = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsAdapter == null) {
        break missingId;
      }

      id = R.id.cv_news_adapter_image;
      CardView cvNewsAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsAdapterImage == null) {
        break missingId;
      }

      id = R.id.iv_news_adapter_arrow;
      ImageView ivNewsAdapterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsAdapterArrow == null) {
        break missingId;
      }

      id = R.id.iv_news_adapter_delete;
      ImageView ivNewsAdapterDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsAdapterDelete == null) {
        break missingId;
      }

      id = R.id.iv_news_adapter_image;
      ImageView ivNewsAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsAdapterImage == null) {
        break missingId;
      }

      id = R.id.iv_news_adapter_open;
      ImageView ivNewsAdapterOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsAdapterOpen == null) {
        break missingId;
      }

      // No id lookup and no null check happen here: the root is reused as the body. This cast
      // therefore throws a ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout llNewsadapterBody = (LinearLayout) rootView;

      id = R.id.tv_news_adpater_content;
      TextView tvNewsAdpaterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdpaterContent == null) {
        break missingId;
      }

      id = R.id.tv_news_adpater_name;
      TextView tvNewsAdpaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdpaterName == null) {
        break missingId;
      }

      id = R.id.tv_news_adpater_time;
      TextView tvNewsAdpaterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdpaterTime == null) {
        break missingId;
      }

      return new AdapterNewsLineBinding((LinearLayout) rootView, cvNewsAdapter, cvNewsAdapterImage,
          ivNewsAdapterArrow, ivNewsAdapterDelete, ivNewsAdapterImage, ivNewsAdapterOpen,
          llNewsadapterBody, tvNewsAdpaterContent, tvNewsAdpaterName, tvNewsAdpaterTime);
    }
    // Only reached through a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
