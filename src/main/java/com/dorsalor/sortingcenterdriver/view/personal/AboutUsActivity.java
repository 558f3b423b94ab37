/*
 * Shows an about screen with the app's installed version name, and opens the user agreement or
 * privacy policy screen when the matching row is tapped. ButterKnife.bind in onCreate must run
 * before mTvVersionCode is used, since the field is null until then.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setTitle("关于我们");

        try {
            // Looks up this app's own package. If the lookup throws, the trace is printed and the
            // version text keeps whatever the layout set. For example, versionName "1.2" is shown
            // as "版本号V1.2".
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersionCode.setText("版本号V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_user_agreement, R.id.ll_privacy_policy})
    public void onViewClicked(View view) {
        // Both ids are routed through the one @OnClick, and any other id falls through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.ll_user_agreement:  //用户协议
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.ll_privacy_policy: //隐私政策
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }
}
