/*
 * Looks up RiskPointMoreActivity's list, pull-to-refresh layout and rl container in a root view
 * and stores them in the activity's fields; unbind clears those fields and then the base bindings,
 * and throws if called a second time.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class RiskPointMoreActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RiskPointMoreActivity target;

    public RiskPointMoreActivity_ViewBinding(RiskPointMoreActivity target) {

        // The window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public RiskPointMoreActivity_ViewBinding(RiskPointMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RiskPointMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;

        target.rl = null;

        target.refreshLayout = null;

        super.unbind();
    }
}
