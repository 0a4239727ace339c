package com.ixleto.preread.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.bean.OrderBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.OrderView;
import app.presenter.OrderPresenter;
import app.ui.dialog.ModifyPriceDialog;
import app.util.NavRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing one order category chosen by orderType ("1" to "5"). The value is sent as
 * listType and also decides which view types rows get and what the row buttons do.
 */
public class MyOrderFragment extends LazyFragment implements OrderView {
    public RecyclerView mrecyclerview;
    public SmartRefreshLayout msmartrefresh;
    public OrderAdapter adapter;
    /**
     * 1-based page index sent with every load. showOrder decrements it when a later page comes
     * back empty.
     */
    public int pageNumber = 1;
    public List<OrderItem> orderItems = new ArrayList<>();
    public String orderType;
    public ModifyPriceDialog priceDialog;
    /**
     * Index of the last tapped row. The presenter callbacks and the removePayBack event act on
     * this index, so it must still point at the same row when the response arrives.
     */
    public int position;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        msmartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts at page 1. showOrder clears the list only when the layout reports
                // Refreshing; otherwise new rows are appended.
                pageNumber = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request. If this page returns nothing, showOrder
                // steps it back so the next attempt asks for the same page again.
                pageNumber++;
                loadOrders();
            }
        });
        // Child clicks come only from tv_positive and tv_negative, which convert registers for
        // view types 1 and 4. Those types are created only when orderType is "1" or "2".
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderFragment.this.position = position;
                OrderBean.DataBean.OrderListBean orderListBean = orderItems.get(position).order;
                switch (view.getId()) {
                    case R.id.tv_negative:
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", String.valueOf(SpUtils.getValue("userId")));
                        map.put("goodsId", String.valueOf(orderListBean.getGoodsId()));
                        map.put("orderId", String.valueOf(orderListBean.getOrderId()));
                        map.put("extensionId", String.valueOf(orderListBean.getExtensionId()));
                        // refuseType mirrors orderType. Only "1" and "2" can reach this branch, so
                        // no other value is sent.
                        if ("1".equals(orderType)) {
                            map.put("refuseType", "1");
                        } else if ("2".equals(orderType)) {
                            map.put("refuseType", "2");
                        }
                        ((OrderPresenter) getPresenter()).refuseOrder(map,true,true);

                        break;
                    case R.id.tv_positive:
                        // In list "1" the positive button edits the price. In list "2" it opens
                        // the payment page with the order's title, label, actual price, time and
                        // id.
                        if ("1".equals(orderType)) {
                            showChangePriceDialog();
                        } else {
                            Intent intent = new Intent(getActivity(), H5Activity.class);
                            intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/orderPayment.html");
                            intent.putExtra("orderTitle", orderListBean.getTitle());
                            intent.putExtra("orderIndustry", orderListBean.getLabelName());
                            intent.putExtra("orderMoney", String.valueOf(orderListBean.getActualPrice()));
                            intent.putExtra("orderTime", orderListBean.getCreateTime());
                            intent.putExtra("orderId", String.valueOf(orderListBean.getOrderId()));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void loadData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(manager);
        adapter = new OrderAdapter(orderItems);
        mrecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderFragment.this.position = position;
                // An unread row (isRead 0) sends its notify id before the detail page opens. The
                // page opens whether or not the row was unread.
                if (((OrderItem) MyOrderFragment.this.adapter.getData().get(position)).order.getIsRead() == 0) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("userNotifyId", String.valueOf(((OrderItem) MyOrderFragment.this.adapter.getData().get(position)).order.getNotifyId()));
                    ((OrderPresenter) getPresenter()).markOrderRead(map,true,true);
                }
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("extensionId", String.valueOf(orderItems.get(position).order.getExtensionId()));
                // Opens the promotion details with isModify set to "0".
                intent.putExtra("isModify", String.valueOf(0));
                intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/promotionDetails.html");
                startActivity(intent);
            }
        });
        loadOrders();
    }

    /**
     * Builds a new dialog on every call. The field keeps only the latest one, so onDestroy and
     * onOrderConfirmed dismiss that one.
     */
    public final void showChangePriceDialog() {
        priceDialog = new ModifyPriceDialog(mActivity);
        ((TextView) priceDialog.findViewById(R.id.vi_title)).setText("修改价格");
        ((TextView) priceDialog.findViewById(R.id.vi_cancel_button)).setText("取消");
        ((TextView) priceDialog.findViewById(R.id.vi_confirm_button)).setText("确认");
        ((TextView) priceDialog.findViewById(R.id.tv_tip)).setText("平台将会抽成20%，请您合理确定价格！");
        priceDialog.show();


        ((TextView) priceDialog.findViewById(R.id.vi_cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.dismiss();
            }
        });

        ((TextView) priceDialog.findViewById(R.id.vi_confirm_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Input is trimmed. Empty input and values of 0 or less stop here with a toast.
                if (TextUtils.isEmpty(((EditText) priceDialog.findViewById(R.id.vi_content)).getText().toString().trim())) {
                    ToastUtils.show("请输入价格");
                } else if (!((EditText) priceDialog.findViewById(R.id.vi_content)).getText().toString().trim().matches("\\d{1,9}")) {
                    // A decimal, or a number too large for an int, is no price within the budget.
                    ToastUtils.show("请输入" + orderItems.get(position).order.getBudget() + "的价格");
                } else {
                    if (Integer.valueOf(((EditText) priceDialog.findViewById(R.id.vi_content)).getText().toString().trim()) <= 0) {
                        ToastUtils.show("不能输入0哦");
                    } else {
                        // The budget is expected as "min - max" with spaces around the dash, and
                        // the range is inclusive: with "100 - 500", 100 and 500 pass, while 99 and
                        // 501 are rejected.
                        String[] split = orderItems.get(position).order.getBudget().split(" - ");
                        int userPrice = Integer.valueOf(((EditText) priceDialog.findViewById(R.id.vi_content)).getText().toString().trim());
                        if (userPrice < Integer.valueOf(split[0]) || userPrice > Integer.valueOf(split[1])) {
                            ToastUtils.show("请输入" + orderItems.get(position).order.getBudget() + "的价格");
                        } else {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("userId", String.valueOf(SpUtils.getValue("userId")));
                            map.put("goodsId", String.valueOf(orderItems.get(position).order.getGoodsId()));
                            // The trimmed text is sent as typed, not the parsed integer, so "0100"
                            // goes out as "0100".
                            map.put("actualPrice", ((EditText) priceDialog.findViewById(R.id.vi_content)).getText().toString().trim());
                            ((OrderPresenter) getPresenter()).confirmOrder(map,true,true);
                        }
                    }
                }


            }
        });
    }

    /**
     * Requests a page of 10. showOrder treats fewer than 10 rows as the last page, so the two
     * sizes must change together.
     */
    public void loadOrders() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", String.valueOf(SpUtils.getValue("userId")));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        map.put("listType", orderType);
        ((OrderPresenter) getPresenter()).loadOrders(map,true,true);

    }

    /**
     * Row wrapper. itemType selects the layout registered in OrderAdapter and is fixed when
     * showOrder adds the row.
     */
    public class OrderItem implements MultiItemEntity {
        public int itemType;
        public OrderBean.DataBean.OrderListBean order;

        public OrderItem(int itemType, OrderBean.DataBean.OrderListBean order) {
            this.itemType = itemType;
            this.order = order;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest event) {
        super.eventBusDispose(event);
        switch (event.path) {
            case "removePayBack": {
                // Only the list for orderType "2" drops the row at position. The other lists
                // ignore this event.
                if ("2".equals(orderType)) {
                    adapter.remove(position);
                }
                break;
            }
        }
    }

    /**
     * Types 1 and 4 use the confirm layout with two buttons, types 2 to 8 use the plain order
     * layout, and types 9 and 10 use the promotion layout with a status icon.
     */
    public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {

        public OrderAdapter(List<OrderItem> data) {
            super(data);
            addItemType(1, R.layout.item_tobeconfirmed);
            addItemType(2, R.layout.item_order);
            addItemType(3, R.layout.item_order);
            addItemType(4, R.layout.item_tobeconfirmed);
            addItemType(5, R.layout.item_order);
            addItemType(6, R.layout.item_order);
            addItemType(7, R.layout.item_order);
            addItemType(8, R.layout.item_order);
            addItemType(9, R.layout.item_orderpromotion);
            addItemType(10, R.layout.item_orderpromotion);
        }

        @Override
        public void convert(BaseViewHolder helper, OrderItem item) {

            // Unread rows get dark text and read rows get grey text. This is set on every bind
            // because holders are reused.
            if (item.order.getIsRead() == 0) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.color010101))
                        .setTextColor(R.id.tv_introduce, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.color1A1D29))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.black));
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.color868686))
                        .setTextColor(R.id.tv_introduce, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.colorb8b8b8))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(MyOrderFragment.this.getContext(), R.color.colorb8b8b8));
            }
            // Types 1 and 2 show the budget. Every other type shows the actual price.
            switch (helper.getItemViewType()) {
                case 1:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getBudget() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime())
                            .setText(R.id.tv_positive, "待确认")
                            .setText(R.id.tv_negative, "拒绝");
                    // Registering these ids is what makes the child listener in initData fire for
                    // these buttons.
                    helper.addOnClickListener(R.id.tv_positive, R.id.tv_negative);
                    break;
                case 2:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getBudget() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 3:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 4:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime())
                            .setText(R.id.tv_positive, "支付")
                            .setText(R.id.tv_negative, "拒绝");
                    helper.addOnClickListener(R.id.tv_positive, R.id.tv_negative);
                    break;
                case 5:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 6:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 7:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 8:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    break;
                case 9:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    // Only statuses 4 and 6 set an icon here.
                    switch (item.order.getStatus()) {
                        case 4: {
                            helper.setImageDrawable(R.id.iv_status, ContextCompat.getDrawable(MyOrderFragment.this.getContext(), R.drawable.icon_invalid_reject));
                            break;
                        }
                        case 6: {
                            helper.setImageDrawable(R.id.iv_status, ContextCompat.getDrawable(MyOrderFragment.this.getContext(), R.drawable.icon_invalid_timedout));
                            break;
                        }
                    }
                    break;
                case 10:
                    helper
                            .setText(R.id.tv_title, item.order.getTitle())
                            .setText(R.id.tv_introduce, Html.fromHtml("<font color=\"#262626\"></font>" + item.order.getLabelName() + "　<font color=\"#057BFF\">" + item.order.getActualPrice() + "元</font>"))
                            .setText(R.id.tv_time, item.order.getCreateTime());
                    switch (item.order.getStatus()) {
                        case 4: {
                            helper.setImageDrawable(R.id.iv_status, ContextCompat.getDrawable(MyOrderFragment.this.getContext(), R.drawable.icon_invalid_reject));
                            break;
                        }
                        case 6: {
                            helper.setImageDrawable(R.id.iv_status, ContextCompat.getDrawable(MyOrderFragment.this.getContext(), R.drawable.icon_invalid_timedout));
                            break;
                        }
                    }

                    break;
            }
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return new OrderPresenter(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog's window is not left open after the fragment is destroyed.
        if(priceDialog!=null){
            priceDialog.dismiss();
        }

    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {


    }

    /**
     * Marks the row at position as read and redraws it, which switches it to grey text in convert.
     */
    @Override
    public void onOrderRead(SimpleBean simpleBean) {
        ((OrderItem) adapter.getData().get(position)).order.setIsRead(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOrderConfirmed(SimpleBean simpleBean) {
        if(priceDialog!=null){
            priceDialog.dismiss();
        }
        // Removes the row at position. If that leaves the list empty, the empty view is shown
        // here, because showOrder sets it only for an empty first page.
        adapter.remove(position);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
        }
    }

    @Override
    public void onOrderRefused(SimpleBean simpleBean) {
        // Same removal and empty-view rule as onOrderConfirmed, without a dialog to close.
        adapter.remove(position);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
        }
    }

    @Override
    public void showOrder(OrderBean orderBean) {
        List<OrderBean.DataBean.OrderListBean> orderListBeen = orderBean.getData().getOrderList();
        // Only the Loading and Refreshing states are finished here. The list is cleared only on
        // Refreshing, so the initial load from loadData appends to whatever orderItems holds.
        switch (msmartrefresh.getState()) {
            case Loading: {
                msmartrefresh.finishLoadMore();
                // An empty later page undoes the increment made before the request.
                if (orderListBeen.size() == 0) {
                    pageNumber--;
                }
                break;
            }
            case Refreshing: {
                msmartrefresh.finishRefresh();
                orderItems.clear();
                break;
            }
        }
        // Fewer than 10 rows means the last page; the 10 matches pageSize in loadOrders.
        if (orderListBeen.size() < 10) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
        // An empty first page shows the empty view.
        if (pageNumber == 1 && orderListBeen.size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }

        // Each list maps server types 1 and 2 to its own pair of view types. For example, in list
        // "1" server type 1 becomes view type 2 and server type 2 becomes view type 1 (the confirm
        // row with buttons). Rows with any other server type are skipped, and an orderType outside
        // "1" to "5" adds nothing.
        switch (orderType) {
            case "1": {
                for (int i = 0; i < orderListBeen.size(); i++) {
                    if (orderListBeen.get(i).getType() == 1) {
                        adapter.addData(new OrderItem(2, orderListBeen.get(i)));
                    } else if (orderListBeen.get(i).getType() == 2) {
                        adapter.addData(new OrderItem(1, orderListBeen.get(i)));
                    }
                }
                break;
            }
            case "2": {
                for (int i = 0; i < orderListBeen.size(); i++) {
                    if (orderListBeen.get(i).getType() == 1) {
                        adapter.addData(new OrderItem(4, orderListBeen.get(i)));
                    } else if (orderListBeen.get(i).getType() == 2) {
                        adapter.addData(new OrderItem(3, orderListBeen.get(i)));
                    }
                }
                break;
            }
            case "3": {
                for (int i = 0; i < orderListBeen.size(); i++) {
                    if (orderListBeen.get(i).getType() == 1) {
                        adapter.addData(new OrderItem(6, orderListBeen.get(i)));
                    } else if (orderListBeen.get(i).getType() == 2) {
                        adapter.addData(new OrderItem(5, orderListBeen.get(i)));
                    }
                }
                break;
            }
            case "4": {
                for (int i = 0; i < orderListBeen.size(); i++) {
                    if (orderListBeen.get(i).getType() == 1) {
                        adapter.addData(new OrderItem(8, orderListBeen.get(i)));
                    } else if (orderListBeen.get(i).getType() == 2) {
                        adapter.addData(new OrderItem(7, orderListBeen.get(i)));
                    }
                }
                break;
            }
            case "5": {
                for (int i = 0; i < orderListBeen.size(); i++) {
                    if (orderListBeen.get(i).getType() == 1) {
                        adapter.addData(new OrderItem(10, orderListBeen.get(i)));
                    } else if (orderListBeen.get(i).getType() == 2) {
                        adapter.addData(new OrderItem(9, orderListBeen.get(i)));
                    }
                }
                break;
            }
        }

    }

    public MyOrderFragment() {
        new Handler() {
            @SuppressWarnings("unused")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        String resultStatus = null;
                        Map<String, String> payResult = (Map<String, String>) msg.obj;
                        if (payResult != null) {
                            for (String key : payResult.keySet()) {
                                if (TextUtils.equals(key, "resultStatus")) {
                                    resultStatus = payResult.get(key);
                                } else if (TextUtils.equals(key, "result")) {
                                    String resultInfo = payResult.get(key);
                                } else if (TextUtils.equals(key, "memo")) {
                                    String memo = payResult.get(key);
                                }
                            }
                        }
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.show("支付成功");
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

}
