// Replacement for Fragmentation (me.yokeyword:fragmentation): the fragment interface the stack operations take.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Returns true when this fragment consumed the back press. */
    boolean onBackPressedSupport();
}
