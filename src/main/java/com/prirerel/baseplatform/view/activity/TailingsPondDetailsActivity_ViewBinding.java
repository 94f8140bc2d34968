/*
 * Binds the four views a tailings pond details screen declares (a list, its pull-to-refresh
 * container, a drop-down filter menu and a text view) onto the activity's fields, and clears them
 * again on unbind. The base binding handles the views the activity inherits, so super runs first
 * when binding and last when unbinding.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class TailingsPondDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TailingsPondDetailsActivity target;

    public TailingsPondDetailsActivity_ViewBinding(TailingsPondDetailsActivity target) {
        // Without an explicit root, lookups search the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TailingsPondDetailsActivity_ViewBinding(TailingsPondDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    }

    @Override
    public void unbind() {
        TailingsPondDetailsActivity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.dropDownMenu = null;
        target.mFilterContentView = null;

        super.unbind();
    }
}
