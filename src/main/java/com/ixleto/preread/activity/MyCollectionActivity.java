/*
 * Shows the user's collected news as a paged list with swipe-to-remove and an edit mode for
 * deleting many rows at once. initData sets up the RecyclerView and requests page 1. The
 * presenter's answers come back through showMyCollection, onBatchDeleted and onCollectionRemoved.
 * setItems with add false stores collectionList itself, not a copy, so after the first page
 * arrives the activity and the adapter change one shared list. Selection lives on each row bean
 * (isSelect) and is counted in selectedCount, which the select-all label, the delete icon and the
 * delete button follow. Edit mode is switched only through onViewClicked on tv_headfinish.
 */
package com.ixleto.preread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.MyCollectionBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import common.util.DensityUtil;
import common.params.ParamsUtil;
import app.contract.MyCollectionPresenter;
import app.contract.MyCollectionView;
import app.presenter.CollectionPresenter;
import app.util.Stats;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own MyCollectionView: createView returns this, so the CollectionPresenter built in
 * createPresenter reports its results to the callbacks in this class.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionView, MyCollectionPresenter> implements MyCollectionView {
    /**
     * The view fields from here to llEmptyView are filled by MyCollectionActivity_ViewBinding and
     * set back to null by its unbind.
     */
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryCollection;
    public SmartRefreshLayout msmartrefresh;
    public ImageView ivDeleteall;
    public TextView tvSeletedstatus;
    public LinearLayout llDelete;
    public LinearLayout mLlMycollectionBottomDialog;
    public LinearLayout llSelectedall;
    public LinearLayout llEmptyView;

    /**
     * One-based page sent by loadCollections. A refresh resets it to 1, a load-more adds one, and
     * showMyCollection takes that step back when a load-more page comes back empty.
     */
    public int pageNumber = 1;
    /**
     * Every row loaded so far. It is cleared when a refresh answer arrives, and it becomes the
     * adapter's items once showMyCollection calls setItems.
     */
    public ArrayList<MyCollectionBean.DataBean.CollectionNewsListBean> collectionList;
    /**
     * Rows sent for multi-delete; onBatchDeleted drops them from the list once the server
     * answers.
     */
    public ArrayList<MyCollectionBean.DataBean.CollectionNewsListBean> deletedList;

    /**
     * Ids of the rows in deletedList, in the same last-to-first order. Its toString without the
     * brackets is sent as newsIds.
     */
    public ArrayList<Long> selectedNewsIds = new ArrayList<>();
    public RecyclerViewAdapter adapter;

    /**
     * 0 for normal and 1 for editing. It is flipped in onViewClicked and copied into the adapter,
     * which uses it to show or hide each row's delete marker.
     */
    public int editMode = 0;

    /**
     * Tells the select-all toggle which way to go next. It also becomes true when single taps
     * bring selectedCount up to the row count.
     */
    public boolean allSelected = false;

    /**
     * Set together with editMode. The adapter reads it to lock swiping and to make a row tap
     * toggle selection instead of opening the article.
     */
    public boolean editing = false;

    /**
     * Number of rows whose select flag is set; updateDeleteButton enables llDelete only when it is
     * not 0.
     */
    public int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    public MyCollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public MyCollectionView createView() {
        return this;
    }

    /**
     * Builds a vertical list in the swipe library's Single mode, so only one row can be swiped
     * open at a time, with 10 dp spacing between rows. It then asks for page 1.
     */
    @Override
    public void initData() {
        tvHeadtitle.setText("我的收藏");
        collectionList = new ArrayList<>();
        deletedList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryCollection.setLayoutManager(manager);

        adapter = new RecyclerViewAdapter(this);
        adapter.setMode(Attributes.Mode.Single);

        ryCollection.setAdapter(adapter);


        ryCollection.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(10f)));

        //做好初次请求
        loadCollections();
    }

    @Override
    public void initEvents() {

        // 刷新和加载
        msmartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (adapter != null) {
                    adapter.mItemManger.closeAllItems();
                }
                pageNumber = 1;
                loadCollections();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request goes out; an empty answer makes showMyCollection
                // decrement it again, so the same page is asked for next time.
                pageNumber++;
                loadCollections();
            }
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams composed with this transformer end when the activity reaches DESTROY, so no
        // answer is handled after the screen is gone.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showMyCollection(MyCollectionBean myCollectionBean) {
        List<MyCollectionBean.DataBean.CollectionNewsListBean> collectionNewsListBeans = myCollectionBean.getData().getCollectionNewsList();


        // The refresh layout's state tells which request this answer belongs to: Refreshing
        // replaces the rows and Loading appends them. Example: page 3 comes back with 0 rows while
        // Loading, so pageNumber drops back to 2 and the next load-more asks for page 3 again.
        switch (msmartrefresh.getState()) {
            case Refreshing:
                msmartrefresh.finishRefresh();
                collectionList.clear();
                break;
            case Loading:
                msmartrefresh.finishLoadMore();
                if (collectionNewsListBeans.size() == 0) {
                    pageNumber--;
                }
                break;
        }
        ryCollection.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
        // Only an empty first page shows the empty view; an empty later page keeps the rows
        // already shown (it steps pageNumber back, to 1 after page 2).
        if (pageNumber == 1 && collectionNewsListBeans.size() == 0 && collectionList.isEmpty()) {
            ryCollection.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }

        // The new rows are appended and the same list is handed to the adapter, which then redraws
        // every row.
        collectionList.addAll(collectionNewsListBeans);
        adapter.setItems(collectionList, false);


        // A page shorter than the pageSize of 10 is taken as the last one, so load-more is
        // switched off. A page of exactly 10 rows leaves it on.
        if (collectionNewsListBeans.size() < 10 && collectionNewsListBeans.size() >= 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Once setItems has run, adapter items and collectionList are the same list, so removeAll
     * shrinks collectionList too. The emptiness check below relies on that.
     */
    @Override
    public void onBatchDeleted(SimpleBean simpleBean) {
        adapter.getItems().removeAll(deletedList);
        selectedCount = 0;
        // The selected rows are gone, so the count returns to 0 and the delete button is disabled.
        updateDeleteButton(selectedCount);
        if (adapter.getItems().size() == 0) {
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        if (collectionList != null && collectionList.size() > 0) {
            ryCollection.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        } else {
            ryCollection.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            // With no rows left, edit mode ends as a tap on 取消 ends it (header 编辑, editMode 0,
            // refresh and load-more on again).
            onViewClicked(tvHeadfinish);
        }
    }

    /**
     * Index of the row whose slide button was tapped. It is written just before the single-remove
     * request and read in onCollectionRemoved.
     */
    public int deletePosition;

    /**
     * Removes only the row at deletePosition. Notifying the range from there on rebinds the
     * following rows, so their click listeners capture the shifted positions instead of the old
     * ones.
     */
    @Override
    public void onCollectionRemoved(SimpleBean simpleBean) {
        collectionList.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
        adapter.notifyItemRangeChanged(deletePosition, collectionList.size());
        adapter.closeAllItems();
        if (collectionList != null && collectionList.size() > 0) {
            ryCollection.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        } else {
            ryCollection.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from the click listeners that MyCollectionActivity_ViewBinding puts on the back arrow,
     * the header action, select-all and delete. onBatchDeleted also calls it directly to leave
     * edit mode.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //编辑
            case R.id.tv_headfinish:
                // XOR flips 0 and 1. Entering edit mode closes open swipes and turns off refresh
                // and load-more, so the list cannot change while rows are being chosen.
                editMode ^= 1;
                if (editMode == 1) {
                    // reset 重置 再来一次 SwipeLayout
                    adapter.mItemManger.closeAllItems();
                    mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
                    editing = true;
                    tvHeadfinish.setText("取消");
                    msmartrefresh.setEnableLoadMore(false);
                    msmartrefresh.setEnableRefresh(false);
                } else {
                    mLlMycollectionBottomDialog.setVisibility(View.GONE);
                    editing = false;
                    tvHeadfinish.setText("编辑");
                    msmartrefresh.setEnableLoadMore(true);
                    msmartrefresh.setEnableRefresh(true);
                    allSelected = false;
                    selectedCount = 0;
                    tvSeletedstatus.setText("全选");
                    ivDeleteall.setImageDrawable(getDrawable(R.drawable.icon_delete_normal));
                    // Clears every row's flag, so the next edit session starts with nothing
                    // selected.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        MyCollectionBean.DataBean.CollectionNewsListBean collectionNewsListBean = adapter.getItems().get(i);

                        if (collectionNewsListBean.isSelect()) {
                            collectionNewsListBean.setSelect(false);
                        }
                    }

                    adapter.notifyDataSetChanged();

                    updateDeleteButton(0);
                }
                // Done after both branches; the adapter's notifyDataSetChanged rebinds the rows
                // with the new marker visibility and swipe lock.
                adapter.setEditMode(editMode);
                break;
            case R.id.ll_selectedall:
                if (adapter == null) {
                    return;
                }
                if (!allSelected) {
                    int len = adapter.getItems().size();

                    for (int i = 0; i < len; i++) {
                        adapter.getItems().get(i).setSelect(true);
                    }

                    // Every row is now counted, so a tap on ll_deleteall sends all of them.
                    selectedCount = adapter.getItems().size();

                    llDelete.setEnabled(true);
                    tvSeletedstatus.setText("取消全选");
                    ivDeleteall.setImageDrawable(getDrawable(R.drawable.icon_delete_seleted));
                    allSelected = true;
                } else {
                    int len = adapter.getItems().size();

                    for (int i = 0; i < len; i++) {
                        adapter.getItems().get(i).setSelect(false);
                    }
                    selectedCount = 0;


                    llDelete.setEnabled(false);
                    tvSeletedstatus.setText("全选");
                    ivDeleteall.setImageDrawable(getDrawable(R.drawable.icon_delete_normal));
                    allSelected = false;
                }

                adapter.notifyDataSetChanged();
                updateDeleteButton(selectedCount);

                break;
            case R.id.ll_deleteall:
                // With nothing selected, the tap only keeps the delete button disabled and sends
                // nothing.
                if (selectedCount == 0) {
                    updateDeleteButton(0);
                } else {

                    // Walks from the last row to the first and collects the ids and rows marked as
                    // selected. The rows stay in the list until onBatchDeleted.
                    selectedNewsIds.clear();
                    deletedList.clear();
                    int len = adapter.getItems().size();


                    while (len > 0) {

                        --len;
                        MyCollectionBean.DataBean.CollectionNewsListBean temp = adapter.getItems().get(len);
                        if (temp.isSelect()) {
                            selectedNewsIds.add(temp.getNewsId());
                            deletedList.add(temp);
                            // Each collected row takes one off selectedCount, so the count ends at
                            // 0 when it matched the number of flagged rows.
                            --selectedCount;
                        }
                    }


                    HashMap<String, Object> params = new HashMap<>();
                    ParamsUtil.putParam("userId", params, "userId");
                    // ArrayList.toString gives "[a, b]"; cutting off the first and last characters
                    // leaves the ids separated by comma and space. Example: ids 7 and 3 become "7,
                    // 3".
                    params.put("newsIds", selectedNewsIds.toString().subSequence(1, selectedNewsIds.toString().length() - 1));
                    getPresenter().requestBatchDelete(params, true, true);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. This only enables or disables llDelete; callers set the
     * labels and icons.
     */
    public final void updateDeleteButton(int selectedCount) {
        if (selectedCount != 0) {
            llDelete.setEnabled(true);
        } else {
            llDelete.setEnabled(false);
        }
    }

    /**
     * Asks for one page of 10 rows at the current pageNumber; the answer arrives in
     * showMyCollection, whose last-page test uses the same 10.
     */
    public void loadCollections() {
        HashMap<String, String> params = new HashMap<>();
        ParamsUtil.putParam("userId", params, "userId");
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", "10");
        getPresenter().requestMyCollection(params, true, true);
    }


    /**
     * As an inner class it reads and writes the activity's editing, selectedCount, allSelected,
     * header views and deletePosition directly. mItemManger, from RecyclerSwipeAdapter, tracks
     * which row swipe layouts are open.
     */
    public class RecyclerViewAdapter extends RecyclerSwipeAdapter {

        public ArrayList<MyCollectionBean.DataBean.CollectionNewsListBean> items;

        public int editMode = 0;


        public RecyclerViewAdapter(Context context) {

        }

        /**
         * With add false it keeps the caller's list object itself, so later changes the caller
         * makes to that list show here without another call.
         */
        public void setItems(ArrayList<MyCollectionBean.DataBean.CollectionNewsListBean> items, boolean add) {
            if (!add) {
                this.items = items;
            } else {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void setEditMode(int mode) {
            this.editMode = mode;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // items stays null until setItems or getItems assigns it, and the adapter then reports
            // no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Passes the holder on to the typed overload below; every holder comes from
            // createViewHolder, so the cast holds.
            onBindViewHolder((SimpleViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        /**
         * Creates an empty list on the first call if none was set, so callers never receive null.
         */
        public ArrayList<MyCollectionBean.DataBean.CollectionNewsListBean> getItems() {
            if (items == null) {
                items = new ArrayList<>();
            }

            return items;
        }

        public SimpleViewHolder createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycollection, parent, false);
            SimpleViewHolder viewHolder = new SimpleViewHolder(v);
            return viewHolder;
        }

        /**
         * Binds one row: its text, its selection marker in edit mode, the swipe lock while
         * editing, and two click handlers that capture this position.
         */
        public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
            //设置List中的View
            String title = items.get(position).getTitle().trim();
            String time = items.get(position).getPublishTime().trim();
            String content = items.get(position).getIntroduce().trim();

            if (editMode == 0) {
                viewHolder.deleteLayout.setVisibility(View.GONE);
            } else {
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                if (items.get(viewHolder.getAdapterPosition()).isSelect()) {
                    viewHolder.deleteIcon.setImageResource(R.drawable.icon_delete_seleted);
                } else {
                    viewHolder.deleteIcon.setImageResource(R.drawable.icon_delete_normal);
                }
            }

            // Swiping is locked while editing, so the single slide-remove cannot run at the same
            // time as multi-select.
            if (editing) {
                viewHolder.swipeLayout.setSwipeEnabled(false);
            } else {
                viewHolder.swipeLayout.setSwipeEnabled(true);
            }

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取外部类的实例
                    MyCollectionActivity activity = getOuterActivity();
                    // In edit mode a tap toggles this row's flag and keeps selectedCount and the
                    // select-all label in step. Example: 3 rows with 2 selected; tapping the third
                    // makes the count 3, equal to the size, so the label switches to 取消全选.
                    if (activity.editing) {
                        MyCollectionBean.DataBean.CollectionNewsListBean temp = items.get(position);
                        if (!temp.isSelect()) {
                            ++selectedCount;
                            temp.setSelect(true);
                            if (getOuterActivity().selectedCount == items.size()) {
                                allSelected = true;
                                tvSeletedstatus.setText("取消全选");
                                ivDeleteall.setImageDrawable(getDrawable(R.drawable.icon_delete_seleted));
                            }
                        } else {
                            temp.setSelect(false);
                            --selectedCount;
                            allSelected = false;
                            tvSeletedstatus.setText("全选");
                            ivDeleteall.setImageDrawable(getDrawable(R.drawable.icon_delete_normal));
                        }
                        updateDeleteButton(selectedCount);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        // 传递 URL
                        Intent intent = new Intent(activity, H5Activity.class);
                        String url = ParamsUtil.buildUrl("https://static.newsportal.example/portal-app/html/flashDetails.html?newsId=").append(collectionList.get(position).getNewsId()).toString();
                        intent.putExtra("url", url);
                        intent.putExtra("newsId", collectionList.get(position).getNewsId() + "");
                        startActivity(intent);
                    }
                }
            });
            viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);


            viewHolder.slideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 秒内的重复点击不处理
                    long current = System.currentTimeMillis();
                    // Stats.lastSlideClickTime holds the time of the last slide click across all rows. It
                    // is updated even for ignored clicks, so with taps at 0, 600 and 1200 ms only
                    // the first goes through.
                    boolean click_enabled = (current - Stats.lastSlideClickTime >= 1000);
                    Stats.lastSlideClickTime = current;
                    if (click_enabled) {

                        // Recorded before the request so onCollectionRemoved knows which row to
                        // remove.
                        deletePosition = position;
                        HashMap<String, String> params = new HashMap<>();
                        ParamsUtil.putParam("userId", params, "userId");
                        params.put("newsId", collectionList.get(position).getNewsId() + "");
                        getPresenter().requestCollectionRemove(params, true, true);
                    }
                }
            });

            viewHolder.titleView.setText(title);
            viewHolder.timeView.setText(time);
            viewHolder.contentView.setText(content);

            // 为该位置的 SwipeLayout 绑定位置信息与监听
            mItemManger.bindView(viewHolder.itemView, position);
        }

        /**
         * Gives the listeners above the enclosing activity instance.
         */
        final MyCollectionActivity getOuterActivity() {
            return MyCollectionActivity.this;
        }


        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside item_mycollection that the item manager looks up in
            // each row.
            return R.id.swipe;
        }

        /**
         * Looks up each child view once when a row is inflated, and the binds reuse them.
         */
        public class SimpleViewHolder extends RecyclerView.ViewHolder {

            public SwipeLayout swipeLayout;
            public TextView titleView;
            public TextView timeView;
            public TextView contentView;
            public RelativeLayout slideLayout;
            public LinearLayout itemLayout;
            public RelativeLayout deleteLayout;
            public ImageView deleteIcon;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                contentView = (TextView) itemView.findViewById(R.id.tv_content);
                slideLayout = (RelativeLayout) itemView.findViewById(R.id.slide);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
                deleteLayout = (RelativeLayout) itemView.findViewById(R.id.rv_delete);
                deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }
}
