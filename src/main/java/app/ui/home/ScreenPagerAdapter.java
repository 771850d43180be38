package app.ui.home;

import androidx.fragment.app.d1_2;
import androidx.lifecycle.Lifecycle;

import app.feature.FeatureFragment;

import java.util.Iterator;

public final class ScreenPagerAdapter extends c2.g_2 {

    public final xe.j_2 fragments;

    public ScreenPagerAdapter(d1_2 fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        gf.a_2.m(lifecycle, "lifecycle");
        // Two fragments differing only in their KEY_TYPE_SCREEN argument: position 0 gets 11,
        // position 1 gets 22.
        FeatureFragment[] featureFragmentArr = new FeatureFragment[2];
        FeatureFragment screen1 = new FeatureFragment();
        screen1.setArguments(c8.b_2.d(new we.i_2("KEY_TYPE_SCREEN", 11)));
        featureFragmentArr[0] = screen1;
        FeatureFragment screen2 = new FeatureFragment();
        screen2.setArguments(c8.b_2.d(new we.i_2("KEY_TYPE_SCREEN", 22)));
        featureFragmentArr[1] = screen2;
        this.fragments = new xe.j_2(featureFragmentArr, 0);
    }

    @Override
    public final int getItemCount() {
        xe.j_2 fragmentList = this.fragments;
        gf.a_2.m(fragmentList, "<this>");
        // Counts by iteration, throwing ArithmeticException if the count wraps negative; with two
        // fragments this returns 2.
        int i = 0;
        Iterator it = fragmentList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            i++;
            if (i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }
}
