/*
 * Assigns the list, the swipe-refresh layout, the drop-down filter menu and the filter summary
 * text of the inspection list activity from a view tree, and nulls them on unbind. Binding happens
 * after the parent's constructor and unbinding before the parent's unbind.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class InspectionCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InspectionCheckActivity target;

    /**
     * Uses the window's decor view, so the content layout must be set first.
     */
    public InspectionCheckActivity_ViewBinding(InspectionCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InspectionCheckActivity_ViewBinding(InspectionCheckActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectionCheckActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.dropDownMenu = null;
        target.mFilterContentView = null;

        super.unbind();
    }
}
