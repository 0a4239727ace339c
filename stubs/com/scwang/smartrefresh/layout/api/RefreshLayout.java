/*
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshLayout (not served for the support library):
 * the type the refresh and load-more callbacks receive.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's interface declares controls such as finishRefresh and finishLoadMore.
 */
public interface RefreshLayout {
}
