/*
 * Lists risk-point checks, filling tv_title and tv_content of item_risk_screening from each bean.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RiskScreeningBean;

import java.util.List;

/**
 * 风险点排查列表：问题与管控措施
 */
public class RiskScreeningAdapter extends ArrayAdapter<RiskScreeningBean> {

    public RiskScreeningAdapter(Context context, List<RiskScreeningBean> list) {
        // Naming tv_title as the text field lets ArrayAdapter inflate and recycle a row whose root
        // is not a TextView.
        super(context, R.layout.item_risk_screening, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call writes the bean's toString() into tv_title; the next two lines overwrite
        // it with the real title and fill tv_content.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getItem(position).getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position).getContent());
        return view;
    }
}
