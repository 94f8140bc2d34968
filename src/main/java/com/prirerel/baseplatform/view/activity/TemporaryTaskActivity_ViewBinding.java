/*
 * Binds the temporary task screen's right-hand title text to its field and routes its clicks to
 * onViewClicked through a debouncing listener. Unbind clears the field and the listener, then lets
 * the base binding release inherited views.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class TemporaryTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TemporaryTaskActivity target;

    private View txtRightView;

    public TemporaryTaskActivity_ViewBinding(TemporaryTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TemporaryTaskActivity_ViewBinding(final TemporaryTaskActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
        // castView fails if the view found at txt_right is not a TextView.
        target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
        txtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TemporaryTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_right = null;

        // Removing the listener drops its reference to the activity, so the view no longer calls
        // into a finished screen.
        txtRightView.setOnClickListener(null);
        txtRightView = null;

        super.unbind();
    }
}
