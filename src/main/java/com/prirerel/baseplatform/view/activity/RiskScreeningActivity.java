/*
 * Shows a risk-screening list seeded with one locally built item and a "done" label in the title
 * bar. Tapping a list row opens AddScreeningActivity, and the tv_all view closes the screen. Views
 * are bound by ButterKnife in onCreate, after the layout is set.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.RiskScreeningAdapter;
import com.prirerel.baseplatform.bean.RiskScreeningBean;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class RiskScreeningActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.txt_right)
    TextView txt_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        txt_title.setText("风险点排查");
        txt_right.setText("完成");
        List<RiskScreeningBean> list = new ArrayList<>();
        RiskScreeningBean bean = new RiskScreeningBean();
        bean.setTitle("巷道存在浮石");
        bean.setContent("勤检查，及时清理作业区域浮石");
        list.add(bean);
        // The adapter receives the context and the list with its single item.
        RiskScreeningAdapter adapter = new RiskScreeningAdapter(mContext, list);
        lv_content.setAdapter(adapter);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is ignored, so every row opens the same screen with no extras.
                RxActivityTool.skipActivity(mContext, AddScreeningActivity.class);
            }
        });
    }

    /**
     * Both tv_all and txt_right are routed here, but only tv_all has an action; a tap on txt_right
     * changes nothing.
     */
    @OnClick({R.id.tv_all, R.id.txt_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all) {
            finish();
        }
    }
}
