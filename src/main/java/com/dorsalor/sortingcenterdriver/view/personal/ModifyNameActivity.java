/*
 * Edits the user's nickname. The current name arrives as the "nickname" intent extra and prefills
 * the field, and tapping the title bar's right action posts the trimmed text to
 * NetworkConfig.MODIFY_NAME. On success a toast confirms the change and the screen finishes. The
 * Unbinder kept from ButterKnife.bind is released in onDestroy.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.ClearEditText;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;

import java.util.TreeMap;

/**
 * 修改昵称
 */
public class ModifyNameActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.clearEditTextNickname)
    ClearEditText clearEditTextNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        // The returned Unbinder is stored so that onDestroy can clear the bound view fields.
        bind = ButterKnife.bind(this);
        setTitle("");

        // The listener can only be set after bind, because mTitlebar is null until then.
        mTitlebar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyNameMethod();
            }
        });

        initVariables();
    }

    private void initVariables() {
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        // A null or empty extra leaves the field as the layout set it.
        if (null != nickname && nickname.length() > 0)
            clearEditTextNickname.setText(nickname);
    }

    private void modifyNameMethod() {
        TreeMap<String, String> map = new TreeMap<>();
        // Leading and trailing spaces are dropped, so " ab " is sent as "ab".
        String name = clearEditTextNickname.getText().toString().trim();
        map.put("name", name);

        OkGoUtil.postRequest(NetworkConfig.MODIFY_NAME, this, map, new JsonCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean info) {
                Toast.makeText(ModifyNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // bind stays null if onCreate never reached ButterKnife.bind, and the check keeps unbind
        // from being called on null.
        if (null != bind) {
            bind.unbind();
        }
    }
}
