/*
 * Shows a notification list: initView inflates the layout, and initData fills the ListView lv with
 * a one-item list through MessageNotificationAdapter. No data is fetched; the single bean is built
 * locally.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MessageNotificationAdapter;
import com.prirerel.baseplatform.bean.MessageNotificationBean;

import java.util.ArrayList;
import java.util.List;

//消息推送
public class MessageNotificationFragment extends BaseFragment {

    /**
     * Assigned by MessageNotificationFragment_ViewBinding; it must be set before initData runs, or
     * setAdapter throws NullPointerException.
     */
    @BindView(R.id.lv)
    ListView lv;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_notification, container, false);
        return view;
    }

    @Override
    protected void initData() {
        List<MessageNotificationBean> list = new ArrayList<>();
        // One locally built entry; the list holds exactly this item.
        MessageNotificationBean messageNotificationBean = new MessageNotificationBean();
        messageNotificationBean.setName("");
        messageNotificationBean.setContent("");
        messageNotificationBean.setTime("");
        list.add(messageNotificationBean);

        MessageNotificationAdapter adapter = new MessageNotificationAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

}
