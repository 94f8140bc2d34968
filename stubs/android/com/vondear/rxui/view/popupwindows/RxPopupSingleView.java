// Stand-in for RxUI's RxPopupSingleView (the library is not served here): a popup listing its
// actions in the ListView (id @android:id/list) of the layout it is given.
package com.vondear.rxui.view.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vondear.rxtool.model.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given layout as a focusable drop-down popup whose ListView lists the added items'
 * titles in the set color; a tap dismisses it first and then passes the item and its index to the
 * listener.
 */
public class RxPopupSingleView extends PopupWindow {
    private final List<ActionItem> items = new ArrayList<>();
    private int textColor = Color.BLACK;
    private OnItemOnClickListener listener;

    public RxPopupSingleView(Context context, int width, int height, int layout) {
        super(LayoutInflater.from(context).inflate(layout, null), width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView list = getContentView().findViewById(android.R.id.list);
        list.setAdapter(new ArrayAdapter<ActionItem>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(items.get(position).mTitle);
                view.setTextColor(textColor);
                return view;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemClick(items.get(position), position);
        });
    }

    public void addAction(ActionItem item) {
        items.add(item);
    }

    public void setColorItemText(int color) {
        textColor = color;
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
