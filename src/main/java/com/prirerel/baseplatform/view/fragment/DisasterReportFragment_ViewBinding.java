/*
 * Connects DisasterReportFragment's three RecyclerView fields to the views with the matching ids
 * in an inflated layout, and clears them on unbind. Binding stops with an exception if an id is
 * missing or the view is not a RecyclerView. Unbind may run only once.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class DisasterReportFragment_ViewBinding implements Unbinder {
    private DisasterReportFragment target;

    public DisasterReportFragment_ViewBinding(DisasterReportFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception instead of leaving the field null, and the quoted
        // field name appears in that failure message.
        target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
        target.recycler_audio = Utils.findRequiredViewAsType(source, R.id.recycler_audio, "field 'recycler_audio'", RecyclerView.class);
        target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DisasterReportFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target reference is dropped first, then each field is nulled, so the fragment no
        // longer holds these views.
        target.recycler_pic = null;
        target.recycler_audio = null;
        target.recycler_video = null;
    }
}
