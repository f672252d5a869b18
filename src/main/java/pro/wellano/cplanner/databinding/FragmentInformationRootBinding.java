/*
 * Binds the information-root layout, whose top view is itself the FrameLayout container, so no
 * child lookup is needed and bind never reports a missing view.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.wellano.cplanner.R;

public final class FragmentInformationRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInformationContainer;

  private FragmentInformationRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInformationContainer) {
    this.rootView = rootView;
    this.flInformationContainer = flInformationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationRootBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming the parameter even though it is
    // marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same FrameLayout object; a root of another type throws
    // ClassCastException here.
    FrameLayout flInformationContainer = (FrameLayout) rootView;

    return new FragmentInformationRootBinding((FrameLayout) rootView, flInformationContainer);
  }
}
