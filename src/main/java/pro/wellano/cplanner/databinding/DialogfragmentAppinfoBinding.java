/*
 * Binds the dialogfragment_appinfo layout to six public view fields under a RelativeLayout root,
 * including a RecyclerView and a plain View. inflate creates the tree and calls bind, and bind
 * resolves the six ids in order. Only a complete set is passed to the private constructor, so a
 * binding never has a null field. The first id bind cannot find is turned into its resource name
 * and thrown in a NullPointerException.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

public final class DialogfragmentAppinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogindialogfragmentClose;

  @NonNull
  public final RelativeLayout rlLogindialogfragmentBody;

  /**
   * Typed as RecyclerView, so the layout's view with this id must be a RecyclerView or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvAppinfodialoogfragment;

  @NonNull
  public final TextView tvAppinfodialoogfragmentHint;

  @NonNull
  public final TextView tvAppinfodialoogfragmentTitle;

  /**
   * Declared as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View vLogindialogfragmentSize;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private DialogfragmentAppinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogindialogfragmentClose,
      @NonNull RelativeLayout rlLogindialogfragmentBody,
      @NonNull RecyclerView rvAppinfodialoogfragment,
      @NonNull TextView tvAppinfodialoogfragmentHint,
      @NonNull TextView tvAppinfodialoogfragmentTitle, @NonNull View vLogindialogfragmentSize) {
    this.rootView = rootView;
    this.ivLogindialogfragmentClose = ivLogindialogfragmentClose;
    this.rlLogindialogfragmentBody = rlLogindialogfragmentBody;
    this.rvAppinfodialoogfragment = rvAppinfodialoogfragment;
    this.tvAppinfodialoogfragmentHint = tvAppinfodialoogfragmentHint;
    this.tvAppinfodialoogfragmentTitle = tvAppinfodialoogfragmentTitle;
    this.vLogindialogfragmentSize = vLogindialogfragmentSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached; the caller places getRoot itself.
   */
  @NonNull
  public static DialogfragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false. With attachToParent true, addView runs on parent, which
   * must then be non-null.
   */
  @NonNull
  public static DialogfragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_appinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed check jumps out of the labeled block with id set to that view, so only the first
   * missing id, in the order below, is reported.
   */
  @NonNull
  public static DialogfragmentAppinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logindialogfragment_close;
      ImageView ivLogindialogfragmentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLogindialogfragmentClose == null) {
        break missingId;
      }

      id = R.id.rl_logindialogfragment_body;
      RelativeLayout rlLogindialogfragmentBody = ViewBindings.findChildViewById(rootView, id);
      if (rlLogindialogfragmentBody == null) {
        break missingId;
      }

      id = R.id.rv_appinfodialoogfragment;
      RecyclerView rvAppinfodialoogfragment = ViewBindings.findChildViewById(rootView, id);
      if (rvAppinfodialoogfragment == null) {
        break missingId;
      }

      id = R.id.tv_appinfodialoogfragment_hint;
      TextView tvAppinfodialoogfragmentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppinfodialoogfragmentHint == null) {
        break missingId;
      }

      id = R.id.tv_appinfodialoogfragment_title;
      TextView tvAppinfodialoogfragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppinfodialoogfragmentTitle == null) {
        break missingId;
      }

      id = R.id.v_logindialogfragment_size;
      View vLogindialogfragmentSize = ViewBindings.findChildViewById(rootView, id);
      if (vLogindialogfragmentSize == null) {
        break missingId;
      }

      // Runs only once all six views were found; the cast requires a RelativeLayout root.
      return new DialogfragmentAppinfoBinding((RelativeLayout) rootView, ivLogindialogfragmentClose,
          rlLogindialogfragmentBody, rvAppinfodialoogfragment, tvAppinfodialoogfragmentHint,
          tvAppinfodialoogfragmentTitle, vLogindialogfragmentSize);
    }
    // Reached only through a break. getResourceName expects id to be a defined resource, and the
    // ids used above all come from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
