/*
 * Binds thirteen text views from the station details layout to fields of the target activity when
 * constructed, and sets them back to null on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor lets the parent binding run first and then
 * looks up each id under the given root. unbind may run only once; a second call throws because
 * the stored target has already been cleared.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class SurveyStationBaseInformationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind runs; null afterwards marks the bindings as cleared.
     */
    private SurveyStationBaseInformationDetailsActivity target;

    public SurveyStationBaseInformationDetailsActivity_ViewBinding(SurveyStationBaseInformationDetailsActivity target) {
        // Uses the decor view as the search root, so the ids are looked up across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public SurveyStationBaseInformationDetailsActivity_ViewBinding(SurveyStationBaseInformationDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the id to exist and to be a TextView. The quoted field name is used
        // in the error raised when it is not.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tailings_name = Utils.findRequiredViewAsType(source, R.id.tv_tailings_name, "field 'tv_tailings_name'", TextView.class);
        target.tv_station_address = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tv_station_address'", TextView.class);
        target.tv_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tv_serial_number'", TextView.class);
        target.tv_rtucom = Utils.findRequiredViewAsType(source, R.id.tv_rtucom, "field 'tv_rtucom'", TextView.class);
        target.tv_acquisition_cycle = Utils.findRequiredViewAsType(source, R.id.tv_acquisition_cycle, "field 'tv_acquisition_cycle'", TextView.class);
        target.tv_task_status = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tv_task_status'", TextView.class);
        target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
        target.tv_com_version = Utils.findRequiredViewAsType(source, R.id.tv_com_version, "field 'tv_com_version'", TextView.class);
        target.tv_baud_rate = Utils.findRequiredViewAsType(source, R.id.tv_baud_rate, "field 'tv_baud_rate'", TextView.class);
        target.tv_parity_bit = Utils.findRequiredViewAsType(source, R.id.tv_parity_bit, "field 'tv_parity_bit'", TextView.class);
        target.tv_data_bits = Utils.findRequiredViewAsType(source, R.id.tv_data_bits, "field 'tv_data_bits'", TextView.class);
        target.tv_stop_bit = Utils.findRequiredViewAsType(source, R.id.tv_stop_bit, "field 'tv_stop_bit'", TextView.class);
    }

    @Override
    public void unbind() {
        SurveyStationBaseInformationDetailsActivity target = this.target;
        // Reading the field into a local and nulling it before clearing makes a repeated unbind
        // fail fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the activity from keeping the views alive after
        // unbinding.
        target.tv_name = null;
        target.tv_tailings_name = null;
        target.tv_station_address = null;
        target.tv_serial_number = null;
        target.tv_rtucom = null;
        target.tv_acquisition_cycle = null;
        target.tv_task_status = null;
        target.tv_is_enable = null;
        target.tv_com_version = null;
        target.tv_baud_rate = null;
        target.tv_parity_bit = null;
        target.tv_data_bits = null;
        target.tv_stop_bit = null;

        // The parent is unbound last, the reverse of the constructor, where the parent bound
        // first.
        super.unbind();
    }
}
