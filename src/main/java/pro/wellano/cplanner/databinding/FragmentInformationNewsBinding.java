/*
 * Holds typed references to the news layout's floating action button, HeaderBar, RecyclerView and
 * SwipeRefreshLayout under a LinearLayout root. inflate creates the layout detached, optionally
 * adds it to a parent, then hands it to bind. bind resolves the four views one by one and builds
 * the holder only when all of them are present.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

public final class FragmentInformationNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddnews;

  @NonNull
  public final HeaderBar hbNews;

  @NonNull
  public final RecyclerView rvNewsMain;

  @NonNull
  public final SwipeRefreshLayout srlNewsMain;

  private FragmentInformationNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAddnews, @NonNull HeaderBar hbNews,
      @NonNull RecyclerView rvNewsMain, @NonNull SwipeRefreshLayout srlNewsMain) {
    this.rootView = rootView;
    this.fabAddnews = fabAddnews;
    this.hbNews = hbNews;
    this.rvNewsMain = rvNewsMain;
    this.srlNewsMain = srlNewsMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attaching happens on the
    // next lines, and bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_information_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationNewsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, while full success returns from inside it, so
    // code after the block runs only for a missing view.
    missingId: {
      id = R.id.fab_addnews;
      // The local variable's type picks the cast, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      FloatingActionButton fabAddnews = ViewBindings.findChildViewById(rootView, id);
      if (fabAddnews == null) {
        break missingId;
      }

      id = R.id.hb_news;
      HeaderBar hbNews = ViewBindings.findChildViewById(rootView, id);
      if (hbNews == null) {
        break missingId;
      }

      id = R.id.rv_news_main;
      RecyclerView rvNewsMain = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsMain == null) {
        break missingId;
      }

      id = R.id.srl_news_main;
      SwipeRefreshLayout srlNewsMain = ViewBindings.findChildViewById(rootView, id);
      if (srlNewsMain == null) {
        break missingId;
      }

      return new FragmentInformationNewsBinding((LinearLayout) rootView, fabAddnews, hbNews,
          rvNewsMain, srlNewsMain);
    }
    // Because id is reassigned before each lookup, it holds the first failing one; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
