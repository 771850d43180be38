/*
 * Supplies a ViewPager with fragments from a list, reusing any fragment the FragmentManager
 * already holds under a tag built from the container id and position. ViewPager calls startUpdate
 * first, then instantiateItem and destroyItem, which queue work on one shared transaction. It then
 * calls setPrimaryItem and finishUpdate, which commits the transaction and clears it. Detached
 * fragments stay known to the manager, so a later instantiateItem re-attaches them, and
 * currentPrimary tracks which fragment has its menu and user hint shown.
 */
package onboarding;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.delay.BaseFragment;

import java.util.ArrayList;

public final class TabFragmentAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    /**
     * True only while finishUpdate is committing, so a nested finishUpdate in that window skips
     * the commit.
     */
    public boolean updating;

    /**
     * Created lazily by the first instantiateItem or destroyItem of an update, and set back to
     * null by finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabFragmentAdapter(final FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(final BaseFragment fragment) {
        this.fragments.add(fragment);
        // Titles stay parallel to fragments, so every page title is an empty string.
        this.titles.add("");
    }

    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        Fragment fragment = (Fragment)object;
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        // Detaching rather than removing keeps the fragment in the manager under its tag, so it
        // can be reused later.
        this.currentTransaction.detach(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }

    }

    public final void finishUpdate(final ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.updating) {
                try {
                    this.updating = true;
                    // run the pending transaction right away, allowing state loss
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.updating = false;
                }
            }

            // Cleared even when the commit was skipped, so the next update starts a new
            // transaction.
            this.currentTransaction = null;
        }

    }

    public final int getCount() {
        return this.fragments.size();
    }

    public final CharSequence getPageTitle(final int position) {
        return (CharSequence) this.titles.get(position);
    }

    public final Object instantiateItem(final ViewGroup container, final int position) {
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = manager.beginTransaction();
        }

        long itemId = position;
        // For container id 7 and position 2 the tag is android:switcher:7:2, the same tag the add
        // below uses.
        Fragment existing = manager.findFragmentByTag("android:switcher:" + container.getId() + ":" + itemId);

        Fragment fragment;
        if (existing != null) {
            // re-attach the fragment the manager already knows
            this.currentTransaction.attach(existing);
            fragment = existing;
        } else {
            fragment = (Fragment) fragments.get(position);

            // add the new fragment under the switcher tag
            this.currentTransaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Pages other than the primary start hidden until setPrimaryItem picks them.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    public final boolean isViewFromObject(final View view, final Object object) {
        return ((Fragment)object).getView() == view;
    }

    public final void restoreState(final Parcelable state, final ClassLoader loader) {
    }

    /**
     * No state is saved, and restoreState ignores whatever it is given.
     */
    public final Parcelable saveState() {
        return null;
    }

    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        Fragment fragment = (Fragment)object;
        Fragment primary = this.currentPrimary;
        // Hints change only when the primary changes: the old primary is hidden and the new one
        // shown.
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }

    }

    public final void startUpdate(final ViewGroup container) {
        // The fragment tags embed the container id, so the pager must have one.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
