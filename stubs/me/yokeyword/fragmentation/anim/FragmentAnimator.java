// Replacement for Fragmentation (me.yokeyword:fragmentation): the animations of start (enter/exit) and pop (popEnter/popExit).
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /** The animation for a fragment entering or leaving in a start (forward) or a pop; null for none. */
    public Animation createAnimation(Context context, boolean forward, boolean entering) {
        int id = forward ? (entering ? enter : exit) : (entering ? popEnter : popExit);
        return id == 0 ? null : AnimationUtils.loadAnimation(context, id);
    }
}
