/*
 * Lists the driver's cars from one page of the list request and opens AddCarsActivity from the add
 * button. mList is shared: query replaces its contents and the adapter reads it directly for each
 * row. The title's right-hand text toggles between two labels on each tap.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.Bean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BindCarsActivity extends Activity {

    @BindView(R.id.car)
    RecyclerView mCar;
    @BindView(R.id.add_car)
    Button mAddCar;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    private HomeAdapter madapter;
    /**
     * Read by HomeAdapter on every bind; query clears and refills it, then asks for a redraw.
     */
    List<Bean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcar);
        ButterKnife.bind(this);
        query(1);
        mCar.setLayoutManager(new LinearLayoutManager(this));
        mCar.setAdapter(madapter = new HomeAdapter());
        mCar.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindCarsActivity.this, AddCarsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the page number as a string; a success replaces all rows, so each call shows a single
     * page and never appends.
     */
    public void query(int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        OkGoUtil.postRequest(NetworkConfig.LIST, this, map, new JsonCallback<Bean>() {
            @Override
            public void onSuccess(Bean bean) {
                mList.clear();
                mList.addAll(bean.getData().getList());
                madapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Draws one row per mList entry and also switches the screen between the list and the empty
     * image and text.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(BindCarsActivity.this).inflate(R.layout.item_car, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Any rows show the list and set the title's right text to the first label; no rows
            // show the empty image and text instead.
            if (mList.size() > 0) {
                mCar.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                mTitlebar.setRightText("删除");
            } else {
                mCar.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
                mText.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind; each tap swaps the right text between its
            // two labels and sets the add button's text to the first label.
            mTitlebar.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTitlebar.getRightText().getText().equals("删除")) {
                        mTitlebar.setRightText("完成");
                    } else {
                        mTitlebar.setRightText("删除");
                    }
                    mAddCar.setText("删除");
                }
            });
            holder.num.setText(mList.get(position).getCar_number());
            holder.type.setText(mList.get(position).getCar_type());
            // The length is placed between fixed prefix and suffix text.
            holder.length.setText("车长" + mList.get(position).getCar_length() + "米");
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView num;
            TextView type;
            TextView length;
            CheckBox mCheckBox;

            public MyViewHolder(View itemView) {
                super(itemView);
                num = itemView.findViewById(R.id.num);
                type = itemView.findViewById(R.id.type);
                length = itemView.findViewById(R.id.length);
                mCheckBox = itemView.findViewById(R.id.cb);
            }
        }
    }
}
