/*
 * The save button reads the three inputs, trimmed, and stops with a toast when TextTool.isEmpty
 * reports them incomplete. Otherwise it posts them to NetworkConfig.ADD through OkGoUtil. On
 * success it shows a toast and finishes, and on failure it shows the msg from the answer and stays
 * open for another try.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.TextTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

import java.util.TreeMap;

/**
 * 新增车辆，保存成功后回到车辆列表（列表在 onResume 里重新加载）
 */
public class AddCarsActivity extends BaseActivity {

    @BindView(R.id.save_car)
    Button mSaveCar;
    @BindView(R.id.car_num)
    EditText mCarNum;
    @BindView(R.id.car_type)
    EditText mCarType;
    @BindView(R.id.car_length)
    EditText mCarLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cars);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.save_car)
    public void onClick(View view) {
        // Trimming first turns input of only spaces into an empty string before the check.
        String carNum = mCarNum.getText().toString().trim();
        String carType = mCarType.getText().toString().trim();
        String carLength = mCarLength.getText().toString().trim();
        if (TextTool.isEmpty(carNum, carType, carLength)) {
            ToastTools.showToast("请填写完整车辆信息");
            return;
        }
        // A TreeMap keeps its keys sorted, so the parameters reach OkGoUtil in the order
        // car_length, car_number, car_type.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("car_number", carNum);
        params.put("car_type", carType);
        params.put("car_length", carLength);
        OkGoUtil.postRequest(NetworkConfig.ADD, this, params, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastTools.showToast("添加成功");
                finish();
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastTools.showToast(bean.getMsg());
            }
        });
    }
}
