/*
 * Binds and unbinds the five text views of DutyOfficerDetailsActivity, on top of those handled by
 * BaseActivity_ViewBinding. Each lookup fails at bind time, naming the quoted field, if a required
 * view is missing or has another type.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class DutyOfficerDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DutyOfficerDetailsActivity target;

    public DutyOfficerDetailsActivity_ViewBinding(DutyOfficerDetailsActivity target) {
        // Uses the window decor view as the root, so views from the base layout, such as the title
        // bar, are found as well.
        this(target, target.getWindow().getDecorView());
    }

    public DutyOfficerDetailsActivity_ViewBinding(DutyOfficerDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
        target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    }

    @Override
    public void unbind() {
        DutyOfficerDetailsActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_right = null;
        target.tv_user_name = null;
        target.tv_phone = null;
        target.tv_role_name = null;
        target.tv_register_time = null;

        // Child fields are released first and the parent's last, the reverse of the constructor.
        super.unbind();
    }
}
