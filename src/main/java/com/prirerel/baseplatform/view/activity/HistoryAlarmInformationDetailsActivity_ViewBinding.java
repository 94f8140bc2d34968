/*
 * Looks up six text views of the alarm details screen in a view tree and assigns them to the
 * activity's fields, then nulls them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that tree. The parent binding is built first and unbound last,
 * so anything it binds is set before these fields and cleared after them.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class HistoryAlarmInformationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HistoryAlarmInformationDetailsActivity target;

    /**
     * Binds against the whole window, so setContentView must already have run on the activity.
     */
    public HistoryAlarmInformationDetailsActivity_ViewBinding(HistoryAlarmInformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryAlarmInformationDetailsActivity_ViewBinding(HistoryAlarmInformationDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the tree or the view found is not a
        // TextView.
        target.tv_alarm_level = Utils.findRequiredViewAsType(source, R.id.tv_alarm_level, "field 'tv_alarm_level'", TextView.class);
        target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
        target.tv_sensor_name = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'tv_sensor_name'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying and then nulling the target makes a second unbind throw instead of running
        // twice.
        HistoryAlarmInformationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_alarm_level = null;
        target.tv_alarm_time = null;
        target.tv_sensor_name = null;
        target.tv_value = null;
        target.tv_name = null;
        target.tv_time = null;

        super.unbind();
    }
}
