/*
 * Lists the regions from a string resource. The caller receives the chosen one in onActivityResult
 * with RESULT_OK.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

/**
 * 功能描述：选择地区，选中的地区以 "address" 返回给上一页
 */
public class AddressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        txt_title.setText("选择地区");
        // Read once and captured by the click listener, so position indexes the same array the
        // adapter shows.
        String[] areas = getResources().getStringArray(R.array.address_item);
        ListView listView = findViewById(R.id.lv_address);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, areas));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Leaving without a tap sets no result, so the caller sees RESULT_CANCELED and no
            // extra.
            setResult(RESULT_OK, new Intent().putExtra("address", areas[position]));
            finish();
        });
    }
}
