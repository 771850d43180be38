/*
 * Plain information screen: it inflates its layout, gives the back button a ClickListener, and
 * selects the title so that a marquee-ellipsized TextView starts scrolling. The second constructor
 * lets another layout resource replace the default.
 */
package com.elrino.findphone.ui.screen.infomation;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.delay.BaseActivity;

import click.ClickListener;

import app.databinding.ImageTextBinding;

public final class InformationActivity extends BaseActivity<ImageTextBinding> {
    public static final int ZERO_DEFAULT = 0;
    public final int layoutRes;

    public InformationActivity() {
        this(R.layout.activity_information);
    }

    public InformationActivity(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void onSetupViews() {
        getBinding().btnBack.setOnClickListener(new ClickListener(this, 3));
        getBinding().tvTitle.setSelected(true);
    }
}
