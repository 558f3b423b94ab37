package com.dorsalor.sortingcenterdriver.view.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TitleBar) findViewById(R.id.titlebar)).setTitle(getString(R.string.privacy_policy));
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_policy_text);
    }
}
