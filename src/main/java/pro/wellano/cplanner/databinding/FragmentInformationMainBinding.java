/*
 * Wraps the information-main layout, a LinearLayout root holding one RecyclerView, in a typed
 * holder. Both inflate overloads end in bind, which looks up the RecyclerView by id and either
 * builds the holder or throws an exception naming the id it could not find.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class FragmentInformationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInformationMain;

  private FragmentInformationMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInformationMain) {
    this.rootView = rootView;
    this.rvInformationMain = rvInformationMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added below only when asked, and a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_information_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_information_main;
      RecyclerView rvInformationMain = ViewBindings.findChildViewById(rootView, id);
      if (rvInformationMain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentInformationMainBinding((LinearLayout) rootView, rvInformationMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
