/*
 * Gives typed, non-null access to the views of the activity_edit_plan_main layout, whose top
 * element is a RelativeLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind can also be called on a view tree that already exists. bind looks up 22 ids beneath
 * the root one after another and calls the private constructor only if every lookup found a view;
 * the first absent id ends the search with a NullPointerException carrying that id's resource
 * name. The fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pro.wellano.cplanner.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field is a final reference to one view of the bound tree.
 */
public final class ActivityEditPlanMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView avEditplanmain;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvEditplanmainBottom;

  @NonNull
  public final FloatingActionButton fabEditplanmain;

  @NonNull
  public final HorizontalInfiniteCycleViewPager hicvp;

  @NonNull
  public final ImageView ivAdNext;

  @NonNull
  public final ImageView ivAdPrevious;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivEdttcategory;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llEditplanmainAd;

  @NonNull
  public final LinearLayout llEditplanmainAdSelectposition;

  @NonNull
  public final RelativeLayout rlEditplanmainAd;

  @NonNull
  public final RelativeLayout rlEditplanmainBottom;

  @NonNull
  public final RelativeLayout rlEditplanmainTop;

  @NonNull
  public final RecyclerView rvEditplanmain;

  @NonNull
  public final SwipeRefreshLayout srlEditplan;

  @NonNull
  public final Toolbar tbInformationMainfragment;

  @NonNull
  public final TextView tvEditplanmainBuget;

  @NonNull
  public final TextView tvEditplanmainBugetHint;

  @NonNull
  public final TextView tvEditplanmainLogin;

  /**
   * Typed as plain View, so the element with this id may be of any view class; callers need a cast
   * to use anything beyond View's own methods.
   */
  @NonNull
  public final View vEditplanmain;

  /**
   * Stores the references and checks nothing, so the non-null guarantee comes from bind testing
   * each value first. Several parameters share a type, such as the five ImageViews and three
   * TextViews, so a reordered argument list would still compile but wire fields to the wrong
   * views; keep this order and bind's call in step.
   */
  private ActivityEditPlanMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView avEditplanmain,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CardView cvEditplanmainBottom,
      @NonNull FloatingActionButton fabEditplanmain, @NonNull HorizontalInfiniteCycleViewPager hicvp,
      @NonNull ImageView ivAdNext, @NonNull ImageView ivAdPrevious, @NonNull ImageView ivDivider,
      @NonNull ImageView ivEdttcategory, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llEditplanmainAd, @NonNull LinearLayout llEditplanmainAdSelectposition,
      @NonNull RelativeLayout rlEditplanmainAd, @NonNull RelativeLayout rlEditplanmainBottom,
      @NonNull RelativeLayout rlEditplanmainTop, @NonNull RecyclerView rvEditplanmain,
      @NonNull SwipeRefreshLayout srlEditplan, @NonNull Toolbar tbInformationMainfragment,
      @NonNull TextView tvEditplanmainBuget, @NonNull TextView tvEditplanmainBugetHint,
      @NonNull TextView tvEditplanmainLogin, @NonNull View vEditplanmain) {
    this.rootView = rootView;
    this.avEditplanmain = avEditplanmain;
    this.collapseToolbar = collapseToolbar;
    this.cvEditplanmainBottom = cvEditplanmainBottom;
    this.fabEditplanmain = fabEditplanmain;
    this.hicvp = hicvp;
    this.ivAdNext = ivAdNext;
    this.ivAdPrevious = ivAdPrevious;
    this.ivDivider = ivDivider;
    this.ivEdttcategory = ivEdttcategory;
    this.ivInfo = ivInfo;
    this.llEditplanmainAd = llEditplanmainAd;
    this.llEditplanmainAdSelectposition = llEditplanmainAdSelectposition;
    this.rlEditplanmainAd = rlEditplanmainAd;
    this.rlEditplanmainBottom = rlEditplanmainBottom;
    this.rlEditplanmainTop = rlEditplanmainTop;
    this.rvEditplanmain = rvEditplanmain;
    this.srlEditplan = srlEditplan;
    this.tbInformationMainfragment = tbInformationMainfragment;
    this.tvEditplanmainBuget = tvEditplanmainBuget;
    this.tvEditplanmainBugetHint = tvEditplanmainBugetHint;
    this.tvEditplanmainLogin = tvEditplanmainLogin;
    this.vEditplanmain = vEditplanmain;
  }

  /**
   * Narrows the interface's View return to RelativeLayout, so callers get the layout type without
   * a cast; this is the view to hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater builds no LayoutParams for the root and its
   * layout_width and layout_height attributes are not applied until a parent sets its own.
   */
  @NonNull
  public static ActivityEditPlanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, the inflater returns parent rather
    // than the new root, and bind would then search and cast the wrong view. Passing parent still
    // lets the root get LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_edit_plan_main, parent, false);
    // When attachToParent is true, parent has to be non-null since addView is called on it
    // directly; adding here yields the same tree as attachToRoot true while root stays the
    // layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that holds the layout's ids, such as one set up by the activity itself or one
   * from inflate; the labeled block lets a failed lookup jump to the error path after it, while
   * the success path returns from inside.
   */
  @NonNull
  public static ActivityEditPlanMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in this fixed order, so with several ids absent only the earliest is
    // reported: if both collapse_toolbar and rv_editplanmain were missing, the message would name
    // collapse_toolbar.
    missingId: {
      id = R.id.av_editplanmain;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when none has the id; the result type comes from this variable, so
      // an element of another class fails with ClassCastException rather than reaching the null
      // check.
      AdView avEditplanmain = ViewBindings.findChildViewById(rootView, id);
      if (avEditplanmain == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.cv_editplanmain_bottom;
      CardView cvEditplanmainBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvEditplanmainBottom == null) {
        break missingId;
      }

      id = R.id.fab_editplanmain;
      FloatingActionButton fabEditplanmain = ViewBindings.findChildViewById(rootView, id);
      if (fabEditplanmain == null) {
        break missingId;
      }

      id = R.id.hicvp;
      HorizontalInfiniteCycleViewPager hicvp = ViewBindings.findChildViewById(rootView, id);
      if (hicvp == null) {
        break missingId;
      }

      id = R.id.iv_ad_next;
      ImageView ivAdNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNext == null) {
        break missingId;
      }

      id = R.id.iv_ad_previous;
      ImageView ivAdPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPrevious == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_edttcategory;
      ImageView ivEdttcategory = ViewBindings.findChildViewById(rootView, id);
      if (ivEdttcategory == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_editplanmain_ad;
      LinearLayout llEditplanmainAd = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanmainAd == null) {
        break missingId;
      }

      id = R.id.ll_editplanmain_ad_selectposition;
      LinearLayout llEditplanmainAdSelectposition = ViewBindings.findChildViewById(rootView, id);
      if (llEditplanmainAdSelectposition == null) {
        break missingId;
      }

      id = R.id.rl_editplanmain_ad;
      RelativeLayout rlEditplanmainAd = ViewBindings.findChildViewById(rootView, id);
      if (rlEditplanmainAd == null) {
        break missingId;
      }

      id = R.id.rl_editplanmain_bottom;
      RelativeLayout rlEditplanmainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlEditplanmainBottom == null) {
        break missingId;
      }

      id = R.id.rl_editplanmain_top;
      RelativeLayout rlEditplanmainTop = ViewBindings.findChildViewById(rootView, id);
      if (rlEditplanmainTop == null) {
        break missingId;
      }

      id = R.id.rv_editplanmain;
      RecyclerView rvEditplanmain = ViewBindings.findChildViewById(rootView, id);
      if (rvEditplanmain == null) {
        break missingId;
      }

      id = R.id.srl_editplan;
      SwipeRefreshLayout srlEditplan = ViewBindings.findChildViewById(rootView, id);
      if (srlEditplan == null) {
        break missingId;
      }

      id = R.id.tb_information_mainfragment;
      Toolbar tbInformationMainfragment = ViewBindings.findChildViewById(rootView, id);
      if (tbInformationMainfragment == null) {
        break missingId;
      }

      id = R.id.tv_editplanmain_buget;
      TextView tvEditplanmainBuget = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanmainBuget == null) {
        break missingId;
      }

      id = R.id.tv_editplanmain_buget_hint;
      TextView tvEditplanmainBugetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanmainBugetHint == null) {
        break missingId;
      }

      id = R.id.tv_editplanmain_login;
      TextView tvEditplanmainLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEditplanmainLogin == null) {
        break missingId;
      }

      id = R.id.v_editplanmain;
      View vEditplanmain = ViewBindings.findChildViewById(rootView, id);
      if (vEditplanmain == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong class fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityEditPlanMainBinding((RelativeLayout) rootView, avEditplanmain,
          collapseToolbar, cvEditplanmainBottom, fabEditplanmain, hicvp, ivAdNext, ivAdPrevious,
          ivDivider, ivEdttcategory, ivInfo, llEditplanmainAd, llEditplanmainAdSelectposition,
          rlEditplanmainAd, rlEditplanmainBottom, rlEditplanmainTop, rvEditplanmain, srlEditplan,
          tbInformationMainfragment, tvEditplanmainBuget, tvEditplanmainBugetHint,
          tvEditplanmainLogin, vEditplanmain);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // expands it to the package:type/entry form, for example one ending in id/iv_info when iv_info
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a caller gets either a binding with every field set or this
    // exception, whose message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
