/*
 * Lists message notifications, binding each bean's name, content and time into
 * item_message_notification and inflating a row only when no recycled view is passed in.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.MessageNotificationBean;

import java.util.List;

/**
 * 消息通知列表：名称、时间、内容
 */
public class MessageNotificationAdapter extends ArrayAdapter<MessageNotificationBean> {

    public MessageNotificationAdapter(Context context, List<MessageNotificationBean> list) {
        super(context, R.layout.item_message_notification, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the ListView offers one, so rows are inflated once per visible
        // slot and only their three texts are rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_notification, parent, false);
        }
        MessageNotificationBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        return convertView;
    }
}
