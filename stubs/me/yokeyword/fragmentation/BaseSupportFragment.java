// Replacement for Fragmentation (me.yokeyword:fragmentation): a fragment with its own stack (loadRootFragment, start, pop, popToChild), lazy init when first visible, and an rxlifecycle LifecycleProvider, on AndroidX.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Unlike Fragmentation's SupportFragment, there are no onSupportVisible or onSupportInvisible
 * callbacks, no launch modes and no startForResult; onLazyInitView is the only visibility callback
 * subclasses get.
 */
public class BaseSupportFragment extends Fragment implements ISupportFragment, LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected FragmentActivity _mActivity;
    private Bundle savedState;
    private boolean supportVisible;
    private boolean lazyInitDone;

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /** Called once, the first time this fragment becomes visible, with the state it was created with. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds toFragment to containerId in this fragment's child stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getChildFragmentManager().beginTransaction().add(containerId, to, tag).addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Puts toFragment on top of this fragment's container, hiding the fragment shown there. */
    public void start(ISupportFragment toFragment) {
        // This always adds the given instance, as the library's STANDARD launch mode does; an
        // existing fragment of the same class is never reused or brought to the top.
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentManager manager = getParentFragmentManager();
        Fragment from = this;
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == getId() && !fragment.isHidden()) {
                from = fragment;
                break;
            }
        }
        manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), to, tag).hide(from).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    /** Pops the child stack back to the last fragment of targetFragmentClass, that one too if includeTargetFragment. */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** The support fragment added before this one to the same fragment manager, or null. */
    @Nullable
    public ISupportFragment getPreFragment() {
        if (!isAdded()) {
            return null;
        }
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        boolean forward = transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        if (nextAnim == 0 && (forward || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                && getActivity() instanceof SupportActivity) {
            return ((SupportActivity) getActivity()).getFragmentAnimator().createAnimation(requireContext(), forward, enter);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @SuppressWarnings("deprecation")
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof BaseSupportFragment
                ? ((BaseSupportFragment) parent).supportVisible : parent.isResumed() && !parent.isHidden());
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseSupportFragment) {
                    ((BaseSupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    static boolean dispatchBackPressed(FragmentManager manager) {
        for (Fragment fragment = activeFragment(manager, null); fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private static Fragment activeFragment(FragmentManager manager, Fragment parent) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return activeFragment(fragment.getChildFragmentManager(), fragment);
            }
        }
        return parent;
    }
}
