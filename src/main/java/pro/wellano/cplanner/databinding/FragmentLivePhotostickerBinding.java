/*
 * Holds typed references to a RecyclerView and a SwipeRefreshLayout inside the RelativeLayout root
 * of the photosticker layout. The inflate overloads produce the root and pass it to bind. bind
 * looks up both views in turn and throws an exception naming the first id that is absent.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class FragmentLivePhotostickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLivePhotosticker;

  @NonNull
  public final SwipeRefreshLayout srlLivePhotosticker;

  private FragmentLivePhotostickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLivePhotosticker,
      @NonNull SwipeRefreshLayout srlLivePhotosticker) {
    this.rootView = rootView;
    this.rvLivePhotosticker = rvLivePhotosticker;
    this.srlLivePhotosticker = srlLivePhotosticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePhotostickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePhotostickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_photosticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePhotostickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both views are missing the message names
      // rv_live_photosticker rather than srl_live_photosticker.
      id = R.id.rv_live_photosticker;
      RecyclerView rvLivePhotosticker = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePhotosticker == null) {
        break missingId;
      }

      id = R.id.srl_live_photosticker;
      SwipeRefreshLayout srlLivePhotosticker = ViewBindings.findChildViewById(rootView, id);
      if (srlLivePhotosticker == null) {
        break missingId;
      }

      // The root cast is checked only here, after both lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentLivePhotostickerBinding((RelativeLayout) rootView, rvLivePhotosticker,
          srlLivePhotosticker);
    }
    // Reached only through a break, at which point id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
