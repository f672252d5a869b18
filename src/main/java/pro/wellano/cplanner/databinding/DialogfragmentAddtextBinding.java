/*
 * Binds the dialogfragment_addtext layout, whose root is a RelativeLayout, to six public view
 * fields: two Buttons, an EditText, two nested RelativeLayouts and a TextView. The inflate methods
 * create the view tree and pass it to bind. bind checks each id in turn and builds the binding
 * only when all six are present; otherwise it throws with the first missing id's name.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class DialogfragmentAddtextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogfragmentAddtextCancel;

  @NonNull
  public final Button btnDialogfragmentAddtextSure;

  @NonNull
  public final EditText etDialogfragmentAddtextInput;

  /**
   * Looked up by its own id, unlike rootView, which is the view bind was given.
   */
  @NonNull
  public final RelativeLayout rlDialogfragmentAddtext;

  @NonNull
  public final RelativeLayout rlDialogfragmentAddtextInput;

  @NonNull
  public final TextView tvDialogfragmentAddtextTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private DialogfragmentAddtextBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogfragmentAddtextCancel,
      @NonNull Button btnDialogfragmentAddtextSure,
      @NonNull EditText etDialogfragmentAddtextInput,
      @NonNull RelativeLayout rlDialogfragmentAddtext,
      @NonNull RelativeLayout rlDialogfragmentAddtextInput,
      @NonNull TextView tvDialogfragmentAddtextTitle) {
    this.rootView = rootView;
    this.btnDialogfragmentAddtextCancel = btnDialogfragmentAddtextCancel;
    this.btnDialogfragmentAddtextSure = btnDialogfragmentAddtextSure;
    this.etDialogfragmentAddtextInput = etDialogfragmentAddtextInput;
    this.rlDialogfragmentAddtext = rlDialogfragmentAddtext;
    this.rlDialogfragmentAddtextInput = rlDialogfragmentAddtextInput;
    this.tvDialogfragmentAddtextTitle = tvDialogfragmentAddtextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller must add getRoot to a container, and the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static DialogfragmentAddtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView only when attachToParent is true, and in that case it needs a
   * non-null parent; the inflater itself always gets false.
   */
  @NonNull
  public static DialogfragmentAddtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_addtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block gives every failed lookup one exit, and the break leaves id at the failed
   * view. For example, if both buttons were found but the EditText was not, id is
   * et_dialogfragment_addtext_input.
   */
  @NonNull
  public static DialogfragmentAddtextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialogfragment_addtext_cancel;
      Button btnDialogfragmentAddtextCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogfragmentAddtextCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialogfragment_addtext_sure;
      Button btnDialogfragmentAddtextSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogfragmentAddtextSure == null) {
        break missingId;
      }

      id = R.id.et_dialogfragment_addtext_input;
      EditText etDialogfragmentAddtextInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogfragmentAddtextInput == null) {
        break missingId;
      }

      id = R.id.rl_dialogfragment_addtext;
      RelativeLayout rlDialogfragmentAddtext = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogfragmentAddtext == null) {
        break missingId;
      }

      id = R.id.rl_dialogfragment_addtext_input;
      RelativeLayout rlDialogfragmentAddtextInput = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogfragmentAddtextInput == null) {
        break missingId;
      }

      id = R.id.tv_dialogfragment_addtext_title;
      TextView tvDialogfragmentAddtextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogfragmentAddtextTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws a ClassCastException here, even
      // after all six lookups passed.
      return new DialogfragmentAddtextBinding((RelativeLayout) rootView,
          btnDialogfragmentAddtextCancel, btnDialogfragmentAddtextSure, etDialogfragmentAddtextInput,
          rlDialogfragmentAddtext, rlDialogfragmentAddtextInput, tvDialogfragmentAddtextTitle);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
