/*
 * Binds the information-setting layout, a RelativeLayout root holding thirty-one named views: a
 * card, three edit fields, a HeaderBar, ten image views, a LinearLayout, two RelativeLayouts, a
 * SwipeRefreshLayout and twelve text views. inflate produces the root, optionally attaches it, and
 * passes it to bind, which resolves every id in a fixed order inside one labeled block. The
 * private constructor then stores each resolved view in a public final field, so a holder exists
 * only when every view was found.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

public final class FragmentInformationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order; adding a
   * view means adding it in each of these places and in the layout.
   */
  @NonNull
  public final CardView cvInformationsettingQrcode;

  /**
   * Each EditText is resolved by its own id, so any one of them missing aborts binding even if the
   * others are present.
   */
  @NonNull
  public final EditText etInformationsettingAddress;

  @NonNull
  public final EditText etInformationsettingName;

  @NonNull
  public final EditText etInformationsettingPlace;

  /**
   * HeaderBar comes from a separate widgets library; bind only needs the id to resolve to a view
   * of that class.
   */
  @NonNull
  public final HeaderBar hbInformationSetting;

  @NonNull
  public final ImageView ivInformationsettingAdd;

  /**
   * The cover and long-cover views come as parallel sets: image, delete and edit ImageViews, a
   * RelativeLayout, and title and hint TextViews, each bound under its own id.
   */
  @NonNull
  public final ImageView ivInformationsettingCover;

  @NonNull
  public final ImageView ivInformationsettingCoverDelete;

  @NonNull
  public final ImageView ivInformationsettingCoverEdit;

  @NonNull
  public final ImageView ivInformationsettingLongcover;

  @NonNull
  public final ImageView ivInformationsettingLongcoverDelete;

  @NonNull
  public final ImageView ivInformationsettingLongcoverEdit;

  @NonNull
  public final ImageView ivInformationsettingQrcode;

  @NonNull
  public final ImageView ivInformationsettingShare;

  /**
   * ivInformationsettingTimethint and tvInformationsettingTimethint share a name stem but have
   * different ids and types, so each is looked up and type-checked separately.
   */
  @NonNull
  public final ImageView ivInformationsettingTimethint;

  @NonNull
  public final LinearLayout llInformationQrocdeShare;

  @NonNull
  public final RelativeLayout rlInformationsettingCover;

  @NonNull
  public final RelativeLayout rlInformationsettingLongcover;

  /**
   * The SwipeRefreshLayout is resolved like any other child; bind places no requirement on where
   * it sits in the hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout srlInformationSetting;

  @NonNull
  public final TextView tvInformationQrocdeShare;

  @NonNull
  public final TextView tvInformationSettingSave;

  @NonNull
  public final TextView tvInformationsettingAddress;

  @NonNull
  public final TextView tvInformationsettingCover;

  @NonNull
  public final TextView tvInformationsettingCoverHint;

  @NonNull
  public final TextView tvInformationsettingLongcover;

  @NonNull
  public final TextView tvInformationsettingLongcoverHint;

  @NonNull
  public final TextView tvInformationsettingName;

  @NonNull
  public final TextView tvInformationsettingPlace;

  @NonNull
  public final TextView tvInformationsettingTime;

  @NonNull
  public final TextView tvInformationsettingTimethint;

  @NonNull
  public final TextView tvInformationsettingTimetitle;

  /**
   * Private, so instances come only from bind; it stores arguments without checks, relying on bind
   * having already rejected nulls. Many parameters share a type, so a swapped pair in the call
   * from bind would still compile and silently assign the wrong view to a field.
   */
  private FragmentInformationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInformationsettingQrcode, @NonNull EditText etInformationsettingAddress,
      @NonNull EditText etInformationsettingName, @NonNull EditText etInformationsettingPlace,
      @NonNull HeaderBar hbInformationSetting, @NonNull ImageView ivInformationsettingAdd,
      @NonNull ImageView ivInformationsettingCover,
      @NonNull ImageView ivInformationsettingCoverDelete,
      @NonNull ImageView ivInformationsettingCoverEdit,
      @NonNull ImageView ivInformationsettingLongcover,
      @NonNull ImageView ivInformationsettingLongcoverDelete,
      @NonNull ImageView ivInformationsettingLongcoverEdit,
      @NonNull ImageView ivInformationsettingQrcode, @NonNull ImageView ivInformationsettingShare,
      @NonNull ImageView ivInformationsettingTimethint,
      @NonNull LinearLayout llInformationQrocdeShare,
      @NonNull RelativeLayout rlInformationsettingCover,
      @NonNull RelativeLayout rlInformationsettingLongcover,
      @NonNull SwipeRefreshLayout srlInformationSetting,
      @NonNull TextView tvInformationQrocdeShare, @NonNull TextView tvInformationSettingSave,
      @NonNull TextView tvInformationsettingAddress, @NonNull TextView tvInformationsettingCover,
      @NonNull TextView tvInformationsettingCoverHint,
      @NonNull TextView tvInformationsettingLongcover,
      @NonNull TextView tvInformationsettingLongcoverHint,
      @NonNull TextView tvInformationsettingName, @NonNull TextView tvInformationsettingPlace,
      @NonNull TextView tvInformationsettingTime,
      @NonNull TextView tvInformationsettingTimethint,
      @NonNull TextView tvInformationsettingTimetitle) {
    this.rootView = rootView;
    this.cvInformationsettingQrcode = cvInformationsettingQrcode;
    this.etInformationsettingAddress = etInformationsettingAddress;
    this.etInformationsettingName = etInformationsettingName;
    this.etInformationsettingPlace = etInformationsettingPlace;
    this.hbInformationSetting = hbInformationSetting;
    this.ivInformationsettingAdd = ivInformationsettingAdd;
    this.ivInformationsettingCover = ivInformationsettingCover;
    this.ivInformationsettingCoverDelete = ivInformationsettingCoverDelete;
    this.ivInformationsettingCoverEdit = ivInformationsettingCoverEdit;
    this.ivInformationsettingLongcover = ivInformationsettingLongcover;
    this.ivInformationsettingLongcoverDelete = ivInformationsettingLongcoverDelete;
    this.ivInformationsettingLongcoverEdit = ivInformationsettingLongcoverEdit;
    this.ivInformationsettingQrcode = ivInformationsettingQrcode;
    this.ivInformationsettingShare = ivInformationsettingShare;
    this.ivInformationsettingTimethint = ivInformationsettingTimethint;
    this.llInformationQrocdeShare = llInformationQrocdeShare;
    this.rlInformationsettingCover = rlInformationsettingCover;
    this.rlInformationsettingLongcover = rlInformationsettingLongcover;
    this.srlInformationSetting = srlInformationSetting;
    this.tvInformationQrocdeShare = tvInformationQrocdeShare;
    this.tvInformationSettingSave = tvInformationSettingSave;
    this.tvInformationsettingAddress = tvInformationsettingAddress;
    this.tvInformationsettingCover = tvInformationsettingCover;
    this.tvInformationsettingCoverHint = tvInformationsettingCoverHint;
    this.tvInformationsettingLongcover = tvInformationsettingLongcover;
    this.tvInformationsettingLongcoverHint = tvInformationsettingLongcoverHint;
    this.tvInformationsettingName = tvInformationsettingName;
    this.tvInformationsettingPlace = tvInformationsettingPlace;
    this.tvInformationsettingTime = tvInformationsettingTime;
    this.tvInformationsettingTimethint = tvInformationsettingTimethint;
    this.tvInformationsettingTimetitle = tvInformationsettingTimetitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it detached, so the layout_ attributes on the XML
    // root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while inflating with attach false lets the root's layout_ attributes become
    // LayoutParams for that parent without adding it yet; the addView below runs only for a true
    // flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_information_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-one views against rootView and stops at the first absent id; rootView must
   * be a RelativeLayout, and that cast is checked only after every lookup succeeds.
   */
  @NonNull
  public static FragmentInformationSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The label lets any failed lookup jump past the constructor call; the success path returns
    // inside the block, so falling out of it always means a view was missing.
    missingId: {
      // Lookups run in the declared order, so when several views are absent the error names the
      // first one: with both et_informationsetting_name and tv_informationsetting_time gone, the
      // message names et_informationsetting_name.
      id = R.id.cv_informationsetting_qrcode;
      // The target type comes from the local variable, so an id bound to a different view class
      // fails with ClassCastException at this assignment instead of producing the missing-view
      // message.
      CardView cvInformationsettingQrcode = ViewBindings.findChildViewById(rootView, id);
      if (cvInformationsettingQrcode == null) {
        break missingId;
      }

      id = R.id.et_informationsetting_address;
      EditText etInformationsettingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInformationsettingAddress == null) {
        break missingId;
      }

      id = R.id.et_informationsetting_name;
      EditText etInformationsettingName = ViewBindings.findChildViewById(rootView, id);
      if (etInformationsettingName == null) {
        break missingId;
      }

      id = R.id.et_informationsetting_place;
      EditText etInformationsettingPlace = ViewBindings.findChildViewById(rootView, id);
      if (etInformationsettingPlace == null) {
        break missingId;
      }

      id = R.id.hb_information_setting;
      HeaderBar hbInformationSetting = ViewBindings.findChildViewById(rootView, id);
      if (hbInformationSetting == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_add;
      ImageView ivInformationsettingAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingAdd == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_cover;
      ImageView ivInformationsettingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingCover == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_cover_delete;
      ImageView ivInformationsettingCoverDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingCoverDelete == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_cover_edit;
      ImageView ivInformationsettingCoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingCoverEdit == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_longcover;
      ImageView ivInformationsettingLongcover = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingLongcover == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_longcover_delete;
      ImageView ivInformationsettingLongcoverDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingLongcoverDelete == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_longcover_edit;
      ImageView ivInformationsettingLongcoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingLongcoverEdit == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_qrcode;
      ImageView ivInformationsettingQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingQrcode == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_share;
      ImageView ivInformationsettingShare = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingShare == null) {
        break missingId;
      }

      id = R.id.iv_informationsetting_timethint;
      ImageView ivInformationsettingTimethint = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationsettingTimethint == null) {
        break missingId;
      }

      id = R.id.ll_information_qrocde_share;
      LinearLayout llInformationQrocdeShare = ViewBindings.findChildViewById(rootView, id);
      if (llInformationQrocdeShare == null) {
        break missingId;
      }

      id = R.id.rl_informationsetting_cover;
      RelativeLayout rlInformationsettingCover = ViewBindings.findChildViewById(rootView, id);
      if (rlInformationsettingCover == null) {
        break missingId;
      }

      id = R.id.rl_informationsetting_longcover;
      RelativeLayout rlInformationsettingLongcover = ViewBindings.findChildViewById(rootView, id);
      if (rlInformationsettingLongcover == null) {
        break missingId;
      }

      // A missing SwipeRefreshLayout is reported the same way; every view here is required, since
      // each null check breaks out.
      id = R.id.srl_information_setting;
      SwipeRefreshLayout srlInformationSetting = ViewBindings.findChildViewById(rootView, id);
      if (srlInformationSetting == null) {
        break missingId;
      }

      id = R.id.tv_information_qrocde_share;
      TextView tvInformationQrocdeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationQrocdeShare == null) {
        break missingId;
      }

      id = R.id.tv_information_setting_save;
      TextView tvInformationSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_address;
      TextView tvInformationsettingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingAddress == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_cover;
      TextView tvInformationsettingCover = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingCover == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_cover_hint;
      TextView tvInformationsettingCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingCoverHint == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_longcover;
      TextView tvInformationsettingLongcover = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingLongcover == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_longcover_hint;
      TextView tvInformationsettingLongcoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingLongcoverHint == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_name;
      TextView tvInformationsettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingName == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_place;
      TextView tvInformationsettingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingPlace == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_time;
      TextView tvInformationsettingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingTime == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_timethint;
      TextView tvInformationsettingTimethint = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingTimethint == null) {
        break missingId;
      }

      id = R.id.tv_informationsetting_timetitle;
      TextView tvInformationsettingTimetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationsettingTimetitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the RelativeLayout cast runs
      // here, so a root of another type passes every lookup and then throws ClassCastException.
      return new FragmentInformationSettingBinding((RelativeLayout) rootView,
          cvInformationsettingQrcode, etInformationsettingAddress, etInformationsettingName,
          etInformationsettingPlace, hbInformationSetting, ivInformationsettingAdd,
          ivInformationsettingCover, ivInformationsettingCoverDelete, ivInformationsettingCoverEdit,
          ivInformationsettingLongcover, ivInformationsettingLongcoverDelete,
          ivInformationsettingLongcoverEdit, ivInformationsettingQrcode, ivInformationsettingShare,
          ivInformationsettingTimethint, llInformationQrocdeShare, rlInformationsettingCover,
          rlInformationsettingLongcover, srlInformationSetting, tvInformationQrocdeShare,
          tvInformationSettingSave, tvInformationsettingAddress, tvInformationsettingCover,
          tvInformationsettingCoverHint, tvInformationsettingLongcover,
          tvInformationsettingLongcoverHint, tvInformationsettingName, tvInformationsettingPlace,
          tvInformationsettingTime, tvInformationsettingTimethint, tvInformationsettingTimetitle);
    }
    // getResourceName returns the full package:type/entry form, so an absent HeaderBar yields a
    // message ending in id/hb_information_setting.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to the caller of bind or inflate; nothing here catches it, and no
    // partly filled holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
