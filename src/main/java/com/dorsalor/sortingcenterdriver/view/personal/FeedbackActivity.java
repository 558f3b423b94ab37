/*
 * Lets the driver type feedback, shows a live count against a 200-character limit, and posts the
 * text to NetworkConfig.USER_OPINION when the commit button is tapped. The text watcher enables
 * the button only while the text is within the limit. On a successful response a toast is shown
 * and the screen closes.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

import java.util.TreeMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.btn_commit_feedback)
    Button mBtnCommitFeedback;
    @BindView(R.id.tv_words_number)
    TextView mTvWordsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("");

        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 205 characters the count reads "超出5字" and the button is disabled; at 150 it
                // reads "剩余50字" and the button is enabled. The toast repeats on every change while
                // the text stays over 200.
                if (s.length() > 200) {
                    ToastTools.showToast("字数不能超过200");
                    mBtnCommitFeedback.setEnabled(false);
                    mTvWordsNumber.setText("超出" + (s.length() - 200) + "字");
                } else {
                    mTvWordsNumber.setText("剩余" + (200 - s.length()) + "字");
                    mBtnCommitFeedback.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_commit_feedback)
    public void onViewClicked() {
        String content = mEtFeedback.getText().toString();

        // The request body is a TreeMap, so parameters reach OkGoUtil in key order. The content is
        // sent untrimmed.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("content", content);

        // Only success is handled here; a failed request gets whatever JsonCallback does by
        // default.
        OkGoUtil.postRequest(NetworkConfig.USER_OPINION, this, map, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean info) {
                ToastTools.showToast("反馈成功，我们将及时处理");
                finish();
            }
        });

    }
}
