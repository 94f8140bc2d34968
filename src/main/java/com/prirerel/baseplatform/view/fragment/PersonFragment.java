/*
 * Shows the personal page: initView inflates the layout and keeps the avatar row, and initData
 * makes a tap on that row open ModifyAccountActivity. initView must run before initData, since the
 * listener is set on the view it found.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.view.activity.ModifyAccountActivity;
import com.vondear.rxtool.RxActivityTool;

public class PersonFragment extends BaseFragment {

    private LinearLayout ll_avatar;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        // Looked up directly with findViewById rather than through a binding.
        ll_avatar = view.findViewById(R.id.ll_avatar);

        return view;
    }

    @Override
    protected void initData() {

        ll_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转
                RxActivityTool.skipActivity(getActivity(), ModifyAccountActivity.class);
            }
        });
    }
}
