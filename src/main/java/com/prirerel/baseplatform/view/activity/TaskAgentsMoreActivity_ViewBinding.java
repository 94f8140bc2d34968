/*
 * Binds the pending task screen's views: the right-hand title text, the list and its refresh
 * container become fields, and clicks on txt_right and tv_right both go to onViewClicked. The
 * click views are kept so that unbind can remove their listeners, and the base binding takes care
 * of inherited views.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class TaskAgentsMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TaskAgentsMoreActivity target;

    private View txtRightView;
    private View tvRightView;

    public TaskAgentsMoreActivity_ViewBinding(TaskAgentsMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskAgentsMoreActivity_ViewBinding(final TaskAgentsMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding needed it. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
        target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
        txtRightView = view;
        // The debouncing listener drops a repeat click that arrives before the first has been
        // handled, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // tv_right is needed only for its click handler, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskAgentsMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_right = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed before the base unbind so the views stop calling into the
        // activity.
        txtRightView.setOnClickListener(null);
        txtRightView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        super.unbind();
    }
}
