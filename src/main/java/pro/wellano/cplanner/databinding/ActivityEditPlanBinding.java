/*
 * Binds the activity_edit_plan layout to typed fields for its buttons, text inputs, image views,
 * row containers and labels. Callers either inflate through one of the two inflate overloads or
 * pass an existing tree to bind. Both paths end in bind, which resolves each ID in the order
 * listed and then builds the binding through the private constructor. If any single view is
 * absent, no binding is produced: bind throws a NullPointerException carrying the resource name of
 * the first absent ID. A successful binding's fields are final and never null, so screen code can
 * use them directly without checks.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityEditPlanBinding implements ViewBinding {
  /**
   * Root of the inflated plan layout. It is reachable only through getRoot and is assumed to be a
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only Button in this binding. The other tappable pieces here are image views, linear
   * layouts or text views.
   */
  @NonNull
  public final Button btnEditplanAddition;

  /**
   * Typed as TextView even though its prefix suggests an input field. Reading or setting text
   * works, but EditText-only calls do not compile against this field.
   */
  @NonNull
  public final TextView etEditplanAddress;

  @NonNull
  public final EditText etEditplanBudget;

  @NonNull
  public final EditText etEditplanCategory;

  @NonNull
  public final EditText etEditplanCost;

  @NonNull
  public final EditText etEditplanDate;

  @NonNull
  public final EditText etEditplanName;

  @NonNull
  public final EditText etEditplanRemark;

  @NonNull
  public final HeaderBar hbEditplan;

  @NonNull
  public final ImageView ivEditplanAdd;

  @NonNull
  public final ImageView ivEditplanAddress;

  @NonNull
  public final ImageView ivEditplanAddressIcon;

  @NonNull
  public final ImageView ivEditplanDelete;

  @NonNull
  public final LinearLayout llEditplanAddress;

  @NonNull
  public final LinearLayout llEditplanBudget;

  @NonNull
  public final LinearLayout llEditplanCost;

  @NonNull
  public final LinearLayout llEditplanDate;

  /**
   * Like the other layout fields, this only holds a reference. Adding or removing its children
   * changes the live screen, because no copy of the tree is made.
   */
  @NonNull
  public final LinearLayout llEditplanchild;

  @NonNull
  public final TextView tvEditplanAddress;

  @NonNull
  public final TextView tvEditplanBudget;

  @NonNull
  public final TextView tvEditplanCategory;

  @NonNull
  public final TextView tvEditplanCost;

  @NonNull
  public final TextView tvEditplanDate;

  @NonNull
  public final TextView tvEditplanName;

  @NonNull
  public final TextView tvEditplanRemark;

  @NonNull
  public final TextView tvEditplanSave;

  /**
   * Reached only from bind, after all twenty-six child lookups have returned non-null views. The
   * constructor itself checks nothing and only stores references.
   */
  private ActivityEditPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEditplanAddition, @NonNull TextView etEditplanAddress,
      @NonNull EditText etEditplanBudget, @NonNull EditText etEditplanCategory,
      @NonNull EditText etEditplanCost, @NonNull EditText etEditplanDate,
      @NonNull EditText etEditplanName, @NonNull EditText etEditplanRemark,
      @NonNull HeaderBar hbEditplan, @NonNull ImageView ivEditplanAdd,
      @NonNull ImageView ivEditplanAddress, @NonNull ImageView ivEditplanAddressIcon,
      @NonNull ImageView ivEditplanDelete, @NonNull LinearLayout llEditplanAddress,
      @NonNull LinearLayout llEditplanBudget, @NonNull LinearLayout llEditplanCost,
      @NonNull LinearLayout llEditplanDate, @NonNull LinearLayout llEditplanchild,
      @NonNull TextView tvEditplanAddress, @NonNull TextView tvEditplanBudget,
      @NonNull TextView tvEditplanCategory, @NonNull TextView tvEditplanCost,
      @NonNull TextView tvEditplanDate, @NonNull TextView tvEditplanName,
      @NonNull TextView tvEditplanRemark, @NonNull TextView tvEditplanSave) {
    this.rootView = rootView;
    this.btnEditplanAddition = btnEditplanAddition;
    this.etEditplanAddress = etEditplanAddress;
    this.etEditplanBudget = etEditplanBudget;
    this.etEditplanCategory = etEditplanCategory;
    this.etEditplanCost = etEditplanCost;
    this.etEditplanDate = etEditplanDate;
    this.etEditplanName = etEditplanName;
    this.etEditplanRemark = etEditplanRemark;
    this.hbEditplan = hbEditplan;
    this.ivEditplanAdd = ivEditplanAdd;
    this.ivEditplanAddress = ivEditplanAddress;
    this.ivEditplanAddressIcon = ivEditplanAddressIcon;
    this.ivEditplanDelete = ivEditplanDelete;
    this.llEditplanAddress = llEditplanAddress;
    this.llEditplanBudget = llEditplanBudget;
    this.llEditplanCost = llEditplanCost;
    this.llEditplanDate = llEditplanDate;
    this.llEditplanchild = llEditplanchild;
    this.tvEditplanAddress = tvEditplanAddress;
    this.tvEditplanBudget = tvEditplanBudget;
    this.tvEditplanCategory = tvEditplanCategory;
    this.tvEditplanCost = tvEditplanCost;
    this.tvEditplanDate = tvEditplanDate;
    this.tvEditplanName = tvEditplanName;
    this.tvEditplanRemark = tvEditplanRemark;
    this.tvEditplanSave = tvEditplanSave;
  }

  /**
   * Narrows the return type to RelativeLayout, which matches the cast made when the binding was
   * built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no container. The root is neither given parent-based layout params
   * nor attached anywhere.
   */
  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false whatever the caller asks for. The parent only shapes layout
    // params here, and the attach happens in the step below.
    View root = inflater.inflate(R.layout.activity_edit_plan, parent, false);
    // Attaching needs a real parent. Passing null together with true ends in a
    // NullPointerException from addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: it reports the first unresolved ID rather than collecting every missing one.
   * Adding a new view to the layout therefore means adding a lookup here and a constructor
   * parameter in the matching position.
   */
  @NonNull
  public static ActivityEditPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    // The label lets any lookup jump straight past the constructor call to the error code. The
    // success path leaves the method through its return and never reaches the code after the
    // block.
    missingId: {
      // Lookups follow the order of the field declarations. That order decides which ID is named
      // when more than one view is missing.
      id = R.id.btn_editplan_addition;
      Button btnEditplanAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnEditplanAddition == null) {
        break missingId;
      }

      // Assigned to TextView, to match the field's declared type. A view of a non-TextView class
      // under this ID would raise ClassCastException instead of the missing-view error.
      id = R.id.et_editplan_address;
      TextView etEditplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanAddress == null) {
        break missingId;
      }

      id = R.id.et_editplan_budget;
      EditText etEditplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanBudget == null) {
        break missingId;
      }

      id = R.id.et_editplan_category;
      EditText etEditplanCategory = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanCategory == null) {
        break missingId;
      }

      id = R.id.et_editplan_cost;
      EditText etEditplanCost = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanCost == null) {
        break missingId;
      }

      id = R.id.et_editplan_date;
      EditText etEditplanDate = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanDate == null) {
        break missingId;
      }

      id = R.id.et_editplan_name;
      EditText etEditplanName = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanName == null) {
        break missingId;
      }

      id = R.id.et_editplan_remark;
      EditText etEditplanRemark = ViewBindings.findChildViewById(rootView, id);
      if (etEditplanRemark == null) {
        break missingId;
      }

      id = R.id.hb_editplan;
      HeaderBar hbEditplan = ViewBindings.findChildViewById(rootView, id);
      if (hbEditplan == null) {
        break missingId;
      }

      id = R.id.iv_editplan_add;
      ImageView ivEditplanAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditplanAdd == null) {
        break missingId;
      }

      id = R.id.iv_editplan_address;
      ImageView ivEditplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditplanAddress == null) {
        break missingId;
      }

      id = R.id.iv_editplan_address_icon;
      ImageView ivEditplanAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditplanAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_editplan_delete;
      ImageView ivEditplanDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditplanDelete == null) {
        break missingId;
      }

      id = R.id.ll_editplan_address;
      LinearLayout llEditplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanAddress == null) {
        break missingId;
      }

      id = R.id.ll_editplan_budget;
      LinearLayout llEditplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanBudget == null) {
        break missingId;
      }

      id = R.id.ll_editplan_cost;
      LinearLayout llEditplanCost = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanCost == null) {
        break missingId;
      }

      id = R.id.ll_editplan_date;
      LinearLayout llEditplanDate = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanDate == null) {
        break missingId;
      }

      id = R.id.ll_editplanchild;
      LinearLayout llEditplanchild = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanchild == null) {
        break missingId;
      }

      id = R.id.tv_editplan_address;
      TextView tvEditplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanAddress == null) {
        break missingId;
      }

      id = R.id.tv_editplan_budget;
      TextView tvEditplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanBudget == null) {
        break missingId;
      }

      id = R.id.tv_editplan_category;
      TextView tvEditplanCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanCategory == null) {
        break missingId;
      }

      id = R.id.tv_editplan_cost;
      TextView tvEditplanCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanCost == null) {
        break missingId;
      }

      id = R.id.tv_editplan_date;
      TextView tvEditplanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanDate == null) {
        break missingId;
      }

      id = R.id.tv_editplan_name;
      TextView tvEditplanName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanName == null) {
        break missingId;
      }

      id = R.id.tv_editplan_remark;
      TextView tvEditplanRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanRemark == null) {
        break missingId;
      }

      // The final check. Once it passes, every local is non-null and the constructor call below
      // cannot receive a null.
      id = R.id.tv_editplan_save;
      TextView tvEditplanSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found. The argument list must line up with the constructor parameters one for
      // one.
      return new ActivityEditPlanBinding((RelativeLayout) rootView, btnEditplanAddition,
          etEditplanAddress, etEditplanBudget, etEditplanCategory, etEditplanCost, etEditplanDate,
          etEditplanName, etEditplanRemark, hbEditplan, ivEditplanAdd, ivEditplanAddress,
          ivEditplanAddressIcon, ivEditplanDelete, llEditplanAddress, llEditplanBudget,
          llEditplanCost, llEditplanDate, llEditplanchild, tvEditplanAddress, tvEditplanBudget,
          tvEditplanCategory, tvEditplanCost, tvEditplanDate, tvEditplanName, tvEditplanRemark,
          tvEditplanSave);
    }
    // The id variable still holds the ID of the lookup that broke out. Converting it gives a name
    // in the form package:id/entry, such as pro.wellano.cplanner:id/ll_editplan_cost when the cost
    // row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout that does not match this class is caught before any screen
    // code touches a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
