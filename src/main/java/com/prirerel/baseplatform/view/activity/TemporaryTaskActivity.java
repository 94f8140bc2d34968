/*
 * Shows the form for publishing a temporary task, with a publish button on the right of the title
 * bar.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;

/**
 * 临时任务
 */
public class TemporaryTaskActivity extends BaseActivity {

    @BindView(R.id.txt_right)
    TextView txt_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_tasklayout);
        ButterKnife.bind(this);
        txt_title.setText("发布临时任务");
        txt_right.setText("发布");
    }

    /**
     * Publishing only closes the screen; no data is read from the form or sent here.
     */
    @OnClick(R.id.txt_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                finish();
                break;
        }
    }
}
