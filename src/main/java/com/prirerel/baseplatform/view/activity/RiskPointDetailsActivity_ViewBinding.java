/*
 * Connects RiskPointDetailsActivity's view fields and click handlers to a root view, and undoes
 * that in unbind. The constructor looks up each required view by id and stores it in the
 * activity's fields. Clicks on three views go to the activity's single onClick through debouncing
 * listeners, and those views are kept so unbind can detach their listeners. unbind may run at most
 * once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;

public class RiskPointDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RiskPointDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View tvTakingPicturesView;

    private View tvSpreadView;
    private View tvInspectionView;

    public RiskPointDetailsActivity_ViewBinding(RiskPointDetailsActivity target) {

        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public RiskPointDetailsActivity_ViewBinding(final RiskPointDetailsActivity target, View source) {
        // The base binding handles the views shared by all activities first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and this description string is what the
        // error message names.
        view = Utils.findRequiredView(source, R.id.tv_taking_pictures, "field 'tv_taking_pictures' and method 'onClick'");
        target.tv_taking_pictures = Utils.castView(view, R.id.tv_taking_pictures, "field 'tv_taking_pictures'", TextView.class);
        tvTakingPicturesView = view;
        // The debouncing listener filters rapid repeated taps, so onClick fires once per burst
        // rather than once per touch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // tv_spread has no field on the activity; only its click is wired, which is why the lookup
        // text mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_spread, "method 'onClick'");
        tvSpreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inspection, "method 'onClick'");
        tvInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RiskPointDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the field resets makes any repeated unbind fail at the check
        // above instead of touching released views.
        this.target = null;

        target.tv_taking_pictures = null;

        target.iv_avatar = null;

        target.viewPager = null;

        target.tab = null;

        this.tvTakingPicturesView.setOnClickListener(null);
        this.tvTakingPicturesView = null;

        this.tvSpreadView.setOnClickListener(null);
        this.tvSpreadView = null;

        this.tvInspectionView.setOnClickListener(null);
        this.tvInspectionView = null;

        // The base bindings are released last, mirroring the constructor's order.
        super.unbind();
    }
}
