// Replacement for InfiniteCycleViewPager (com.github.devlight:infinitecycleviewpager): a ViewPager whose pages wrap around, on AndroidX.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * With three pages or more, the given adapter is shown through a long run of copies of it, starting in
 * the middle, so that moving on from the last page reaches the first and back from the first the last.
 * getAdapter returns the given adapter; item numbers in setCurrentItem and getRealItem are its own.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private static final int MIN_CYCLE_COUNT = 3;
    private static final int ROUNDS = 1000;

    private PagerAdapter realAdapter;
    private CycleAdapter cycleAdapter;

    public HorizontalInfiniteCycleViewPager(@NonNull Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (cycleAdapter != null) {
            realAdapter.unregisterDataSetObserver(cycleAdapter.observer);
        }
        realAdapter = adapter;
        cycleAdapter = adapter == null ? null : new CycleAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(cycleAdapter.observer);
        }
        super.setAdapter(cycleAdapter);
        recenter();
    }

    private void recenter() {
        if (isCycling()) {
            int count = realAdapter.getCount();
            int item = super.getCurrentItem();
            if (item < count || item >= count * (ROUNDS - 1)) {
                super.setCurrentItem(ROUNDS / 2 * count + item % count, false);
            }
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    /** The position of the shown page in the given adapter. */
    public int getRealItem() {
        int item = super.getCurrentItem();
        return isCycling() ? item % realAdapter.getCount() : item;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Moves to the page item of the given adapter by the shortest way forward or back from the shown one; count goes one page on past the last, -1 one page back before the first. */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!isCycling()) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        int count = realAdapter.getCount();
        super.setCurrentItem(super.getCurrentItem() + Math.min(count, item) - getRealItem(), smoothScroll);
    }

    private boolean isCycling() {
        return realAdapter != null && realAdapter.getCount() >= MIN_CYCLE_COUNT;
    }

    private final class CycleAdapter extends PagerAdapter {
        private final PagerAdapter real;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                recenter();
            }
        };

        CycleAdapter(PagerAdapter real) {
            this.real = real;
        }

        private int toReal(int position) {
            return real.getCount() >= MIN_CYCLE_COUNT ? position % real.getCount() : position;
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count >= MIN_CYCLE_COUNT ? count * ROUNDS : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return real.getItemPosition(object) == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(toReal(position));
        }

        @Override
        public float getPageWidth(int position) {
            return real.getPageWidth(toReal(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }
}
