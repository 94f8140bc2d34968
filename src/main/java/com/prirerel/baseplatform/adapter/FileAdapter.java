/*
 * Shows a folder's files in a ListView, one file name per row, using ArrayAdapter's own inflating
 * and recycling of the item_file layout.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.FileListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹下的文件列表，每行显示文件名；列表为 null 时没有行
 */
public class FileAdapter extends ArrayAdapter<FileListBean.DataBean.PageListBean> {

    public FileAdapter(Context context, List<FileListBean.DataBean.PageListBean> list) {
        // A null list is swapped for a new empty list, so getCount and getItem work on zero rows
        // instead of a null backing list.
        super(context, R.layout.item_file, list == null ? new ArrayList<>() : list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base getView inflates or reuses the row and assumes its root is a TextView, which
        // this cast also needs. The text is then replaced with the file name instead of the bean's
        // toString().
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getFileName());
        return view;
    }
}
