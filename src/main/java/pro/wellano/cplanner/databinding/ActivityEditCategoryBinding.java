/*
 * Binds the category-editing layout. inflate loads R.layout.activity_edit_category, and bind finds
 * a FloatingActionButton, a HeaderBar, a RecyclerView and a TextView under the root, in that
 * order, before building the holder. The first absent ID ends binding with a NullPointerException
 * naming it; otherwise getRoot() returns the RelativeLayout root.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

public final class ActivityEditCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabEditcategotry;

  @NonNull
  public final HeaderBar hbEditcategory;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; whatever the
   * layout file does not provide has to be supplied through this field before it can show items.
   */
  @NonNull
  public final RecyclerView rvEditcategroy;

  @NonNull
  public final TextView tvEditcategorySave;

  private ActivityEditCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabEditcategotry, @NonNull HeaderBar hbEditcategory,
      @NonNull RecyclerView rvEditcategroy, @NonNull TextView tvEditcategorySave) {
    this.rootView = rootView;
    this.fabEditcategotry = fabEditcategotry;
    this.hbEditcategory = hbEditcategory;
    this.rvEditcategroy = rvEditcategroy;
    this.tvEditcategorySave = tvEditcategorySave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fab_editcategotry;
      FloatingActionButton fabEditcategotry = ViewBindings.findChildViewById(rootView, id);
      if (fabEditcategotry == null) {
        break missingId;
      }

      id = R.id.hb_editcategory;
      HeaderBar hbEditcategory = ViewBindings.findChildViewById(rootView, id);
      if (hbEditcategory == null) {
        break missingId;
      }

      // Because lookups stop at the first null, if both rv_editcategroy and tv_editcategory_save
      // were absent, only rv_editcategroy would be named in the error.
      id = R.id.rv_editcategroy;
      RecyclerView rvEditcategroy = ViewBindings.findChildViewById(rootView, id);
      if (rvEditcategroy == null) {
        break missingId;
      }

      id = R.id.tv_editcategory_save;
      TextView tvEditcategorySave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditcategorySave == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityEditCategoryBinding((RelativeLayout) rootView, fabEditcategotry,
          hbEditcategory, rvEditcategroy, tvEditcategorySave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
