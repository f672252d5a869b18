/*
 * Binds the views of the activity_create_plan layout to typed, final fields so callers can reach
 * each view without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated tree to bind. Both paths end in bind, which finds
 * twenty-four child views by id and passes them with the root to the private constructor. The
 * result holds no state beyond these references, and bind throws instead of returning a partial
 * object when any expected view is absent.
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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityCreatePlanBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root to RelativeLayout, so a layout whose top
   * element is some other view class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateplanAddition;

  /**
   * Declared as a TextView even though its id begins with et_, so only TextView methods are
   * reachable through this field. Changing the type to EditText also requires the view in the
   * layout to be an EditText, or the assignment in bind throws.
   */
  @NonNull
  public final TextView etCreateplanAddress;

  @NonNull
  public final EditText etCreateplanBudget;

  @NonNull
  public final EditText etCreateplanCategory;

  @NonNull
  public final EditText etCreateplanCost;

  @NonNull
  public final EditText etCreateplanDate;

  @NonNull
  public final EditText etCreateplanName;

  @NonNull
  public final EditText etCreateplanRemark;

  /**
   * Comes from a separate library module; bind checks it like any other view, and the layout must
   * use that class for this id.
   */
  @NonNull
  public final HeaderBar hbCreateplan;

  @NonNull
  public final ImageView ivCreateplanAdd;

  @NonNull
  public final ImageView ivCreateplanAddress;

  @NonNull
  public final LinearLayout llCreateplanAddress;

  @NonNull
  public final LinearLayout llCreateplanBudget;

  @NonNull
  public final LinearLayout llCreateplanCost;

  @NonNull
  public final LinearLayout llCreateplanDate;

  @NonNull
  public final LinearLayout llCreateplanchild;

  @NonNull
  public final TextView tvCreateplanAddress;

  @NonNull
  public final TextView tvCreateplanBudget;

  @NonNull
  public final TextView tvCreateplanCategory;

  @NonNull
  public final TextView tvCreateplanCost;

  @NonNull
  public final TextView tvCreateplanDate;

  @NonNull
  public final TextView tvCreateplanName;

  @NonNull
  public final TextView tvCreateplanRemark;

  @NonNull
  public final TextView tvCreateplanSave;

  /**
   * Only copies references; no lookups or checks happen here, since bind has already confirmed
   * every argument is non-null.
   */
  private ActivityCreatePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateplanAddition, @NonNull TextView etCreateplanAddress,
      @NonNull EditText etCreateplanBudget, @NonNull EditText etCreateplanCategory,
      @NonNull EditText etCreateplanCost, @NonNull EditText etCreateplanDate,
      @NonNull EditText etCreateplanName, @NonNull EditText etCreateplanRemark,
      @NonNull HeaderBar hbCreateplan, @NonNull ImageView ivCreateplanAdd,
      @NonNull ImageView ivCreateplanAddress, @NonNull LinearLayout llCreateplanAddress,
      @NonNull LinearLayout llCreateplanBudget, @NonNull LinearLayout llCreateplanCost,
      @NonNull LinearLayout llCreateplanDate, @NonNull LinearLayout llCreateplanchild,
      @NonNull TextView tvCreateplanAddress, @NonNull TextView tvCreateplanBudget,
      @NonNull TextView tvCreateplanCategory, @NonNull TextView tvCreateplanCost,
      @NonNull TextView tvCreateplanDate, @NonNull TextView tvCreateplanName,
      @NonNull TextView tvCreateplanRemark, @NonNull TextView tvCreateplanSave) {
    this.rootView = rootView;
    this.btnCreateplanAddition = btnCreateplanAddition;
    this.etCreateplanAddress = etCreateplanAddress;
    this.etCreateplanBudget = etCreateplanBudget;
    this.etCreateplanCategory = etCreateplanCategory;
    this.etCreateplanCost = etCreateplanCost;
    this.etCreateplanDate = etCreateplanDate;
    this.etCreateplanName = etCreateplanName;
    this.etCreateplanRemark = etCreateplanRemark;
    this.hbCreateplan = hbCreateplan;
    this.ivCreateplanAdd = ivCreateplanAdd;
    this.ivCreateplanAddress = ivCreateplanAddress;
    this.llCreateplanAddress = llCreateplanAddress;
    this.llCreateplanBudget = llCreateplanBudget;
    this.llCreateplanCost = llCreateplanCost;
    this.llCreateplanDate = llCreateplanDate;
    this.llCreateplanchild = llCreateplanchild;
    this.tvCreateplanAddress = tvCreateplanAddress;
    this.tvCreateplanBudget = tvCreateplanBudget;
    this.tvCreateplanCategory = tvCreateplanCategory;
    this.tvCreateplanCost = tvCreateplanCost;
    this.tvCreateplanDate = tvCreateplanDate;
    this.tvCreateplanName = tvCreateplanName;
    this.tvCreateplanRemark = tvCreateplanRemark;
    this.tvCreateplanSave = tvCreateplanSave;
  }

  /**
   * Returns the same RelativeLayout object that bind received, so changes made through it affect
   * the displayed tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must place the view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params. Attaching happens
    // separately below, so the returned root stays the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the freshly inflated tree either way.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or was inflated
   * elsewhere. rootView must be a RelativeLayout and must contain all twenty-four ids.
   */
  @NonNull
  public static ActivityCreatePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.btn_createplan_addition;
      // findChildViewById searches under rootView and returns null when no view has the id. The
      // result is assigned to the declared type, so a view of another class under that id fails
      // with ClassCastException rather than taking the null path.
      Button btnCreateplanAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateplanAddition == null) {
        break missingId;
      }

      id = R.id.et_createplan_address;
      TextView etCreateplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanAddress == null) {
        break missingId;
      }

      id = R.id.et_createplan_budget;
      EditText etCreateplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanBudget == null) {
        break missingId;
      }

      id = R.id.et_createplan_category;
      EditText etCreateplanCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanCategory == null) {
        break missingId;
      }

      id = R.id.et_createplan_cost;
      EditText etCreateplanCost = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanCost == null) {
        break missingId;
      }

      id = R.id.et_createplan_date;
      EditText etCreateplanDate = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanDate == null) {
        break missingId;
      }

      id = R.id.et_createplan_name;
      EditText etCreateplanName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanName == null) {
        break missingId;
      }

      id = R.id.et_createplan_remark;
      EditText etCreateplanRemark = ViewBindings.findChildViewById(rootView, id);
      if (etCreateplanRemark == null) {
        break missingId;
      }

      id = R.id.hb_createplan;
      HeaderBar hbCreateplan = ViewBindings.findChildViewById(rootView, id);
      if (hbCreateplan == null) {
        break missingId;
      }

      id = R.id.iv_createplan_add;
      ImageView ivCreateplanAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateplanAdd == null) {
        break missingId;
      }

      id = R.id.iv_createplan_address;
      ImageView ivCreateplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateplanAddress == null) {
        break missingId;
      }

      id = R.id.ll_createplan_address;
      LinearLayout llCreateplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCreateplanAddress == null) {
        break missingId;
      }

      id = R.id.ll_createplan_budget;
      LinearLayout llCreateplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (llCreateplanBudget == null) {
        break missingId;
      }

      id = R.id.ll_createplan_cost;
      LinearLayout llCreateplanCost = ViewBindings.findChildViewById(rootView, id);
      if (llCreateplanCost == null) {
        break missingId;
      }

      id = R.id.ll_createplan_date;
      LinearLayout llCreateplanDate = ViewBindings.findChildViewById(rootView, id);
      if (llCreateplanDate == null) {
        break missingId;
      }

      id = R.id.ll_createplanchild;
      LinearLayout llCreateplanchild = ViewBindings.findChildViewById(rootView, id);
      if (llCreateplanchild == null) {
        break missingId;
      }

      id = R.id.tv_createplan_address;
      TextView tvCreateplanAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanAddress == null) {
        break missingId;
      }

      id = R.id.tv_createplan_budget;
      TextView tvCreateplanBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanBudget == null) {
        break missingId;
      }

      id = R.id.tv_createplan_category;
      TextView tvCreateplanCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanCategory == null) {
        break missingId;
      }

      id = R.id.tv_createplan_cost;
      TextView tvCreateplanCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanCost == null) {
        break missingId;
      }

      id = R.id.tv_createplan_date;
      TextView tvCreateplanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanDate == null) {
        break missingId;
      }

      id = R.id.tv_createplan_name;
      TextView tvCreateplanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanName == null) {
        break missingId;
      }

      id = R.id.tv_createplan_remark;
      TextView tvCreateplanRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanRemark == null) {
        break missingId;
      }

      id = R.id.tv_createplan_save;
      TextView tvCreateplanSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateplanSave == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The RelativeLayout cast is the last
      // check and throws ClassCastException if the layout's top element is another class.
      return new ActivityCreatePlanBinding((RelativeLayout) rootView, btnCreateplanAddition,
          etCreateplanAddress, etCreateplanBudget, etCreateplanCategory, etCreateplanCost,
          etCreateplanDate, etCreateplanName, etCreateplanRemark, hbCreateplan, ivCreateplanAdd,
          ivCreateplanAddress, llCreateplanAddress, llCreateplanBudget, llCreateplanCost,
          llCreateplanDate, llCreateplanchild, tvCreateplanAddress, tvCreateplanBudget,
          tvCreateplanCategory, tvCreateplanCost, tvCreateplanDate, tvCreateplanName,
          tvCreateplanRemark, tvCreateplanSave);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view. For example, if et_createplan_budget were absent, the two lookups before it
    // would succeed and id would still hold R.id.et_createplan_budget at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping bind's non-null contract. Only the first missing
    // id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
