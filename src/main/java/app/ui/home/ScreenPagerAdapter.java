/*
 * Supplies the two feature pages of the home pager. The constructor builds both fragments up
 * front, tags each with a screen type under KEY_TYPE_SCREEN, and keeps them in a fixed list.
 * createFragment returns entries from that list by position, and getItemCount counts it.
 */
package app.ui.home;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feature.FeatureFragment;

import com.elrino.findphone.model.NavBarModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenPagerAdapter extends FragmentStateAdapter {

    public final List fragments;

    public ScreenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // This order matches the nav bar listener, which selects page 0 for the secure-device item
        // and page 1 for battery.
        FeatureFragment[] pages = new FeatureFragment[2];
        FeatureFragment securityPage = new FeatureFragment();
        securityPage.setArguments(BundleKt.bundleOf(new Pair("KEY_TYPE_SCREEN", NavBarModel.TYPE_SECURE_DEVICE)));
        pages[0] = securityPage;
        FeatureFragment batteryPage = new FeatureFragment();
        batteryPage.setArguments(BundleKt.bundleOf(new Pair("KEY_TYPE_SCREEN", NavBarModel.TYPE_BATTERY)));
        pages[1] = batteryPage;
        this.fragments = CollectionsKt.listOf(pages);
    }

    /**
     * Page 0 is the security page, page 1 the battery page.
     */
    @Override
    public final Fragment createFragment(int position) {
        // The same fragment instances are returned on every call. A position outside 0..1 throws
        // IndexOutOfBoundsException from the list.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        List fragmentList = this.fragments;
        Intrinsics.checkNotNullParameter(fragmentList, "<this>");
        // The list is counted by iterating over it. The overflow check fires only if the count
        // wraps past Integer.MAX_VALUE, so this two-item list returns 2.
        int count = 0;
        Iterator it = fragmentList.iterator();
        while (it.hasNext()) {
            it.next();
            count++;
            if (count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }
}
