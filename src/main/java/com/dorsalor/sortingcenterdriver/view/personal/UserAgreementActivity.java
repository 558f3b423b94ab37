package com.dorsalor.sortingcenterdriver.view.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TitleBar) findViewById(R.id.titlebar)).setTitle(getString(R.string.user_agreement));
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_agreement_text);
    }
}
