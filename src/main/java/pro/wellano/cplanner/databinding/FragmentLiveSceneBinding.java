package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.wellano.cplanner.R;

/**
 * View binding for the fragment_live_scene layout.
 */
public final class FragmentLiveSceneBinding implements ViewBinding {

  // root view
  private final RelativeLayout rootView;   

  /**
   * Set only through the private constructor, which bind calls once every lookup has succeeded, so
   * these fields are never null.
   */
  public final RelativeLayout rlMssageMainAdd;
  public final RecyclerView rvLivePhotosticker;  // recyclerview
  public final SwipeRefreshLayout srlLivePhotosticker;  //swiperefreshlayout

  private FragmentLiveSceneBinding(
      RelativeLayout rootView, 
      RelativeLayout rlMssageMainAdd, 
      RecyclerView rvLivePhotosticker, 
      SwipeRefreshLayout srlLivePhotosticker) {
    this.rootView = rootView;
    this.rlMssageMainAdd = rlMssageMainAdd;
    this.rvLivePhotosticker = rvLivePhotosticker;
    this.srlLivePhotosticker = srlLivePhotosticker;
  }

  /**
   * Returns the root view.
   *
   * @return The root view.
   */
  @Override
  public RelativeLayout getRoot() {  
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The binding.
   */
  public static FragmentLiveSceneBinding inflate(LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so addView below is
    // never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentLiveSceneBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated view is added to {@code parent}.
   * @return The binding.
   */
  public static FragmentLiveSceneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root instead of the parent, which bind needs.
    // Attaching happens by hand below.
    View rootView = inflater.inflate(R.layout.fragment_live_scene, parent, false);
    if (attachToParent) {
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
  public static FragmentLiveSceneBinding bind(View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The root is
    // cast, not looked up, so a root that is not a RelativeLayout throws ClassCastException.
    missingId: { 

      id = R.id.rl_mssage_main_add; 

      // rlMssageMainAdd
      RelativeLayout rlMssageMainAdd = ViewBindings.findChildViewById(rootView, id); 
      if (rlMssageMainAdd == null) { 
          break missingId; 
      } 
 
      id = R.id.rv_live_photosticker; 
 
      // rvLivePhotosticker
      RecyclerView rvLivePhotosticker = ViewBindings.findChildViewById(rootView, id); 
      if (rvLivePhotosticker == null) { 
          break missingId; 
      } 
 
      id = R.id.srl_live_photosticker; 
 
      // srlLivePhotosticker
      SwipeRefreshLayout srlLivePhotosticker = ViewBindings.findChildViewById(rootView, id); 
      if (srlLivePhotosticker == null) { 
          break missingId; 
      } 

      // all required views found
      return new FragmentLiveSceneBinding((RelativeLayout) rootView, rlMssageMainAdd, rvLivePhotosticker, 
          srlLivePhotosticker);
    }

    // Only the first missing view in lookup order is reported, for example
    // "...:id/rl_mssage_main_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
