/*
 * Shows the driver's bound cars in a list loaded from the car-list endpoint, and switches between
 * a normal mode, where the bottom button opens AddCarsActivity, and an edit mode, where rows show
 * checkboxes and the same button deletes the checked cars. The shared mList drives everything:
 * query replaces its contents from the server, the title-bar toggle sets each item's status and
 * selected flags, the adapter reads those flags when binding rows, and deleteCar sends the ids of
 * the selected items. The flag field records the current mode. query runs in onCreate and again on
 * every onResume, so the list is reloaded whenever the screen comes back into view.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.Bean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.RecyclerViewForEmpty;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.ToastTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CarsActivity extends Activity{

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.add_car)
    Button mAddCar;
    @BindView(R.id.car)
    RecyclerViewForEmpty mCar;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.emptView)
    RelativeLayout mEmptView;


    /**
     * Backing data for both the adapter and deleteCar; each bean's status flag means "edit mode,
     * show the checkbox" and its selected flag means "checked", and both are changed in place by
     * the click handlers.
     */
    private List<Bean.DataBean.ListBean> mList = new ArrayList<>();
    private HomeAdapter madapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        ButterKnife.bind(this);
        query(1);
        initMap();

        mCar.setEmptyView(mEmptView);//容错处理
        //RecyclerView加载模式
        mCar.setLayoutManager(new LinearLayoutManager(this));
        mCar.setAdapter(madapter = new HomeAdapter());
        mCar.addItemDecoration(new MyDecoration(CarsActivity.this, LinearLayoutManager.VERTICAL));
        //RecyclerView的点击监听
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //刷新状态
                madapter.notifyDataSetChanged();
            }
        });

        mTitlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text decides the direction: "删除" (delete) means the screen is in
                // normal mode, so a tap enters edit mode; any other label, i.e. "完成" (done),
                // leaves it. query puts "删除" back whenever the list is non-empty.
                if (mTitlebar.getRightText().getText().equals("删除")) {
                    for (int i = 0; i < mList.size(); i++) {
                        // status true makes setData show every row's checkbox and attach the row's
                        // toggle listener.
                        mList.get(i).setStatus(true);
                    }
                    madapter.notifyDataSetChanged();
                    //切换编辑状态值
                    flag = 1;
                    // Earlier selections are cleared so edit mode always starts with nothing
                    // checked; the delete button is disabled until the row handler finds a checked
                    // item.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelected(false);
                    }
                    mTitlebar.setRightText("完成");
                    mAddCar.setText("删除");
                    mAddCar.setEnabled(false);
                    mTitlebar.setTitle("删除车辆");
                } else {
                    // Leaving edit mode only hides checkboxes; the selected flags stay as they are
                    // until edit mode is entered again and resets them.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setStatus(false);
                        madapter.notifyDataSetChanged();
                    }
                    flag = 0;
                    mTitlebar.setRightText("删除");
                    mAddCar.setText("新增车辆");
                    mAddCar.setEnabled(true);
                    mTitlebar.setTitle("绑定车辆");
                }
            }
        });

        mAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 0 is normal mode (open the add screen), 1 is edit mode (delete the checked
                // cars).
                if (flag == 0) {
                    Intent intent = new Intent(CarsActivity.this, AddCarsActivity.class);
                    startActivity(intent);
                } else {
                    deleteCar();
                }
            }
        });
    }

    /**
     * Only the requested page is fetched, and on success mList is cleared before adding, so
     * repeated calls from onResume or after a delete replace the rows rather than append
     * duplicates. A null list leaves mList empty, which hides the right-hand title text.
     */
    public void query(int page) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));

        OkGoUtil.postRequest(NetworkConfig.CAR_LIST, this, params, new JsonCallback<Bean>() {
            @Override
            public void onSuccess(Bean bean) {
                mList.clear();
                List<Bean.DataBean.ListBean> list = bean.getData().getList();
                if (list != null) {
                    mList.addAll(list);
                }
                madapter.notifyDataSetChanged();
                //如果没有车辆信息 则不显示删除字样
                if (mList.size() > 0) {
                    mTitlebar.setRightText("删除");
                    mTitlebar.getRightText().setVisibility(View.VISIBLE);
                } else {
                    mTitlebar.getRightText().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads mList directly, so every change to mList must be followed by a notify call for the
     * rows to update.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        //监听
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener oCL) {
            mOnItemClickListener = oCL;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView num;
            TextView type;
            TextView length;

            AppCompatCheckBox mCheckBox;

            public MyViewHolder(final View itemView) {
                super(itemView);
                num = itemView.findViewById(R.id.num);
                type = itemView.findViewById(R.id.type);
                length = itemView.findViewById(R.id.length);
                mCheckBox = itemView.findViewById(R.id.cb);
            }

            /**
             * Both the checkbox state and the click listener are set from the bean on every bind
             * because holders are recycled; the else branch removes an edit-mode listener that a
             * reused row might still carry.
             */
            public void setData(final int position) {

                final Bean.DataBean.ListBean carBean = mList.get(position);

                num.setText(mList.get(position).getCar_number());
                type.setText(mList.get(position).getCar_type());
                length.setText("车长" + mList.get(position).getCar_length() + "米");
                //编辑模式下显示勾选框
                mCheckBox.setVisibility(carBean.isStatus() ? View.VISIBLE : View.GONE);
                mCheckBox.setChecked(carBean.isSelected());

                if (carBean.isStatus()) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //反选
                            carBean.setSelected(!carBean.isSelected());
                            //不是全部刷新
                            madapter.notifyItemChanged(position);
                            //判断删除按钮是否可点击
                            boolean mFlag = false;
                            // The whole list is scanned after each toggle so the delete button is
                            // enabled exactly when at least one car is checked: checking row 2
                            // enables it, unchecking row 2 again with nothing else checked
                            // disables it.
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).isSelected()) {
                                    mFlag = true;
                                    break;
                                }
                            }
                            mAddCar.setEnabled(mFlag);
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                }
            }
        }

        // 将view添加到viewholder
        @Override
        public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeAdapter.MyViewHolder(LayoutInflater.from(CarsActivity.this).inflate(R.layout.item_car, parent, false));
        }

        //给itemn设置数据
        @Override
        public void onBindViewHolder(final HomeAdapter.MyViewHolder holder, final int position) {
            holder.setData(position);

        }

        @Override
        public int getItemCount() {//个数
            return mList.size();
        }
    }

    /**
     * 监听的接口
     */
    public interface OnItemClickListener {
        /**
         * Callback receiving the tapped view and its adapter position.
         */
        void onItemClick(View view, int i);
    }

    //判断是否为编辑状态
    public int flag = 0;//0代表普通状态 1代表编辑状态

    /**
     * Keys are built as ids[i] using the row index in mList, so they follow positions rather than
     * a running count: checking rows 0 and 2 sends ids[0] and ids[2] with those cars' ids.
     */
    private void deleteCar() {
        HashMap<String, String> params = new HashMap<>();
        TreeMap<String, String> mParams = new TreeMap<>();
        for (int i = 0; i < mList.size(); i++) {
            Bean.DataBean.ListBean carBean = mList.get(i);

            if (carBean.isSelected()) {
                params.put("ids[" +i+ "]", carBean.getId() + "");
                mParams.put("ids[" +i+ "]", carBean.getId() + "");
            }
        }

        OkGoUtil.postRequest(NetworkConfig.DELETE,this,mParams, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A successful delete returns the screen to normal mode and reloads page 1, which
                // also re-evaluates whether the "删除" title text is visible.
                ToastTools.showToast("删除成功");
                //删除之后回到普通状态
                flag = 0;
                mTitlebar.setRightText("删除");
                mAddCar.setText("新增车辆");
                mTitlebar.setTitle("绑定车辆");
                query(1);
            }

            @Override
            public void onFail(BaseBean bean) {
                // On failure nothing is reset, so the screen stays in edit mode with the same cars
                // checked.
                ToastTools.showToast("删除失败");
            }
        });
    }

    private Map<Integer, Boolean> map = new HashMap<>();

    private void initMap() {
        for (int i = 0; i < mList.size(); i++) {
            map.put(i, false);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first display and on every return to this screen, so cars added
        // in AddCarsActivity show up when the user comes back.
        query(1);
    }
}
