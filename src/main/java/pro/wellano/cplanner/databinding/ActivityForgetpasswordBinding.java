/*
 * Gives typed, non-null access to the 14 views of the activity_forgetpassword layout, whose top
 * element is a LinearLayout. The inflate overloads inflate that layout and pass the root to bind,
 * which can also be called on a tree that already exists. bind resolves each id under the root in
 * a set order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Nothing is stored beyond the final view
 * references, so each binding belongs to one view tree.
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
 * Created only through bind or inflate because the constructor is private; all public fields are
 * final view references that stay fixed after construction.
 */
public final class ActivityForgetpasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's top element has
   * to be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetpasswordactivityCancel;

  @NonNull
  public final Button btnForgetpasswordactivitySave;

  @NonNull
  public final EditText etForgetpasswordactivityAccount;

  @NonNull
  public final EditText etForgetpasswordactivityCapctha;

  @NonNull
  public final HeaderBar hbForgetpasswordactivity;

  @NonNull
  public final ImageView ivForgetpasswordactivityCapctha;

  @NonNull
  public final LinearLayout llForgetpasswordactivityAccount;

  @NonNull
  public final LinearLayout llForgetpasswordactivityBody;

  @NonNull
  public final RelativeLayout rlForgetpasswordactivityAccount;

  @NonNull
  public final RelativeLayout rlForgetpasswordactivityCountrycode;

  @NonNull
  public final TextView tvForgetpasswordactivityAccount;

  @NonNull
  public final TextView tvForgetpasswordactivityAccountRemark;

  @NonNull
  public final TextView tvForgetpasswordactivityCountrycode;

  @NonNull
  public final TextView tvForgetpasswordactivityResend;

  /**
   * Performs no checks of its own and relies on bind having tested every argument. Neighbors often
   * share a type, such as the two Buttons, two EditTexts and four TextViews, so swapping two
   * arguments would still compile but attach a field to the wrong view; this order must match
   * bind's call.
   */
  private ActivityForgetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgetpasswordactivityCancel, @NonNull Button btnForgetpasswordactivitySave,
      @NonNull EditText etForgetpasswordactivityAccount,
      @NonNull EditText etForgetpasswordactivityCapctha,
      @NonNull HeaderBar hbForgetpasswordactivity, @NonNull ImageView ivForgetpasswordactivityCapctha,
      @NonNull LinearLayout llForgetpasswordactivityAccount,
      @NonNull LinearLayout llForgetpasswordactivityBody,
      @NonNull RelativeLayout rlForgetpasswordactivityAccount,
      @NonNull RelativeLayout rlForgetpasswordactivityCountrycode,
      @NonNull TextView tvForgetpasswordactivityAccount,
      @NonNull TextView tvForgetpasswordactivityAccountRemark,
      @NonNull TextView tvForgetpasswordactivityCountrycode,
      @NonNull TextView tvForgetpasswordactivityResend) {
    this.rootView = rootView;
    this.btnForgetpasswordactivityCancel = btnForgetpasswordactivityCancel;
    this.btnForgetpasswordactivitySave = btnForgetpasswordactivitySave;
    this.etForgetpasswordactivityAccount = etForgetpasswordactivityAccount;
    this.etForgetpasswordactivityCapctha = etForgetpasswordactivityCapctha;
    this.hbForgetpasswordactivity = hbForgetpasswordactivity;
    this.ivForgetpasswordactivityCapctha = ivForgetpasswordactivityCapctha;
    this.llForgetpasswordactivityAccount = llForgetpasswordactivityAccount;
    this.llForgetpasswordactivityBody = llForgetpasswordactivityBody;
    this.rlForgetpasswordactivityAccount = rlForgetpasswordactivityAccount;
    this.rlForgetpasswordactivityCountrycode = rlForgetpasswordactivityCountrycode;
    this.tvForgetpasswordactivityAccount = tvForgetpasswordactivityAccount;
    this.tvForgetpasswordactivityAccountRemark = tvForgetpasswordactivityAccountRemark;
    this.tvForgetpasswordactivityCountrycode = tvForgetpasswordactivityCountrycode;
    this.tvForgetpasswordactivityResend = tvForgetpasswordactivityResend;
  }

  /**
   * Covariant override that returns the root as a LinearLayout, ready for setContentView or for
   * adding to a container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no LayoutParams from inflation, so its own layout_*
   * attributes take no effect until it is placed in a container.
   */
  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return parent, which bind would then search and cast. parent is still supplied so the root
    // gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
    // parent has to be non-null whenever attachToParent is true, as addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the layout's top view, from inflate or from an existing tree; each failed lookup breaks
   * out of the labeled block to the error path, while success returns from inside it.
   */
  @NonNull
  public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow this fixed sequence, so only the first absent id is reported: with both
    // et_forgetpasswordactivity_account and tv_forgetpasswordactivity_resend missing, the message
    // names et_forgetpasswordactivity_account.
    missingId: {
      id = R.id.btn_forgetpasswordactivity_cancel;
      // findChildViewById checks rootView's children and their descendants, not rootView itself,
      // and returns null when no view has the id; because the result is typed by this variable, a
      // view of the wrong class fails with ClassCastException instead of reaching the null check.
      Button btnForgetpasswordactivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetpasswordactivityCancel == null) {
        break missingId;
      }

      id = R.id.btn_forgetpasswordactivity_save;
      Button btnForgetpasswordactivitySave = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetpasswordactivitySave == null) {
        break missingId;
      }

      id = R.id.et_forgetpasswordactivity_account;
      EditText etForgetpasswordactivityAccount = ViewBindings.findChildViewById(rootView, id);
      if (etForgetpasswordactivityAccount == null) {
        break missingId;
      }

      id = R.id.et_forgetpasswordactivity_capctha;
      EditText etForgetpasswordactivityCapctha = ViewBindings.findChildViewById(rootView, id);
      if (etForgetpasswordactivityCapctha == null) {
        break missingId;
      }

      id = R.id.hb_forgetpasswordactivity;
      HeaderBar hbForgetpasswordactivity = ViewBindings.findChildViewById(rootView, id);
      if (hbForgetpasswordactivity == null) {
        break missingId;
      }

      id = R.id.iv_forgetpasswordactivity_capctha;
      ImageView ivForgetpasswordactivityCapctha = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetpasswordactivityCapctha == null) {
        break missingId;
      }

      id = R.id.ll_forgetpasswordactivity_account;
      LinearLayout llForgetpasswordactivityAccount = ViewBindings.findChildViewById(rootView, id);
      if (llForgetpasswordactivityAccount == null) {
        break missingId;
      }

      id = R.id.ll_forgetpasswordactivity_body;
      LinearLayout llForgetpasswordactivityBody = ViewBindings.findChildViewById(rootView, id);
      if (llForgetpasswordactivityBody == null) {
        break missingId;
      }

      id = R.id.rl_forgetpasswordactivity_account;
      RelativeLayout rlForgetpasswordactivityAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetpasswordactivityAccount == null) {
        break missingId;
      }

      id = R.id.rl_forgetpasswordactivity_countrycode;
      RelativeLayout rlForgetpasswordactivityCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetpasswordactivityCountrycode == null) {
        break missingId;
      }

      id = R.id.tv_forgetpasswordactivity_account;
      TextView tvForgetpasswordactivityAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpasswordactivityAccount == null) {
        break missingId;
      }

      id = R.id.tv_forgetpasswordactivity_account_remark;
      TextView tvForgetpasswordactivityAccountRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpasswordactivityAccountRemark == null) {
        break missingId;
      }

      id = R.id.tv_forgetpasswordactivity_countrycode;
      TextView tvForgetpasswordactivityCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpasswordactivityCountrycode == null) {
        break missingId;
      }

      id = R.id.tv_forgetpasswordactivity_resend;
      TextView tvForgetpasswordactivityResend = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpasswordactivityResend == null) {
        break missingId;
      }

      // Runs only after all 14 views were found; a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      return new ActivityForgetpasswordBinding((LinearLayout) rootView,
          btnForgetpasswordactivityCancel, btnForgetpasswordactivitySave,
          etForgetpasswordactivityAccount, etForgetpasswordactivityCapctha,
          hbForgetpasswordactivity, ivForgetpasswordactivityCapctha,
          llForgetpasswordactivityAccount, llForgetpasswordactivityBody,
          rlForgetpasswordactivityAccount, rlForgetpasswordactivityCountrycode,
          tvForgetpasswordactivityAccount, tvForgetpasswordactivityAccountRemark,
          tvForgetpasswordactivityCountrycode, tvForgetpasswordactivityResend);
    }
    // Reached only by a break, so id holds the failed lookup; getResourceName expands it to
    // package:type/entry form, e.g. a name ending in id/btn_forgetpasswordactivity_save if that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a null or partial binding: either all fields are set or this exception
    // carries the fixed prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
