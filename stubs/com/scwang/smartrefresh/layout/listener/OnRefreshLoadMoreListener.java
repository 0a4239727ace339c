/*
 * Stand-in for SmartRefreshLayout 1.1.0's OnRefreshLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
