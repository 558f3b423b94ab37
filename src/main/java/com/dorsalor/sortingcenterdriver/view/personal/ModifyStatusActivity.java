/*
 * Lets the driver switch between taking orders (status 1) and not taking them (status 2). The
 * starting value comes from the "status" intent extra, and the switch keeps mStatus and the label
 * in step. The title bar's right action posts mStatus to NetworkConfig.MODIFY_STATUS, and on
 * success a toast is shown and the screen finishes. onDestroy releases the ButterKnife Unbinder.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;

import java.util.TreeMap;

/**
 * 修改用户状态
 */
public class ModifyStatusActivity extends AppCompatActivity {
    /**
     * Intent extra key that callers use to pass the current status.
     */
    public static final String KEY_STATUS = "status";
    private Unbinder bind;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.switch1)
    Switch mSwitch;
    @BindView(R.id.txt_user_status)
    TextView txt_user_status;

    private int mStatus = 1;  //1 接单，2 不接单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_status);
        bind = ButterKnife.bind(this);
        mTitlebar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyStatusMethod();
            }
        });
        setTitle("");

        // Registered before initVariables, so its setChecked calls also run this callback whenever
        // they change the switch state.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txt_user_status.setText(R.string.accept_order);
                    mStatus = 1;
                } else {
                    txt_user_status.setText(R.string.not_accept_order);
                    mStatus = 2;
                }
            }
        });

        initVariables();
    }

    /**
     * 初始化变量，比如从上个一界面获取的变量
     */
    private void initVariables() {
        Intent intent = getIntent();
        // A missing extra defaults to 1. Any value other than 1, such as 0 or 3, takes the
        // not-accepting branch. If the switch is already off, setChecked(false) fires no callback,
        // so mStatus keeps that raw value until the switch is toggled.
        mStatus = intent.getIntExtra(KEY_STATUS, 1);
        if (mStatus == 1) {
            txt_user_status.setText(R.string.accept_order);
            mSwitch.setChecked(true);
        } else {
            txt_user_status.setText(R.string.not_accept_order);
            mSwitch.setChecked(false);
        }
    }

    private void modifyStatusMethod() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        // The int is sent as its decimal string, so 2 becomes "2".
        map.put("status", String.valueOf(mStatus));

        OkGoUtil.postRequest(NetworkConfig.MODIFY_STATUS, this, map, new JsonCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean info) {
                Toast.makeText(ModifyStatusActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the bound view fields through the stored Unbinder.
        if (null != bind) {
            bind.unbind();
        }
    }
}
