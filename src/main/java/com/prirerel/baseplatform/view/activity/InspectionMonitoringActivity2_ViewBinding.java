/*
 * Binds the five input fields of the form activity and puts a click listener on the submit view
 * that forwards to the activity's onViewClicked. The submit view is kept in a field so that unbind
 * can remove its listener. Lookups and the listener are set up after the parent binding's
 * constructor, and unbind undoes them before calling the parent's unbind.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class InspectionMonitoringActivity2_ViewBinding extends BaseActivity_ViewBinding {
    private InspectionMonitoringActivity2 target;

    /**
     * Keeps the submit view so its listener can be detached in unbind.
     */
    private View view7f09032c;

    public InspectionMonitoringActivity2_ViewBinding(InspectionMonitoringActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public InspectionMonitoringActivity2_ViewBinding(InspectionMonitoringActivity2 target, View source) {
        super(target, source);

        this.target = target;

        target.et_exercise_place = Utils.findRequiredViewAsType(source, R.id.et_exercise_place, "field 'et_exercise_place'", EditText.class);
        target.et_design_dam_height = Utils.findRequiredViewAsType(source, R.id.et_design_dam_height, "field 'et_design_dam_height'", EditText.class);
        target.et_current_dam_height = Utils.findRequiredViewAsType(source, R.id.et_current_dam_height, "field 'et_current_dam_height'", EditText.class);
        target.et_design_storage_capacity = Utils.findRequiredViewAsType(source, R.id.et_design_storage_capacity, "field 'et_design_storage_capacity'", EditText.class);
        target.et_current_storage_capacity = Utils.findRequiredViewAsType(source, R.id.et_current_storage_capacity, "field 'et_current_storage_capacity'", EditText.class);
        View view;
        // The lookup throws if the id is missing; the method name is passed only for that error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view7f09032c = view;
        // DebouncingOnClickListener ignores further clicks until the current click has been
        // dispatched, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor parameter captured by the listener, so the listener would
                // still reach the activity after this.target is nulled; unbind removes it for that
                // reason.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InspectionMonitoringActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_exercise_place = null;
        target.et_design_dam_height = null;
        target.et_current_dam_height = null;
        target.et_design_storage_capacity = null;
        target.et_current_storage_capacity = null;

        // Detaching the listener drops its reference to the activity before the field is cleared.
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;

        super.unbind();
    }
}
