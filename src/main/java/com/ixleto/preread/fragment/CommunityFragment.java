/*
 * Drives the community screen, a vertical list of three fixed rows: two horizontal community
 * strips and one nested feed of image posts, all filled from one presenter response. initData
 * builds the adapters, wires the listeners and starts loadData. The presenter answers through
 * onCommunity, which turns the response into the lists the nested adapters were built on and then
 * notifies each adapter. A pull-to-refresh, or a "reLoadCommunity" event that triggers one,
 * reloads the data; a response that arrives while the layout is still refreshing replaces the
 * lists instead of appending to them. Taps on the strips, the headers and the create dialog open
 * other activities.
 */
package com.ixleto.preread.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.CommunityDetailsActivity;
import com.ixleto.preread.activity.CreateGroupActivity;
import com.ixleto.preread.activity.FindCommunityActivity;
import com.ixleto.preread.activity.MyCommunityActivity;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.CommunityBean;
import com.ixleto.preread.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.widget.ImageData;
import com.sunfusheng.widget.NineImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.contract.CommunityPresenterBase;
import app.contract.CommunityView;
import app.presenter.CommunityPresenter2;
import app.ui.click.CommunityItemClickListener;
import app.ui.dialog.CreateCommunityDialog;
import app.util.NavRequest;
import app.util.TimeAgo;

import common.params.ParamsUtil;
import common.util.DensityUtil;
import common.util.SpUtils;

import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.GlideRequest;
import com.sunfusheng.widget.GridLayoutHelper;
import com.sunfusheng.util.Utils;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment<CommunityView, CommunityPresenterBase> implements CommunityView{

    /**
     * Views from R.layout.fragment_community, assigned by CommunityFragment_ViewBinding and set
     * back to null when it unbinds.
     */
    public View     fakeStatusBarView;
    public LinearLayout   llStatus;
    public ImageView      ivFind;
    public TextView       tvHeadtitle;
    public ImageView      ivCreate;
    public RelativeLayout rvHead;
    public RecyclerView   ryCommunity;
    public SmartRefreshLayout smCommunity;
    /**
     * Adapters for the two horizontal strips; each one is attached to a nested RecyclerView when
     * row 0 or row 1 of multiAdapter binds.
     */
    public HotCommunityAdapter hotAdapter;
    public MyCommunityAdapter  myCommunityAdapter;
    /**
     * Create-community dialog; its close and create buttons are wired in initData, and onDestroy
     * dismisses it.
     */
    public CreateCommunityDialog   dialog;
    //九宫格数据
    public NineImageAdapter nineImageAdapter;
    /**
     * Outer adapter of ryCommunity; its rows come from itemList.
     */
    public MultiDelegateAdapter multiAdapter;
    /**
     * One entry per outer row, built in initData as type 1, type 1, type 2, so rows 0 and 1 are
     * the strips and row 2 is the image feed.
     */
    public List<MultiItem> itemList=new ArrayList<>();
    /**
     * Backing lists that hotAdapter and myCommunityAdapter are built on. onCommunity clears and
     * fills them in place and never reassigns them, so each list and its adapter keep sharing one
     * object.
     */
    public List<CommunityBean.DataBean.CommunityListBean> communityList=new ArrayList<>();
    public List<CommunityBean.DataBean.MyCommunityListBean> myCommunityList=new ArrayList<>();
    /**
     * Row marker for multiAdapter; type picks the registered layout, 1 or 2.
     */
    public  class MultiItem {
        public int type;
    }
    private List<RecyclerView.ItemDecoration> decorations=new ArrayList<>();
    private RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(10));


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
    /**
     * Starts at 0 and goes up by one on every pull-to-refresh.
     */
    public int pageIndex=0;

    /**
     * The adapters are created over the shared lists before any RecyclerView uses them, and
     * ryCommunity gets its layout manager before its adapter. Load-more is turned off, so a
     * refresh is the only way to reload.
     */
    @Override
    public void initData() {
        tvHeadtitle.setText("社区");
        smCommunity.setEnableLoadMore(false);
        if(dialog==null){
            dialog=new CreateCommunityDialog(hostContext);
        }
        loadData();
        hotAdapter=new HotCommunityAdapter(R.layout.item_community_activityitem,communityList);
        myCommunityAdapter=new MyCommunityAdapter(R.layout.item_community_activityitem,myCommunityList);
        // Inflated with a null parent, so the root layout params from the XML are not applied. The
        // view reuses the strip item layout as a fixed "发现社区" tile.
        View headerView=LayoutInflater.from(hostContext).inflate(R.layout.item_community_activityitem,null);
        ((TextView)headerView.findViewById(R.id.tv_name)).setText("发现社区");
        ((ImageView)headerView.findViewById(R.id.iv_logo)).setImageDrawable(ContextCompat.getDrawable(hostContext,R.mipmap.icon_logo));
        // Added at header index 0 with orientation 0, the value of LinearLayout.HORIZONTAL, so the
        // tile leads the strip. BaseQuickAdapter subtracts the header count from click positions,
        // which keeps the item-click lookup below aligned with myCommunityList.
        myCommunityAdapter.addHeaderView(headerView,0,0);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FindCommunityActivity.class));
            }
        });
        MultiItem item1=new MultiItem();
        MultiItem item2=new MultiItem();
        item1.type=1;item2.type=1;
        itemList.add(item1);itemList.add(item2);
        MultiItem item=new MultiItem();
        item.type=2;
        itemList.add(item);
       multiAdapter=new MultiDelegateAdapter(itemList);
        // Child clicks reach this listener only for views registered with addOnClickListener in
        // convertByType. The action is chosen by the label text that convertByType set: "查看更多" on
        // row 0 opens FindCommunityActivity and "管理" on row 1 opens MyCommunityActivity. Any other
        // label matches no case and does nothing.
        ryCommunity.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              if(view.getId()==R.id.tv_features){
                  switch (((TextView)view).getText().toString()){
                      case "查看更多":
                          startActivity(new Intent(getActivity(), FindCommunityActivity.class));
                          break;
                      case "管理":
                          startActivity(new Intent(getActivity(), MyCommunityActivity.class));
                          break;
                  }
              }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(hostContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryCommunity.setLayoutManager(manager);

        ryCommunity.setAdapter(multiAdapter);
        // hide, not dismiss, so onViewClicked can show the same dialog again; onDestroy is what
        // dismisses it.
        dialog.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hide();
            }
        });
        dialog.findViewById(R.id.view_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hide();
               startActivity(new Intent(getActivity(),CreateGroupActivity.class));
            }
        });
        // Raises pageIndex and reloads. If the response arrives while the layout is still
        // refreshing, onCommunity replaces the lists and ends the refresh.
        smCommunity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();

            }
        });
        // position indexes the adapter's data list, which is communityList; the id goes out as a
        // String extra named "communityId".
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),CommunityDetailsActivity.class);
                intent.putExtra("communityId",String.valueOf(((CommunityBean.DataBean.CommunityListBean)adapter.getData().get(position)).getCommunityId()));
                startActivity(intent);

            }
        });
        // Same lookup over myCommunityList. The header tile has its own listener and is not
        // counted in position.
        myCommunityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),CommunityDetailsActivity.class);
                intent.putExtra("communityId",String.valueOf(((CommunityBean.DataBean.MyCommunityListBean)adapter.getData().get(position)).getCommunityId()));
                startActivity(intent);
            }
        });

    }
    /**
     * One feed entry, flattened from a community dynamic in onCommunity and bound by
     * NineImageAdapter; images holds one ImageData per picture.
     */
    public class ImageModel implements Serializable {
        public long dynamicId;
        public int type;//0是有id的 1表示官方（无id）
        public String imgPath;//图片路径
        public String title;//话题
        public int replyCount;
        public String createTime;
        public String communityName;
        public String communityImg;
        public List<ImageData> images;

        public ImageModel(long dynamicId,String createTime, String title, String communityName, String communityImg,  String imgPath, int replyCount,int type, List<ImageData> images) {
            this.dynamicId = dynamicId;
            this.createTime = createTime;
            this.title = title;
            this.imgPath =imgPath;
            this.communityName=communityName;
            this.communityImg=communityImg;
            this.replyCount=replyCount;
            this.type = type;
            this.images = images;
        }

    }
    public List<ImageModel> imageModels=new ArrayList<>();
    @Override
    public void onCommunity(CommunityBean communityBean) {
        //刷新 就是从第一页来了
        if(smCommunity.getState()==RefreshState.Refreshing){
            communityList.clear();
            myCommunityList.clear();
            imageModels.clear();
            smCommunity.finishRefresh();
        }
        // A null dynamic list adds no feed entries, and a null picture list gives an entry with an
        // empty images list.
        if (communityBean.getData().getCommunityDynamicList() != null) {
            //加工数据格式
            for (int i = 0; i < communityBean.getData().getCommunityDynamicList().size(); i++) {
                List<ImageData> imgs = new ArrayList<>();
                if (communityBean.getData().getCommunityDynamicList().get(i).getPictures() != null) {
                    for (int j = 0; j < communityBean.getData().getCommunityDynamicList().get(i).getPictures().size(); j++) {
                        ImageData data = new ImageData(communityBean.getData().getCommunityDynamicList().get(i).getPictures().get(j));
                        // A lone picture gets a fixed 295 by 205 size, so calculateGridSize scales
                        // it by that aspect ratio. When there are two or more pictures, realWidth
                        // and realHeight are not set here.
                        if (communityBean.getData().getCommunityDynamicList().get(i).getPictures().size() == 1) {
                            data.realHeight = 205;
                            data.realWidth = 295;
                        }
                        imgs.add(data);
                    }
                }
                this.imageModels.add( new ImageModel(communityBean.getData().getCommunityDynamicList().get(i).getDynamicId(),communityBean.getData().getCommunityDynamicList().get(i).getCreateTime(),communityBean.getData().getCommunityDynamicList().get(i).getTitle(),communityBean.getData().getCommunityDynamicList().get(i).getCommunityName(),communityBean.getData().getCommunityDynamicList().get(i).getCommunityImg(),communityBean.getData().getCommunityDynamicList().get(i).getImgPath(),communityBean.getData().getCommunityDynamicList().get(i).getReplyCount(),communityBean.getData().getCommunityDynamicList().get(i).getType(),imgs));
            }
        }
        communityList.addAll((communityBean.getData().getCommunityList()));
        // A missing my-community list leaves myCommunityList as it was, which is empty after a
        // refresh.
        if(communityBean.getData().getMyCommunityList()!=null) {
            myCommunityList.addAll(communityBean.getData().getMyCommunityList());
        }
        // Each nested list has its own adapter, so each must be notified. nineImageAdapter exists
        // only after row 2 has been bound; until then that row takes imageModels when it binds.
        hotAdapter.notifyDataSetChanged();
        myCommunityAdapter.notifyDataSetChanged();
        if (nineImageAdapter != null) {
            nineImageAdapter.notifyDataSetChanged();
        }
        multiAdapter.notifyDataSetChanged();
    }
    /**
     * Strip item for a hot community: the name, plus the logo center-cropped and given 10 px
     * rounded corners.
     */
    public class HotCommunityAdapter extends BaseQuickAdapter<CommunityBean.DataBean.CommunityListBean, BaseViewHolder> {
        public HotCommunityAdapter(int layoutResId, @Nullable List<CommunityBean.DataBean.CommunityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CommunityBean.DataBean.CommunityListBean item) {
            helper.setText(R.id.tv_name,item.getCommunityName());
            // Transforms run in the order given, so the corners are rounded on the already cropped
            // image.
            GlideRequest<Drawable> request = GlideApp.with(mContext).load(item.getCommunityImg());
            request.transforms(new CenterCrop(), new RoundedCorners(10));
            request.into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
    /**
     * Same binding as HotCommunityAdapter, for the user's own communities; the header tile is
     * bound separately in initData.
     */
    public class MyCommunityAdapter extends BaseQuickAdapter<CommunityBean.DataBean.MyCommunityListBean,BaseViewHolder> {
        public MyCommunityAdapter(int layoutResId, @Nullable List<CommunityBean.DataBean.MyCommunityListBean> data) {
            super(layoutResId, data);
        }
        @Override
        public void convert(BaseViewHolder helper, CommunityBean.DataBean.MyCommunityListBean item) {
            helper.setText(R.id.tv_name,item.getCommunityName());
            GlideRequest<Drawable> request = GlideApp.with(mContext).load(item.getCommunityImg());
            request.transforms(new CenterCrop(), new RoundedCorners(10));
            request.into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
    /**
     * Binds feed entries in row 2's nested list. The cell sizes are computed once per adapter,
     * from the window width.
     */
    public class NineImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
        public int spacing;
        public int singleMaxWidth;
        public int singleMaxHeight;

        public int itemWidth;
        public int itemHeight;

        public int minWidth;
        public int minHeight;
        public NineImageAdapter(int layoutResId, Context context, @Nullable List<ImageModel> data) {
            super(layoutResId, data);
            // Example, where dp2px(3) is 9 and dp2px(16) is 48 on a 1080 px window: singleMaxWidth
            // = (1080 - 96) * 3 / 4 = 738, and itemWidth = (738 - 27) / 3 = 237, which is also the
            // minimum single-image side.
            spacing = Utils.dp2px(context, 3);
            singleMaxWidth = singleMaxHeight = (Utils.getWindowWidth(context) - Utils.dp2px(context, 16) * 2) * 3 / 4;
            itemWidth = itemHeight = (singleMaxWidth - spacing * 3) / 3;
            minWidth = minHeight = itemWidth;//高等于宽。
        }

        /**
         * Type 0 is a community post, with the header, time and reply count shown. Any other type
         * is an official ad, with the ad badge and no comment icon. setGone(id, visible) shows the
         * view when visible is true and removes it when false.
         */
        @Override
        public void convert(BaseViewHolder helper, ImageModel item) {
            //0是有id的 1表示官方（无id）
            if (item.type == 0) {
                helper.setGone(R.id.iv_community_ads,false).setGone(R.id.iv_comment,true).setGone(R.id.tv_community_details,false);
                helper.setText(R.id.desc, item.title).setText(R.id.tv_community_name,item.communityName).setText(R.id.tv_community_createtime,TimeAgo.formatTimeAgo(item.createTime)).setText(R.id.tv_community_commentcount,String.valueOf(item.replyCount));
                GlideApp.with(mContext).load(item.communityImg).into((ImageView) helper.getView(R.id.iv_community_headimg));
                NineImageView multiImageView = helper.getView(R.id.multiImageView);
                multiImageView.loadGif(false).enableRoundCorner(true).setRoundCornerRadius(0).setData(item.images, calculateGridSize(item.images));
            } else {//官方广告，无评论
                helper.setText(R.id.desc,item.title);
                helper.setGone(R.id.iv_community_ads,true).setGone(R.id.iv_comment,false).setGone(R.id.tv_community_details,false);
                NineImageView multiImageView = helper.getView(R.id.multiImageView);
                multiImageView.loadGif(false).enableRoundCorner(true).setRoundCornerRadius(0).setData(item.images, calculateGridSize(item.images));
            }
        }
        /**
         * 计算九宫格显示区域大小
         */
        public final GridLayoutHelper calculateGridSize(List<ImageData> imageList) {
            int length = Utils.getSize(imageList);
            // Single image: the longer side is clamped between the minimum and singleMaxWidth (or
            // singleMaxHeight), and the other side follows the aspect ratio but never drops below
            // the minimum. With 295 by 205 and the numbers above, width stays 295 and 295 / 1.439
            // is about 205, which is raised to 237, giving 295 by 237.
            if (length == 1) {
                int width = imageList.get(0).realWidth;
                int height = imageList.get(0).realHeight;

                if (width > 0 && height > 0) {
                    float whScale = width * 1.0f / height;
                    if (width > height) {
                        width = Math.max(minWidth, Math.min(width, singleMaxWidth));
                        height = Math.max(minHeight, (int) (width / whScale));
                    } else {
                        height = Math.max(minHeight, Math.min(height, singleMaxHeight));
                        width = Math.max(minWidth, (int) (height * whScale));
                    }
                } else {
                    width = itemWidth;
                    height = itemHeight;
                }
                return new GridLayoutHelper(length, width, height, spacing);
            } else {
                // Several images: counts 2 and 3 pass through unchanged; larger counts become
                // ceil(sqrt(n)), so 4 gives 2 and 5 to 9 give 3. Ten or more would give 4 or more
                // and are clamped to 3.
                if (length > 3) {
                    length = (int) Math.ceil(Math.sqrt(length));
                }
                if (length > 3) {
                    length = 3;
                }
                return new GridLayoutHelper(length, itemWidth, itemHeight, spacing);
            }
        }

    }
    /**
     * Outer adapter of ryCommunity: binds each row by its MultiItem type and sets up the nested
     * RecyclerViews inside the rows.
     */
    public class MultiDelegateAdapter extends BaseQuickAdapter {
        public CommunityFragment communityFragment = CommunityFragment.this;
        public MultiDelegateAdapter(@Nullable List<MultiItem> data) {
            super(data);
            // 第一步，注册 通过实现一个 MultiTypeDelegate
            setMultiTypeDelegate(new MultiTypeDelegate<MultiItem>() {
                @Override
                public int getItemType(MultiItem item) {
                    //根据你的实体类来判断布局类型
                    return item.type;
                }
            });
            // 第二步，绑定 item type 通过getMultiTypeDelegate()得到绑定的MultiTypeDelegate，然后注册相应的布局。
            getMultiTypeDelegate()
                    .registerItemType(1, R.layout.item_community_activty)
                    .registerItemType(2, R.layout.item_community_nineimage);
        }
        /**
         * The item itself is not read; everything is decided from the holder's view type and
         * position.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            MultiItem item = (MultiItem) o;
           convertByType(baseViewHolder);

        }

        public void convertByType(BaseViewHolder helper){
            //按布局类型绑定数据
            int viewType = helper.getItemViewType();
            switch (viewType) {
                case 1:
                    // Rows of type 1 are told apart by layout position, which follows itemList
                    // order: 0 is the hot strip and 1 is the user's own.
                    int pos=helper.getLayoutPosition();
                    switch (pos){
                        case 0:
                            // A holder is set up when its nested list does not show this section
                            // yet (a new holder, or one that showed the other section); a rebind
                            // of the same holder keeps it, with its one spacing decoration.
                            if(((RecyclerView)helper.getView(R.id.ry_list)).getAdapter()!=hotAdapter) {
                                helper.setText(R.id.tv_type, "热门社区、活动").setText(R.id.tv_features, "查看更多");
                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ((RecyclerView)helper.getView(R.id.ry_list)).setLayoutManager(manager);
                              ((RecyclerView)helper.getView(R.id.ry_list)).setAdapter(hotAdapter);
                                // The decoration is added only when the list has none, so a holder
                                // that switches sections does not stack spacing.
                                if (((RecyclerView)helper.getView(R.id.ry_list)).getItemDecorationCount() == 0)
                                ((RecyclerView)helper.getView(R.id.ry_list)).addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10),0));
                                // Registers tv_features for the child-click listener set on
                                // ryCommunity in initData.
                                helper.addOnClickListener(R.id.tv_features);
                            }
                            break;
                        case 1:
                            if(((RecyclerView)helper.getView(R.id.ry_list)).getAdapter()!=myCommunityAdapter) {
                                helper.setText(R.id.tv_type, "我的社区").setText(R.id.tv_features, "管理");
                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ((RecyclerView)helper.getView(R.id.ry_list)).setLayoutManager(manager);
                                ((RecyclerView)helper.getView(R.id.ry_list)).setAdapter(myCommunityAdapter);
                                if (((RecyclerView)helper.getView(R.id.ry_list)).getItemDecorationCount() == 0)
                                ((RecyclerView)helper.getView(R.id.ry_list)).addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10),0));
                                helper.addOnClickListener(R.id.tv_features);
                            }
                            break;
                    }
                    break;
                case 2:
                        //九宫格列表的适配器只在首次绑定时创建 (per holder: a new holder's list has none)
                        if (((RecyclerView)helper.getView(R.id.ry_list)).getAdapter() == null) {
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            ((RecyclerView)helper.getView(R.id.ry_list)).setLayoutManager(manager);
                            nineImageAdapter =new NineImageAdapter(R.layout.item_nine_images, getContext(),imageModels);
                            ((RecyclerView)helper.getView(R.id.ry_list)).setAdapter(nineImageAdapter);
                        }
                       // Set on every bind, replacing the previous listener; the listener is given
                       // this outer adapter.
                       nineImageAdapter.setOnItemClickListener(new CommunityItemClickListener(this));
                     // The "社区讨论" title is shown only when the stored isLogin flag is true. The
                     // check runs on each bind, so a login change shows up only after the row is
                     // rebound.
                     if(SpUtils.getBoolean("isLogin")){
                         helper.setGone(R.id.tv_type,true);
                         helper.setText(R.id.tv_type,"社区讨论");
                     }else {
                         helper.setGone(R.id.tv_type,false);
                     }

                default:
                    break;
            }

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public CommunityPresenterBase createPresenter() {
        return new CommunityPresenter2(hostContext);
    }

    /**
     * This fragment implements CommunityView, so presenter callbacks such as onCommunity arrive
     * here.
     */
    @Override
    public CommunityView createView() {
        return this;
    }
    /**
     * Builds the request parameters: ParamsUtil adds a userId entry only when the stored isLogin
     * flag is true. The presenter is then asked to load, with both flags set to true.
     */
    public void loadData(){
        HashMap<String,String> map=new HashMap<>();
        if(SpUtils.getBoolean("isLogin")){
            ParamsUtil.putParam("userId",map,"userId");
        }
      getPresenter().loadCommunity(map,true,true);
    }
    /**
     * A request with path "reLoadCommunity" starts a programmatic refresh, which runs the refresh
     * listener set in initData; every request also goes to the base class first.
     */
    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        if ("reLoadCommunity".equals(navRequest.path)) {
           smCommunity.autoRefresh();
        }

    }

    /**
     * Dismisses the dialog that the close and create buttons only hid, so its window goes away
     * with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * Streams composed with this transformer end when the fragment emits DESTROY.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
    /**
     * Called by the binding's click listeners for iv_find and iv_create; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find:
                startActivity(new Intent(getActivity(),FindCommunityActivity.class));
                break;
            case R.id.iv_create:
                // Builds the dialog only if initData has not already made it.
                if(dialog==null){
                    dialog=new CreateCommunityDialog(hostContext);
                }
             dialog.show();
                break;
        }
    }
}
