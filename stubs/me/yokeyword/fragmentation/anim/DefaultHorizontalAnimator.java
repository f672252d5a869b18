// Replacement for Fragmentation (me.yokeyword:fragmentation): a started fragment slides in from the right, a popped one slides out to the right.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION_MS = 300;

    @Override
    public Animation createAnimation(Context context, boolean forward, boolean entering) {
        float from;
        float to;
        if (forward) {
            from = entering ? 1f : 0f;
            to = entering ? 0f : -1f;
        } else {
            from = entering ? -1f : 0f;
            to = entering ? 0f : 1f;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from,
                Animation.RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(DURATION_MS);
        return animation;
    }
}
