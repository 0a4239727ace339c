/*
 * Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh, not served for the support
 * library): a vertical layout around one content view. Pulling the content down past its top
 * refreshes, pulling it up past its bottom (or scrolling a RecyclerView to its end) loads more;
 * a small header and footer line tell the state. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        // The state shows here as a plain text line. In the library, the header and footer are
        // views that slide in with the pulled content.
        header = line(context);
        footer = line(context);
    }

    private TextView line(Context context) {
        TextView line = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);
        line.setGravity(Gravity.CENTER);
        line.setTextColor(0xFF666666);
        line.setVisibility(GONE);
        return line;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            content.setLayoutParams(params);
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /** Shows the refreshing header and calls the refresh listener once the layout has settled. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Ends a refresh; a refreshed list may load more again. */
    public SmartRefreshLayout finishRefresh() {
        noMoreData = false;
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends a load and says there is nothing more: pulling up loads no further page. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        setState(RefreshState.None);
        return this;
    }

    private boolean canLoadMore() {
        return canLoadMoreWhilePulling() && state == RefreshState.None;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (content != null && newState != RefreshState.PullDownToRefresh && newState != RefreshState.ReleaseToRefresh
                && newState != RefreshState.PullUpToLoad && newState != RefreshState.ReleaseToLoad) {
            content.setTranslationY(0);
        }
        switch (newState) {
            case PullDownToRefresh:
                show(header, "下拉刷新");
                break;
            case ReleaseToRefresh:
                show(header, "释放立即刷新");
                break;
            case Refreshing:
                show(header, "正在刷新...");
                break;
            case PullUpToLoad:
                show(footer, "上拉加载更多");
                break;
            case ReleaseToLoad:
                show(footer, "释放立即加载");
                break;
            case Loading:
                show(footer, "正在加载...");
                break;
            default:
                header.setVisibility(GONE);
                if (noMoreData) {
                    show(footer, "没有更多数据了");
                } else {
                    footer.setVisibility(GONE);
                }
                break;
        }
    }

    private static void show(TextView line, String text) {
        line.setText(text);
        line.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && content != null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                dragging = true;
            } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state.ordinal() <= RefreshState.ReleaseToLoad.ordinal()) {
                    if (dy > touchSlop && enableRefresh) {
                        setState(dy > triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                        content.setTranslationY(dy / 2);
                    } else if (dy < -touchSlop && canLoadMoreWhilePulling()) {
                        setState(-dy > triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                        content.setTranslationY(dy / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
                    return true;
                }
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                setState(RefreshState.None);
                if (released && dy > triggerDistance && enableRefresh) {
                    startRefresh();
                } else if (released && -dy > triggerDistance && canLoadMore()) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canLoadMoreWhilePulling() {
        return enableLoadMore && !noMoreData;
    }
}
