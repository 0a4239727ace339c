/*
 * Lets the user pick a city from a two-pane list and returns it to the caller as an activity
 * result. initData builds a vertical province list and a two-column city grid, then asks the
 * presenter for the area data. showCity fills both panes with the first province preselected.
 * Tapping a province in initEvents moves the selection flag and swaps the grid to that province's
 * cities, and tapping a city puts its name and code in the result intent and finishes.
 * provinceList and cityList are handed to the adapters as their data, and the click handlers index
 * them by adapter position, so both lists must match what is shown.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.CityBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.CityPresenter;
import app.contract.CityView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  选择城市
 */

public class SelectCityActivity extends BaseActivity<CityView, CityPresenter> implements CityView {

    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryProvince;
    public RecyclerView ryCity;
    public SmartRefreshLayout smCity;
    /**
     * Backing data for ProvinceAdapter; each entry's select flag decides whether its row is drawn
     * highlighted.
     */
    public ArrayList<CityBean.DataBean.AreaListBean> provinceList = new ArrayList<>();
    public ArrayList<CityBean.DataBean.AreaListBean.CityListBean> cityList = new ArrayList<>();
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcity;
    }

    @Override
    public void initData() {
        // Refresh and load-more are both turned off, so the refresh layout only wraps the city
        // grid and never pulls data itself.
        smCity.setEnableLoadMore(false);
        smCity.setEnableRefresh(false);
        tvHeadtitle.setText("选择城市");
        LinearLayoutManager mLinearManager = new LinearLayoutManager(this);
        mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryProvince.setLayoutManager(mLinearManager);
        provinceAdapter = new ProvinceAdapter(R.layout.item_class, provinceList);
        ryProvince.setAdapter(provinceAdapter);

        // Cities show two per row, so the city at position 5 lands in row 2, column 1 (zero-based:
        // 5 / 2 and 5 % 2).
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        ryCity.setLayoutManager(gridManager);
        cityAdapter = new CityAdapter(R.layout.item_selectcity, cityList);
        ryCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes cityList directly, which holds only the currently selected
                // province's cities.
                intent.putExtra("cityName", cityList.get(position).getCityName());
                // The code is converted to a String, so the caller reads both extras as strings.
                intent.putExtra("cityCode", String.valueOf(cityList.get(position).getCode()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // An empty map sends the request with no query parameters.
        getPresenter().requestCityList(new HashMap<String, String>(), true, true);
    }

    @Override
    public CityPresenter createPresenter() {
        return new app.presenter.CityPresenter(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Streams composed with this transformer are cut off when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public CityView createView() {
        return this;
    }

    /**
     * Only the back arrow is handled. The binding also routes the header's finish text here, but
     * its id matches no case, so tapping it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initEvents() {
        /**  item子控件点击事件 */
        ryProvince.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_classname:

                        // Every flag is cleared before the tapped one is set, so exactly one
                        // province ends up highlighted. Tapping position 3 of 5 clears all five
                        // and then sets entry 3.
                        for (int i = 0; i < provinceList.size(); i++) {
                            provinceList.get(i).setSelect(false);
                        }
                        provinceList.get(position).setSelect(true);
                        provinceAdapter.notifyDataSetChanged();

                        // cityList is emptied first because addData appends; without this, the new
                        // cities would follow the previous province's cities.
                        cityList.clear();
                        cityAdapter.addData(provinceList.get(position).getCityList());
                        cityAdapter.notifyDataSetChanged();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showCity(CityBean bean) {
        // Expects at least one area, because get(0) on an empty list throws. The first province is
        // flagged before it is added, so its row renders highlighted and matches the cities loaded
        // below.
        bean.getData().getAreaList().get(0).setSelect(true);
        provinceAdapter.addData(bean.getData().getAreaList());
        cityAdapter.addData(bean.getData().getAreaList().get(0).getCityList());
    }

    /**
     * 省列表
     */
    public class ProvinceAdapter extends BaseQuickAdapter<CityBean.DataBean.AreaListBean, BaseViewHolder> {


        public ProvinceAdapter(int layoutResId, @Nullable List<CityBean.DataBean.AreaListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CityBean.DataBean.AreaListBean item) {
            // Rows are rebound on every notifyDataSetChanged, so both branches must set both the
            // background and the text color. Otherwise a recycled row could keep a stale
            // highlight.
            helper.setText(R.id.tv_classname, item.getName());
            if (item.isSelect()) {
                helper.setBackgroundColor(R.id.tv_classname, Color.parseColor("#F2F2F2"));
                helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext, R.color.color2249ED));
            } else {
                helper.setBackgroundColor(R.id.tv_classname, Color.parseColor("#FFFFFF"));
                helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext, R.color.color262626));
            }
            // Registers the name view for child clicks; without this line the province listener in
            // initEvents never fires.
            helper.addOnClickListener(R.id.tv_classname);
        }

    }

    /**
     * 城市列表
     */
    public class CityAdapter extends BaseQuickAdapter<CityBean.DataBean.AreaListBean.CityListBean, BaseViewHolder> {

        public CityAdapter(int layoutResId, @Nullable List<CityBean.DataBean.AreaListBean.CityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CityBean.DataBean.AreaListBean.CityListBean item) {
            helper.setText(R.id.tv_classname, item.getCityName());
        }

    }

}
