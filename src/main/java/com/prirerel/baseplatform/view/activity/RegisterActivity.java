/*
 * Shows the registration layout and nothing more; no views are bound and no input is handled here.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import com.prirerel.baseplatform.R;

/*
 * 注册
 * **/
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
