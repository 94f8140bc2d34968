/*
 * Connects RiskScreeningActivity's four view fields and its onViewClicked handler to a root view.
 * The constructor looks up each required view by id, stores it in the activity, and sends clicks
 * on tv_all and txt_right to onViewClicked through debouncing listeners, keeping those two views.
 * unbind clears the activity's fields, detaches the two listeners and then releases the base
 * bindings; target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class RiskScreeningActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RiskScreeningActivity target;

    private View tvAllView;

    private View txtRightView;

    public RiskScreeningActivity_ViewBinding(RiskScreeningActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public RiskScreeningActivity_ViewBinding(final RiskScreeningActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_name is bound as a field only; it gets no click listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // One lookup serves both the field and the click wiring, so the description names both and
        // any error message shows both.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView = view;
        // Rapid repeated taps are filtered, so onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
        target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
        txtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RiskScreeningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the rest lets the null check above catch a repeated call.
        this.target = null;

        target.tv_name = null;

        target.tv_all = null;

        target.lv_content = null;

        target.txt_right = null;

        // Removing the listeners drops their references to the activity before the kept views are
        // released.
        this.tvAllView.setOnClickListener(null);
        this.tvAllView = null;

        this.txtRightView.setOnClickListener(null);
        this.txtRightView = null;

        super.unbind();
    }
}
