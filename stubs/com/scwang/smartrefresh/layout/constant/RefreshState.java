/*
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshState. The app switches on ordinal(), so the
 * order is the library's: Refreshing is 11, Loading is 12.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks the library's per-state flags, such as isHeader and isOpening.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish
}
