/*
 * Shows a two-column grid of vouchers under a banner carousel header, loaded page by page through
 * the presenter. initData builds the grid and adapter, attaches the header, opens H5Activity with
 * the tapped voucher's id, and wires pull-to-refresh and load-more, which set the shared page
 * counter before calling loadVouchers. showTokenStore finishes the pending refresh or load-more,
 * clears both lists on refresh, steps page back after an empty load-more, fills the carousel when
 * page is 1 and no banners are held, appends vouchers, and ends load-more when a page is short.
 * The view fields and header clicks are set up by the companion binding class.
 */
package com.ixleto.preread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.TokenStoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhouwei.mzbanner.MZBannerView;

import app.contract.TokenStorePresenter;
import app.contract.TokenStoreView;
import app.presenter.TokenPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城
 */

public class TokenStoreActivity extends BaseActivity<TokenStoreView, TokenStorePresenter> implements TokenStoreView {

    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryTokenstore;
    public SmartRefreshLayout smTokenstore;
    public VoucherAdapter adapter;
    public ArrayList<TokenStoreBean.DataBean.VouchersListBean> vouchers;
    public View headerView;
    public MZBannerView bannerView;
    /**
     * Banners shown by the carousel; a refresh clears this list so the next page-1 response can
     * refill it.
     */
    public ArrayList<TokenStoreBean.DataBean.BannerListBean> bannerList=new ArrayList<>();
    /**
     * One-based page sent as pageNumber: load-more raises it, refresh resets it to 1, and an empty
     * load-more lowers it again.
     */
    public int page=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tokenstore;
    }

    @Override
    public TokenStorePresenter createPresenter() {
        return new TokenPresenter(this);
    }

    @Override
    public TokenStoreView createView() {
        return this;
    }

    /**
     * Streams composed with this transformer stop when the activity reaches DESTROY, so replies do
     * not reach a destroyed screen.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("积分商城");
        tvHeadfinish.setText("兑换记录");
        vouchers = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(TokenStoreActivity.this, 2);
        ryTokenstore.setLayoutManager(layoutManager);


        adapter = new VoucherAdapter(R.layout.item_token, vouchers);
        // The banner layout is inflated without a parent and added as the adapter header, so the
        // carousel scrolls with the grid; bannerView is found inside it for showTokenStore and the
        // pause and resume hooks.
        headerView= LayoutInflater.from(this).inflate(R.layout.tokenstorebanner,null);
        bannerView=(MZBannerView) headerView.findViewById(R.id.banner_normal);
        adapter.addHeaderView(headerView);
        ryTokenstore.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TokenStoreActivity.this, H5Activity.class);
                intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/commodityDetails.html");
                // The clicked voucher's id goes along as a string extra, together with the page to
                // open and a type of "0".
                intent.putExtra("vouchersId",String.valueOf(((TokenStoreBean.DataBean.VouchersListBean) adapter.getData().get(position)).getVouchersId()));
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });

        smTokenstore.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // page is raised before the request so loadVouchers asks for the next page;
                // showTokenStore undoes this if that page comes back empty.
                page++;
                loadVouchers();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; the old vouchers and banners are cleared only when
                // the reply arrives, in showTokenStore.
                page=1;
                loadVouchers();
            }
        });

        loadVouchers();

    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerView is assigned only in initData, so the check skips the carousel while it is
        // still null.
        if(bannerView!=null){
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(bannerView!=null){
            bannerView.start();
        }
    }

    /**
     * Receives the back and header-right clicks attached by the binding class: back closes the
     * screen, the right text opens RedemptionRecordActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_headfinish:
                Intent intent = new Intent(TokenStoreActivity.this, RedemptionRecordActivity.class);
                startActivity(intent);
                break;

        }
    }

    /***
     *  请求数据
     */
    public void  loadVouchers(){
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(page));
        // pageSize is fixed at 10, the same count showTokenStore compares a page against to decide
        // there is no more data.
        map.put("pageSize", "10");
        getPresenter().requestTokenStore(map,true,true);
    }

    @Override
    public void showTokenStore(TokenStoreBean tokenStoreBean) {

        // The refresh layout's state tells which request this reply answers; any state other than
        // the two commented cases falls through, leaving the lists and the layout as they are.
        switch (smTokenstore.getState().ordinal()) {
            case 11: // 正在刷新
                smTokenstore.finishRefresh();
                // Old items are dropped before the new page is appended, so a refresh replaces the
                // grid rather than duplicating it.
                vouchers.clear();
                bannerList.clear();
                break;
            case 12: // 正在加载更多
                smTokenstore.finishLoadMore();
                if(tokenStoreBean.getData().getVouchersList()!=null&&tokenStoreBean.getData().getVouchersList().size()==0){
                    // An empty next page undoes the increment from onLoadMore: if page 3 comes
                    // back empty, page returns to 2, so the next pull asks for page 3 again.
                    page--;
                }
                break;
        }
        // Banners are only taken from a response while page is 1 and none are shown (an empty
        // later page steps page back to 1).
        if(page==1&&bannerList.isEmpty()){
            bannerList.addAll(tokenStoreBean.getData().getBannerList());
            //轮播图的加载
            bannerView.setPages(bannerList, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
            bannerView.start();
        }
        // addData appends to the same vouchers list, so pages accumulate: after pages 1 and 2 of
        // 10 items each the grid holds 20.
        adapter.addData(tokenStoreBean.getData().getVouchersList());


        if (page == 1) {
            // An empty first page shows the empty layout and stops further load-more.
            if (tokenStoreBean.getData().getVouchersList().size() == 0) {
                adapter.setEmptyView(R.layout.emptyview, ryTokenstore);
                smTokenstore.finishLoadMoreWithNoMoreData();
            }
        }

        // A page shorter than pageSize is taken as the last one: with 10 per page, a reply of 7
        // vouchers ends load-more, while a full 10 keeps it on.
        if (tokenStoreBean.getData().getVouchersList().size() < 10&&tokenStoreBean.getData().getVouchersList().size()>=0) {
            smTokenstore.finishLoadMoreWithNoMoreData();
        }


        adapter.notifyDataSetChanged();

    }


    public class VoucherAdapter extends BaseQuickAdapter<TokenStoreBean.DataBean.VouchersListBean, BaseViewHolder> {
        public VoucherAdapter(int itemLayout, @Nullable List<TokenStoreBean.DataBean.VouchersListBean> dataList) {
            super(itemLayout, dataList);
        }

        @Override
        public void convert(BaseViewHolder holder, TokenStoreBean.DataBean.VouchersListBean voucher) {
            holder.setText(R.id.tv_goodsname, voucher.getVouchersName()).
                    setText(R.id.tv_needscore, voucher.getPrice() + "积分");



            com.sunfusheng.progress.GlideRequest<android.graphics.drawable.Drawable> request = com.sunfusheng.progress.GlideApp.with((Context) mContext).load(voucher.getVouchersImg());
            // 设置加载选项
            request = request.centerCrop();
            request.into((ImageView) holder.getView(R.id.iv_voucher));
            // A positive vouchersNumber gives the enabled background and its label; zero or below
            // switches to the disabled background and the other label.
            if (voucher.getVouchersNumber() > 0) {
                holder.getView(R.id.tv_exchange).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exchange));
                holder.setText(R.id.tv_exchange, "立即兑换");
            } else {
                holder.getView(R.id.tv_exchange).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_cannotexchange));
                holder.setText(R.id.tv_exchange, "已兑换");

            }
        }

    }
    //自定义轮播图
    public class BannerHolder implements MZViewHolder {
        /**
         * Set in createView and reused by onBind, so onBind depends on createView having run on
         * the same holder.
         */
        public ImageView imageView;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_storebanner, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, Object data) {
            // Carousel data arrives as Object and is cast back to BannerListBean, the type stored
            // in bannerList.
            TokenStoreBean.DataBean.BannerListBean item = (TokenStoreBean.DataBean.BannerListBean) data;
            com.bumptech.glide.Glide.with(context).load(item.getBannerImg()).into(imageView);
        }
    }


}
