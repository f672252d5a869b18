package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

/**
 * View binding for the fragment_message_main layout.
 */
public final class FragmentMessageMainBinding implements ViewBinding {

  // root view
  private final RelativeLayout rootView;  

  /**
   * Never null, because the private constructor is reached only after bind finds all three views.
   */
  public final HeaderBar hbMessageMain;  // customview - headerbar
  public final RecyclerView rvMessageMain;  // recyclerview
  public final SwipeRefreshLayout srlMessageMain;  //swiperefreshlayout

  private FragmentMessageMainBinding(
      RelativeLayout rootView, 
      HeaderBar hbMessageMain, 
      RecyclerView rvMessageMain, 
      SwipeRefreshLayout srlMessageMain) {
    this.rootView = rootView;
    this.hbMessageMain = hbMessageMain;
    this.rvMessageMain = rvMessageMain;
    this.srlMessageMain = srlMessageMain;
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
  public static FragmentMessageMainBinding inflate(LayoutInflater inflater) {
    // A null parent works only because attachToParent is false. Root layout_ attributes are then
    // ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentMessageMainBinding}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated view is added to {@code parent}.
   * @return The binding.
   */
  public static FragmentMessageMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the RelativeLayout root, not the parent, because attaching is false. The parent
    // still supplies layout params.
    View rootView = inflater.inflate(R.layout.fragment_message_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null.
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
  public static FragmentMessageMainBinding bind(View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The first null lookup breaks here with id set to that view. A root that is not a
    // RelativeLayout instead throws ClassCastException at the return.
    missingId: { 

      id = R.id.hb_message_main; 

      // hbMessageMain
      HeaderBar hbMessageMain = ViewBindings.findChildViewById(rootView, id); 
      if (hbMessageMain == null) { 
          break missingId; 
      } 
 
      id = R.id.rv_message_main; 
 
      // rvMessageMain
      RecyclerView rvMessageMain = ViewBindings.findChildViewById(rootView, id); 
      if (rvMessageMain == null) { 
          break missingId; 
      } 
 
      id = R.id.srl_message_main; 
 
      // srlMessageMain
      SwipeRefreshLayout srlMessageMain = ViewBindings.findChildViewById(rootView, id); 
      if (srlMessageMain == null) { 
          break missingId; 
      } 

      // all required views found
      return new FragmentMessageMainBinding((RelativeLayout) rootView, hbMessageMain, rvMessageMain, 
          srlMessageMain);
    }

    // With hb_message_main and srl_message_main both absent, only hb_message_main is named, as it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
