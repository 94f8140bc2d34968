/*
 * Binds and unbinds the view fields of DutyOfficerChangeActivity. It adds the five form views on
 * top of those bound by BaseActivity_ViewBinding. Each lookup fails at bind time, naming the
 * quoted field, if a required view is missing or has another type.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class DutyOfficerChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DutyOfficerChangeActivity target;

    public DutyOfficerChangeActivity_ViewBinding(DutyOfficerChangeActivity target) {
        // Searches the activity's whole window decor view, which also covers the title bar that
        // contains the action button.
        this(target, target.getWindow().getDecorView());
    }

    public DutyOfficerChangeActivity_ViewBinding(DutyOfficerChangeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    }

    @Override
    public void unbind() {
        DutyOfficerChangeActivity target = this.target;
        // Clearing target first makes a second unbind fail at once with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_right = null;
        target.et_user_name = null;
        target.et_phone = null;
        target.tv_role_name = null;
        target.et_password = null;

        // This class's fields are released before the parent's, the reverse of the constructor,
        // where the parent binds first.
        super.unbind();
    }
}
