/*
 * Gives typed, non-null access to the ten views of the activity_image_gallery layout, whose top
 * element is a FrameLayout. inflate passes the inflated root to bind, and bind can also wrap a
 * tree that already exists. bind resolves the ids in a fixed order and constructs the binding only
 * after all are found; the first missing id ends the lookups with a NullPointerException that
 * names it.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.tools.media.image.HackyPager;

import pro.wellano.cplanner.R;

/**
 * The private constructor limits creation to bind and inflate; each public field is a final
 * reference into the bound tree.
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImagegallaryLeft;

  @NonNull
  public final ImageView ivImagegallaryRight;

  @NonNull
  public final ImageView ivPageNext;

  @NonNull
  public final ImageView ivPagePrevious;

  @NonNull
  public final RelativeLayout rlImagegallaryButtombar;

  @NonNull
  public final RelativeLayout rlImagegallaryMenu;

  @NonNull
  public final RelativeLayout rlImagegallaryTitlebar;

  @NonNull
  public final TextView tvImagegallaryButtombar;

  @NonNull
  public final TextView tvImagegallaryTitle;

  /**
   * The id view_pager has to be on a HackyPager or a subclass, since bind assigns the lookup
   * result to that type.
   */
  @NonNull
  public final HackyPager viewPager;

  /**
   * Only assigns fields and trusts bind to have checked them. Four ImageViews, three
   * RelativeLayouts and two TextViews sit side by side, so a swapped argument would compile but
   * bind the wrong view; keep this order matched to bind's call.
   */
  private ActivityImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImagegallaryLeft, @NonNull ImageView ivImagegallaryRight,
      @NonNull ImageView ivPageNext, @NonNull ImageView ivPagePrevious,
      @NonNull RelativeLayout rlImagegallaryButtombar, @NonNull RelativeLayout rlImagegallaryMenu,
      @NonNull RelativeLayout rlImagegallaryTitlebar, @NonNull TextView tvImagegallaryButtombar,
      @NonNull TextView tvImagegallaryTitle, @NonNull HackyPager viewPager) {
    this.rootView = rootView;
    this.ivImagegallaryLeft = ivImagegallaryLeft;
    this.ivImagegallaryRight = ivImagegallaryRight;
    this.ivPageNext = ivPageNext;
    this.ivPagePrevious = ivPagePrevious;
    this.rlImagegallaryButtombar = rlImagegallaryButtombar;
    this.rlImagegallaryMenu = rlImagegallaryMenu;
    this.rlImagegallaryTitlebar = rlImagegallaryTitlebar;
    this.tvImagegallaryButtombar = tvImagegallaryButtombar;
    this.tvImagegallaryTitle = tvImagegallaryTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as a FrameLayout, the view a caller passes to setContentView or adds to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent, so false is passed and attaching is
    // done by addView below; parent, when given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the first absent id in this sequence is reported: if both iv_page_next and view_pager
    // are missing, the message names iv_page_next.
    missingId: {
      id = R.id.iv_imagegallary_left;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; a view of another class fails with ClassCastException at this assignment.
      ImageView ivImagegallaryLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImagegallaryLeft == null) {
        break missingId;
      }

      id = R.id.iv_imagegallary_right;
      ImageView ivImagegallaryRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImagegallaryRight == null) {
        break missingId;
      }

      id = R.id.iv_page_next;
      ImageView ivPageNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPageNext == null) {
        break missingId;
      }

      id = R.id.iv_page_previous;
      ImageView ivPagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPagePrevious == null) {
        break missingId;
      }

      id = R.id.rl_imagegallary_buttombar;
      RelativeLayout rlImagegallaryButtombar = ViewBindings.findChildViewById(rootView, id);
      if (rlImagegallaryButtombar == null) {
        break missingId;
      }

      id = R.id.rl_imagegallary_menu;
      RelativeLayout rlImagegallaryMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlImagegallaryMenu == null) {
        break missingId;
      }

      id = R.id.rl_imagegallary_titlebar;
      RelativeLayout rlImagegallaryTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlImagegallaryTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_imagegallary_buttombar;
      TextView tvImagegallaryButtombar = ViewBindings.findChildViewById(rootView, id);
      if (tvImagegallaryButtombar == null) {
        break missingId;
      }

      id = R.id.tv_imagegallary_title;
      TextView tvImagegallaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagegallaryTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed, so a root of another class
      // gives ClassCastException, not the missing-view message.
      return new ActivityImageGalleryBinding((FrameLayout) rootView, ivImagegallaryLeft,
          ivImagegallaryRight, ivPageNext, ivPagePrevious, rlImagegallaryButtombar,
          rlImagegallaryMenu, rlImagegallaryTitlebar, tvImagegallaryButtombar, tvImagegallaryTitle,
          viewPager);
    }
    // id still holds the failed lookup; getResourceName expands it to package:type/entry form for
    // the message, so bind either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
