package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pro.wellano.cplanner.R;

/**
 * View binding for the fragment_liveevent_main layout.
 */
public final class FragmentLiveeventMainBinding implements ViewBinding {

  // root view
  private final CoordinatorLayout rootView;  

  /**
   * These references stay fixed for the binding's life and are never null, since only bind
   * constructs the binding, after all five lookups pass.
   */
  public final CollapsingToolbarLayout collapseToolbar;  // CollapsingToolbarLayout
  public final ImageView ivLiveeventMainfragment;  //ImageView
  public final Toolbar tbLiveeventMainfragment;  // Toolbar
  public final TabLayout tlLiveeventMainfragment;  //TabLayout
  public final ViewPager vpLiveeventMainfragment;  // ViewPager

  private FragmentLiveeventMainBinding(
      CoordinatorLayout rootView, 
      CollapsingToolbarLayout collapseToolbar, 
      ImageView ivLiveeventMainfragment, 
      Toolbar tbLiveeventMainfragment, 
      TabLayout tlLiveeventMainfragment, 
      ViewPager vpLiveeventMainfragment) {
    this.rootView = rootView;
    this.collapseToolbar = collapseToolbar;
    this.ivLiveeventMainfragment = ivLiveeventMainfragment;
    this.tbLiveeventMainfragment = tbLiveeventMainfragment;
    this.tlLiveeventMainfragment = tlLiveeventMainfragment;
    this.vpLiveeventMainfragment = vpLiveeventMainfragment;
  }

  /**
   * Returns the root view.
   *
   * @return The root view.
   */
  @Override
  public CoordinatorLayout getRoot() {  
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The binding.
   */
  public static FragmentLiveeventMainBinding inflate(LayoutInflater inflater) {
    // With a null parent, attributes prefixed layout_ on the root are ignored, so the caller must
    // set layout params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentLiveeventMainBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated view is added to {@code parent}.
   * @return The binding.
   */
  public static FragmentLiveeventMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets it supply layout params for the root while returning
    // the root itself, so bind gets the CoordinatorLayout.
    View rootView = inflater.inflate(R.layout.fragment_liveevent_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the child views of {@code rootView}.
   *
   * @param rootView The inflated root view.
   * @return The binding.
   * @throws NullPointerException if a required view is missing.
   */
  public static FragmentLiveeventMainBinding bind(View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Any null lookup jumps past the return to the throw, carrying the id of the view that was
    // missing.
    missingId: { 

      id = R.id.collapse_toolbar; 

      // collapseToolbar
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id); 
      if (collapseToolbar == null) { 
          break missingId; 
      } 
 
      id = R.id.iv_liveevent_mainfragment; 
 
      // ivLiveeventMainfragment
      ImageView ivLiveeventMainfragment = ViewBindings.findChildViewById(rootView, id); 
      if (ivLiveeventMainfragment == null) { 
          break missingId; 
      } 
 
      id = R.id.tb_liveevent_mainfragment; 
 
      // tbLiveeventMainfragment
      Toolbar tbLiveeventMainfragment = ViewBindings.findChildViewById(rootView, id); 
      if (tbLiveeventMainfragment == null) { 
          break missingId; 
      } 
 
      id = R.id.tl_liveevent_mainfragment; 
 
      // tlLiveeventMainfragment
      TabLayout tlLiveeventMainfragment = ViewBindings.findChildViewById(rootView, id); 
      if (tlLiveeventMainfragment == null) { 
          break missingId; 
      } 
 
      // Looked up last, so it is reported only when the four views before it were all found.
      id = R.id.vp_liveevent_mainfragment; 
 
      // vpLiveeventMainfragment
      ViewPager vpLiveeventMainfragment = ViewBindings.findChildViewById(rootView, id); 
      if (vpLiveeventMainfragment == null) { 
          break missingId; 
      } 

      // all required views found
      return new FragmentLiveeventMainBinding((CoordinatorLayout) rootView, collapseToolbar, ivLiveeventMainfragment, 
          tbLiveeventMainfragment, tlLiveeventMainfragment, vpLiveeventMainfragment);
    }

    // The label and this local share the name missingId. Java keeps labels and variables apart, so
    // they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
