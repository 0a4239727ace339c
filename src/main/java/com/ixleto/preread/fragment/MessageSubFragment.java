/*
 * Shows one paged list of personal notifications, whose server "type" is picked from initialType,
 * loads it through PersonalMessagePresenter and gets results back through the PersonalMessageView
 * callbacks. A navigation event from the hosting activity toggles an edit mode. In that mode row
 * taps select rows, and a bottom bar deletes them or marks them read on the server. Selection
 * state is spread over each bean's select flag plus selectedCount, allSelected, selectMode and
 * editMode, and is shared by the click handlers, the adapter's convert and the success callbacks,
 * which must reset it together. Outside edit mode a tap marks an unread row read and opens a
 * screen chosen by the row's type and personalType.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.MyFansActivity;
import com.ixleto.preread.activity.MyOrderActivity;
import com.ixleto.preread.activity.NewsLetterActivity;
import com.ixleto.preread.activity.PromotionActivity;
import com.ixleto.preread.bean.PersonalMessageBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.PersonalMessageView;
import app.util.NavRequest;
import app.presenter.PersonalMessagePresenter;
import com.ixleto.preread.app.common.ToastUtils;
import common.params.ParamsUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageSubFragment extends LazyFragment implements PersonalMessageView {
    public RecyclerView mrecyclerview;
    public SmartRefreshLayout msmartrefresh;
    public ImageView ivDeleteall;
    public TextView tvSeletedstatus;
    public LinearLayout llSelectedall;
    public LinearLayout llDeleteall;
    public LinearLayout llReadall;
    public LinearLayout llMycollectionBottomDialog;
    /**
     * One-based page sent to the server: reset to 1 on refresh, raised before each load-more and
     * stepped back in onPersonalMessages when a load-more page comes back empty.
     */
    public int pageNumber = 1;
    /**
     * Only an event whose path equals this tag toggles edit mode in eventBusDispose.
     */
    public String eventTag;
    /**
     * Set by onUserVisible; while false this instance ignores the edit toggle.
     */
    public boolean userVisible;
    /**
     * Server "type" value derived from initialType in loadData and reused by every refresh and
     * load-more.
     */
    public int requestType;
    public int clickedPosition;
    public MessageAdapter messageAdapter;
    /**
     * Rows loaded so far; handed to the adapter at construction, extended page by page in
     * onPersonalMessages and cleared on refresh. Click handling and convert index it by the same
     * position as messageAdapter.getData().
     */
    public ArrayList<PersonalMessageBean.DataBean.MessageNotifyListBean> messageList = new ArrayList<>();
    /**
     * Filled by handleSelectedAction and removed from the adapter data in onDeleteSuccess.
     */
    public ArrayList<PersonalMessageBean.DataBean.MessageNotifyListBean> selectedBeans = new ArrayList<>();
    public ArrayList<Long> selectedUserNotifyIds = new ArrayList<>();
    public ArrayList<Long> selectedNotifyIds = new ArrayList<>();
    /**
     * 0 is normal mode and 1 is edit mode; convert reads it to show or hide each row's delete
     * marker.
     */
    public int editMode = 0;
    /**
     * Chooses requestType in loadData; a value other than 0, 1 or 2 leaves requestType at 0.
     */
    public int initialType;
    public boolean allSelected = false;
    public boolean selectMode = false;
    /**
     * Number of rows whose select flag is set; compared with the row count to decide the
     * select-all label.
     */
    public int selectedCount = 0;

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PersonalMessagePresenter(hostContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagesub;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        Bundle extras = request.extras;
        String from = extras.getString("from");
        // Acts only when the request carries a "from" extra equal to "MessageActivity" (a missing
        // extra makes equals throw), the host is MessageActivity, the path matches eventTag and
        // this fragment is visible.
        if (from.equals("MessageActivity") && getActivity().getLocalClassName().equals("activity.MessageActivity") && request.path.equals(eventTag) && userVisible) {
            llMycollectionBottomDialog.setVisibility(View.VISIBLE);
            // Flips between 0 and 1, so each matching event enters or leaves edit mode.
            editMode = (editMode == 0) ? 1 : 0;
            if (editMode == 1) {
                //编辑模式
                llMycollectionBottomDialog.setVisibility(View.VISIBLE);
                selectMode = true;
                // Refresh and load-more are off while editing, so the list cannot be replaced
                // while rows are being selected by position.
                msmartrefresh.setEnableLoadMore(false);
                msmartrefresh.setEnableRefresh(false);
            } else {
                llMycollectionBottomDialog.setVisibility(View.GONE);
                selectMode = false;
                msmartrefresh.setEnableLoadMore(true);
                msmartrefresh.setEnableRefresh(true);
                // Leaving edit mode resets the select-all label ("全选", select all), the delete
                // icon and every row's select flag, then disables both bottom buttons.
                allSelected = false;
                tvSeletedstatus.setText("全选");
                ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_normal));
                for (int i = 0; i < messageAdapter.getData().size(); i++) {
                    PersonalMessageBean.DataBean.MessageNotifyListBean messageNotifyListBean = messageAdapter.getData().get(i);
                    if (messageNotifyListBean.isSelect()) {
                        messageNotifyListBean.setSelect(false);
                    }
                }
                messageAdapter.notifyDataSetChanged();
                updateBottomButtons(0);
            }
            // Stores the mode back on the fragment and redraws, so convert shows or hides the
            // delete markers.
            messageAdapter.setEditMode(editMode);
        }
    }

    @Override
    public void initData() {
        msmartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; onPersonalMessages clears the old rows when the
                // refresh state finishes.
                pageNumber = 1;
                loadMessages(requestType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; if the page comes back empty, onPersonalMessages
                // lowers it again so the next load-more asks for the same page.
                pageNumber++;
                loadMessages(requestType);
            }
        });
        // Receives clicks on ll_item, the one child view convert registers.
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for onMessageRead, which marks this row read when the server replies.
                clickedPosition=position;
                switch (view.getId()) {
                    case R.id.ll_item:
                        // In select mode a tap toggles the row's flag and keeps selectedCount in
                        // step. Example: with 10 rows and 9 selected, selecting the tenth makes
                        // the count 10, equal to messageList.size(), so the label turns to "取消全选"
                        // (deselect all). Deselecting any row always clears allSelected.
                        if (selectMode) {
                            PersonalMessageBean.DataBean.MessageNotifyListBean selectedNotify = messageList.get(position);
                            if (!selectedNotify.isSelect()) {
                                selectedCount++;
                                selectedNotify.setSelect(true);
                                if (selectedCount == messageList.size()) {
                                    allSelected = true;
                                    tvSeletedstatus.setText("取消全选");
                                    ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_seleted));
                                }
                            } else {
                                selectedNotify.setSelect(false);
                                selectedCount--;
                                allSelected = false;
                                tvSeletedstatus.setText("全选");
                                ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_normal));
                            }
                            updateBottomButtons(selectedCount);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            // An unread row (isRead 0) sends its userNotifyId to the server. The
                            // row is redrawn as read only when onMessageRead arrives, while
                            // navigation below starts at once without waiting.
                            if (messageAdapter.getData().get(position).getIsRead() == 0) {
                                HashMap<String, String> mapclear = new HashMap<>();
                                mapclear.put("userNotifyId", String.valueOf(messageAdapter.getData().get(position).getUserNotifyId()));
                                ((PersonalMessagePresenter) getPresenter()).readMessage(mapclear, true, true);
                            }
                            // Type 3 opens orders, type 1 is routed by personalType and type 2
                            // opens the system notice page. Any other type, and any personalType
                            // not listed, opens nothing.
                            if (messageAdapter.getData().get(position).getType() == 3) {
                                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                            } else if (messageAdapter.getData().get(position).getType() == 1) {
                                // personalType 1–6 open the flash detail page, 7–8 the newsletter,
                                // 11–14 promotions, 15–19, 22 and 23 orders, and 20 fans.
                                switch (messageAdapter.getData().get(position).getPersonalType()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        Intent flashIntent = new Intent(getActivity(), H5Activity.class);
                                        String url = "https://static.news.example/mobile-app/html/flashDetails.html?newsId=";
                                        String newsId = String.valueOf(messageAdapter.getData().get(position).getNewsId());
                                        // The news id is appended to the query, e.g. newsId 42
                                        // gives a URL ending in "newsId=42". It is also passed on
                                        // its own as the "newsId" extra.
                                        String realUrl = url + newsId;
                                        flashIntent.putExtra("url", realUrl);
                                        String realNewsId = String.valueOf(messageAdapter.getData().get(position).getNewsId());
                                        flashIntent.putExtra("newsId", realNewsId);
                                        startActivity(flashIntent);
                                        break;
                                    case 7:
                                    case 8:
                                        startActivity(new Intent(getActivity(), NewsLetterActivity.class));
                                        break;
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                        startActivity(new Intent(getActivity(), PromotionActivity.class));
                                        break;
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 22:
                                    case 23:
                                        startActivity(new Intent(getActivity(), MyOrderActivity.class));
                                        break;
                                    case 20:
                                        startActivity(new Intent(getActivity(), MyFansActivity.class));
                                        break;
                                }
                            } else if (messageAdapter.getData().get(position).getType() == 2) {
                                Intent systemIntent = new Intent(getActivity(), H5Activity.class);
                                String url = "https://static.news.example/mobile-app/html/systemNotifyDeatils.html";
                                // The row's newsId is passed as the "systemNotifyId" extra, and
                                // the URL carries no query.
                                String systemNotifyId = String.valueOf(messageAdapter.getData().get(position).getNewsId());
                                systemIntent.putExtra("url", url);
                                systemIntent.putExtra("systemNotifyId", systemNotifyId);
                                startActivity(systemIntent);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Builds the list and adapter once over messageList, maps initialType to requestType and
        // requests the first page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(R.layout.item_message, messageList);
        mrecyclerview.setAdapter(messageAdapter);
        // initialType 0, 1 and 2 map to request types 1, 3 and 2.
        switch (initialType) {
            case 0:
                requestType = 1;
                break;
            case 1:
                requestType = 3;
                break;
            case 2:
                requestType = 2;
                break;
        }
        loadMessages(requestType);
    }

    public final void loadMessages(int type) {
        // Requests page pageNumber of the given type, ten rows per page. The result arrives in
        // onPersonalMessages, which treats fewer than ten rows as the last page.
        HashMap<String, String> params = new HashMap<>();
        ParamsUtil.putParam("userId", params, "userId");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        params.put("type", String.valueOf(type));
        ((PersonalMessagePresenter) getPresenter()).getPersonalMessages(params, true, true);
    }

    @Override
    public void onUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    public void onPersonalMessages(PersonalMessageBean messageBean) {
        // How the page is merged depends on whether the refresh layout is in the refreshing or the
        // loading-more state. Any other state appends without finishing either animation.
        List<PersonalMessageBean.DataBean.MessageNotifyListBean> messageNotifyList = messageBean.getData().getMessageNotifyList();
        // refresh layout state ordinals: 11 while refreshing, 12 while loading more
        switch (msmartrefresh.getState().ordinal()) {
            case 11:
                msmartrefresh.finishRefresh();
                // A refresh replaces the list, so old rows are dropped before the new first page
                // is appended.
                messageList.clear();
                break;
            case 12:
                msmartrefresh.finishLoadMore();
                if (messageNotifyList.size() == 0) {
                    pageNumber--;
                }
                break;
        }
        // An empty first page shows the empty view and stops further load-more.
        if (pageNumber == 1 && messageNotifyList.size() == 0) {
            messageAdapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
        messageList.addAll(messageNotifyList);
        // With clear set to false, appendMessages only redraws, so the rows shown are those in
        // messageList.
        messageAdapter.appendMessages(messageList, false);
        // A short page ends paging: 7 rows turn load-more off, while exactly 10 leave it on. A
        // later empty page then goes through the pageNumber-- path above.
        if (messageNotifyList.size() < 10 && messageNotifyList.size() >= 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Draws each notification row, and reads the fragment's editMode and messageList while
     * binding.
     */
    public class MessageAdapter extends BaseQuickAdapter<PersonalMessageBean.DataBean.MessageNotifyListBean, BaseViewHolder> {
        public MessageAdapter(int layoutResId, @Nullable List<PersonalMessageBean.DataBean.MessageNotifyListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Adds the messages to the adapter data only when clear is true; either way it redraws
         * every row.
         */
        public void appendMessages(ArrayList<PersonalMessageBean.DataBean.MessageNotifyListBean> messages, boolean clear) {
            if (clear) {
                getData().addAll(messages);
            }
            notifyDataSetChanged();
        }

        public void setEditMode(int editMode) {
            MessageSubFragment.this.editMode = editMode;
            notifyDataSetChanged();
        }

        @Override
        public void convert(BaseViewHolder holder, PersonalMessageBean.DataBean.MessageNotifyListBean item) {
            // Title, content and time are always set. Colours and the status text depend on the
            // read flag.
            holder.setText(R.id.tv_message_title, item.getTitle())
                    .setText(R.id.tv_message_content, item.getContent())
                    .setText(R.id.tv_message_time, item.getCreateTime());
            // isRead 0 shows "查看" (view) in darker colours, and any other value shows "已查看"
            // (viewed) in grey.
            if (item.getIsRead() == 0) {
                holder.setText(R.id.tv_readstatus, "查看");
                holder.setTextColor(R.id.tv_readstatus, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.black));
                holder.setTextColor(R.id.tv_message_title, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.color010101));
                holder.setTextColor(R.id.tv_message_content, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.color1A1D29));
                holder.setTextColor(R.id.tv_message_time, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.black));
            } else {
                holder.setText(R.id.tv_readstatus, "已查看");
                holder.setTextColor(R.id.tv_readstatus, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.color868686));
                holder.setTextColor(R.id.tv_message_title, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.color868686));
                holder.setTextColor(R.id.tv_message_content, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.colorb8b8b8));
                holder.setTextColor(R.id.tv_message_time, ContextCompat.getColor(MessageSubFragment.this.getContext(), R.color.colorb8b8b8));
            }
            // The delete marker column is hidden in normal mode and shown in edit mode.
            if (editMode == 0) {
                holder.setGone(R.id.rv_delete, false);
            } else {
                holder.setGone(R.id.rv_delete, true);
                // The selected state is looked up in messageList at the holder's adapter position
                // rather than on item.
                if (messageList.get(holder.getAdapterPosition()).isSelect()) {
                    holder.setImageResource(R.id.iv_delete, R.drawable.icon_delete_seleted);
                } else {
                    holder.setImageResource(R.id.iv_delete, R.drawable.icon_delete_normal);
                }
            }
            // Registers ll_item so taps reach the OnItemChildClickListener set in initData.
            holder.addOnClickListener(R.id.ll_item);
        }
    }

    /**
     * 点击事件方法入口
     */
    public void onViewClicked(View view) {
        // Receives clicks from the three bottom-bar layouts wired in
        // MessageSubFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_selectedall:
                if (messageAdapter != null) {
                    // Select-all sets every row's flag and sets selectedCount to the row count.
                    // When everything is already selected it clears every flag and sets the count
                    // to 0.
                    if (!allSelected) {
                        for (int i = 0, len = messageAdapter.getData().size(); i < len; i++) {
                            messageAdapter.getData().get(i).setSelect(true);
                        }
                        selectedCount = messageAdapter.getData().size();
                        llDeleteall.setEnabled(true);
                        tvSeletedstatus.setText("取消全选");
                        ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_seleted));
                        allSelected = true;
                    } else {
                        for (int i = 0, len = messageAdapter.getData().size(); i < len; i++) {
                            messageAdapter.getData().get(i).setSelect(false);
                        }
                        selectedCount = 0;
                        llDeleteall.setEnabled(false);
                        tvSeletedstatus.setText("全选");
                        ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_normal));
                        allSelected = false;
                    }
                    messageAdapter.notifyDataSetChanged();
                    updateBottomButtons(selectedCount);
                }
                break;
            case R.id.ll_deleteall:
                // Action 1 deletes the selected rows and action 2 marks them read.
                handleSelectedAction(1);
                break;
            case R.id.ll_readall:
                handleSelectedAction(2);
                break;
        }
    }

    public final void handleSelectedAction(int action) {
        // With nothing selected, no request is sent and the buttons are only disabled.
        if (selectedCount == 0) {
            updateBottomButtons(0);
        } else {
            selectedUserNotifyIds.clear();
            selectedNotifyIds.clear();
            selectedBeans.clear();
            // Walks the rows from last to first and counts selectedCount down once per flagged
            // row. Each flagged row adds its userNotifyId to both id lists and its bean to
            // selectedBeans.
            for (int len = messageAdapter.getData().size(); len > 0; len--) {
                PersonalMessageBean.DataBean.MessageNotifyListBean notifyListBean = messageAdapter.getData().get(len - 1);
                if (notifyListBean.isSelect()) {
                    selectedUserNotifyIds.add(notifyListBean.getUserNotifyId());
                    selectedNotifyIds.add(notifyListBean.getUserNotifyId());
                    selectedBeans.add(notifyListBean);
                    selectedCount--;
                }
            }
            switch (action) {
                case 1:
                    HashMap<String, String> map = new HashMap<>();
                    ParamsUtil.putParam("userId", map, "userId");
                    // The ids are joined by cutting the brackets off List.toString(), e.g. [12,
                    // 34] becomes "12, 34". The reply comes to onDeleteSuccess.
                    map.put("notifyIds", selectedUserNotifyIds.toString().subSequence(1, selectedUserNotifyIds.toString().length() - 1).toString());
                    ((PersonalMessagePresenter) getPresenter()).deleteMessages(map, true, true);
                    break;
                case 2:
                    HashMap<String, String> params = new HashMap<>();
                    ParamsUtil.putParam("userId", params, "userId");
                    // Joined the same way. The reply comes to onMarkReadSuccess.
                    params.put("notifyIds", selectedNotifyIds.toString().subSequence(1, selectedNotifyIds.toString().length() - 1).toString());
                    ((PersonalMessagePresenter) getPresenter()).readMessages(params, true, true);
                    break;
            }
        }
    }

    public final void updateBottomButtons(int selectedCount) {
        // The read and delete buttons are enabled only while at least one row is selected.
        if (selectedCount != 0) {
            llReadall.setEnabled(true);
            llDeleteall.setEnabled(true);
        } else {
            llReadall.setEnabled(false);
            llDeleteall.setEnabled(false);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Presenter streams composed with this transformer end when the fragment is destroyed, so
        // replies arriving later reach no callback.
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onDeleteSuccess(SimpleBean simpleBean) {
        ToastUtils.show("删除成功");
        // Removes exactly the beans collected by handleSelectedAction, then resets the count and
        // disables the bottom buttons.
        messageAdapter.getData().removeAll(selectedBeans);
        selectedCount = 0;
        updateBottomButtons(selectedCount);
        // The bottom bar is hidden once no rows remain.
        if (messageAdapter.getData().size() == 0) {
            llMycollectionBottomDialog.setVisibility(View.GONE);
        }
        messageAdapter.notifyDataSetChanged();
        // When the list is empty the empty view is shown, the host's header text goes back to "编辑"
        // (edit) and the fragment leaves edit mode. If rows remain, edit mode stays on.
        if (messageList != null && messageList.size() <= 0) {
            messageAdapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            if (getActivity().getLocalClassName().equals("activity.MessageActivity")) {
                TextView editTv = getActivity().findViewById(R.id.tv_headfinish);
                editTv.setText("编辑");
            }
            editMode = 0;
            selectMode = false;
            msmartrefresh.setEnableLoadMore(true);
            msmartrefresh.setEnableRefresh(true);
        }
    }

    @Override
    public void onMarkReadSuccess(SimpleBean simpleBean) {
        selectedCount = 0;
        allSelected = false;
        tvSeletedstatus.setText("全选");
        ivDeleteall.setImageDrawable(getActivity().getDrawable(R.drawable.icon_delete_normal));
        // Rows still flagged are the ones just sent, so they are unflagged and marked read locally
        // without reloading the page.
        for (int i = 0, len = messageAdapter.getData().size(); i < len; i++) {
            PersonalMessageBean.DataBean.MessageNotifyListBean notifyListBean = messageAdapter.getData().get(i);
            if (notifyListBean.isSelect()) {
                notifyListBean.setSelect(false);
                notifyListBean.setIsRead(1);
            }
        }
        messageAdapter.notifyDataSetChanged();
        updateBottomButtons(0);
        // Leaves edit mode: hides the bar, restores the header text in MessageActivity and turns
        // refresh and load-more back on.
        llMycollectionBottomDialog.setVisibility(View.GONE);
        selectMode = false;
        if (getActivity().getLocalClassName().equals("activity.MessageActivity")) {
            TextView editTv = getActivity().findViewById(R.id.tv_headfinish);
            editTv.setText("编辑");
        }
        editMode = 0;
        msmartrefresh.setEnableLoadMore(true);
        msmartrefresh.setEnableRefresh(true);
    }

    @Override
    public void onMessageRead(SimpleBean simpleBean) {
        // Updates whichever row was tapped last, because every row tap overwrites clickedPosition.
        messageAdapter.getData().get(clickedPosition).setIsRead(1);
        messageAdapter.notifyItemChanged(clickedPosition);
    }
}
