// Stand-in for RxUI's ActivityBase (the library is not served here): a FragmentActivity that keeps
// itself in mContext and in RxActivityTool's list of open activities.
package com.vondear.rxui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.vondear.rxtool.RxActivityTool;

public class ActivityBase extends FragmentActivity {
    public ActivityBase mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        RxActivityTool.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        RxActivityTool.finishActivity(this);
        super.onDestroy();
    }
}
