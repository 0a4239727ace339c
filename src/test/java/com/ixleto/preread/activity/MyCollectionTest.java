/*
 * Tests MyCollectionActivity against the fake server's collections. It covers ten-row pages,
 * opening a row's news, swipe-to-delete, edit mode with 全选 and 删除, the empty view, and an empty
 * next page. Collections are added per user on the server before the screen is built. row() gives
 * the typed view holder so tests can reach each row's views. Every delete is checked both in the
 * adapter and in server.collections.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.ixleto.preread.testing.Texts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.News;
import server.Users;

/** J26, my collection: pages of rows, a row's news, swipe to delete, 编辑 / 全选 / 删除. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Returns null when the position is not laid out, so callers scroll and wait for a non-null
     * holder first.
     */
    private static MyCollectionActivity.RecyclerViewAdapter.SimpleViewHolder row(MyCollectionActivity screen, int position) {
        return (MyCollectionActivity.RecyclerViewAdapter.SimpleViewHolder) screen.ryCollection.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void collectionPagesOpensAndDeletes() {
        Users.User me = SignedIn.as(rule.server, "13800000071");
        List<News.Item> news = rule.server.news.all();
        for (News.Item item : news) {
            // Every news item is collected in list order. The screen shows the last one added
            // first, which is why latest is row 0.
            rule.server.collections.add(me.userId, item.newsId);
        }
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("我的收藏", screen.tvHeadtitle.getText().toString());
        // The first page holds 10 rows.
        Idle.until(() -> screen.adapter.getItemCount() == 10);
        News.Item latest = news.get(news.size() - 1);
        assertEquals(latest.title, row(screen, 0).titleView.getText().toString());
        assertEquals(latest.introduce, row(screen, 0).contentView.getText().toString());

        // The end of the list loads the next page: the 13th is the first collected.
        screen.ryCollection.scrollBy(0, 10000);
        Idle.until(() -> screen.adapter.getItemCount() == news.size());
        // Scrolling back to the top makes row 0 laid out again for the taps below.
        screen.ryCollection.scrollToPosition(0);
        Idle.until(() -> row(screen, 0) != null);

        // Outside edit mode a row tap opens the news detail page in H5Activity.
        row(screen, 0).itemLayout.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("flashDetails.html?newsId=" + latest.newsId));
        assertEquals(String.valueOf(latest.newsId), page.getStringExtra("newsId"));

        // Swiped open, the row's 删除 removes it here and on the server.
        row(screen, 0).swipeLayout.open(false);
        row(screen, 0).slideLayout.performClick();
        Idle.until(() -> screen.adapter.getItemCount() == news.size() - 1);
        assertFalse(rule.server.collections.of(me.userId).contains(latest.newsId));
        // After the delete, the next newest item moves to the top of the adapter.
        assertEquals(news.get(news.size() - 2).title, screen.adapter.getItems().get(0).getTitle());

        // 编辑: 删除 with nothing chosen sends nothing; one row picked, then 全选 (a finger's tap), then 删除 empties the list.
        Screens.click(screen, R.id.tv_headfinish);
        assertEquals("取消", screen.tvHeadfinish.getText().toString());
        assertEquals(View.VISIBLE, screen.mLlMycollectionBottomDialog.getVisibility());
        Screens.click(screen, R.id.ll_deleteall);
        assertFalse(screen.llDelete.isEnabled());
        assertEquals(news.size() - 1, rule.server.collections.of(me.userId).size());
        // In edit mode the tap picks row 1 instead of opening it, which enables 删除.
        row(screen, 1).itemLayout.performClick();
        assertEquals(1, screen.selectedCount);
        assertTrue(screen.llDelete.isEnabled());
        // The picked row is rebound before its delete icon is checked.
        Idle.until(() -> row(screen, 1) != null);
        assertEquals(View.VISIBLE, row(screen, 1).deleteLayout.getVisibility());
        // The shadow reports which drawable resource the icon was created from, and the picked
        // state uses icon_delete_seleted.
        assertEquals(R.drawable.icon_delete_seleted, shadowOf(row(screen, 1).deleteIcon.getDrawable()).getCreatedFromResId());
        Tap.on(screen.llSelectedall);
        assertEquals("取消全选", screen.tvSeletedstatus.getText().toString());
        // 全选 picks every remaining row, which is news.size() - 1 after the swipe delete.
        assertEquals(news.size() - 1, screen.selectedCount);
        Screens.click(screen, R.id.ll_deleteall);
        // Emptying the list shows the empty view, hides the list and the bottom bar, and ends edit
        // mode.
        Idle.until(() -> screen.llEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.ryCollection.getVisibility());
        assertEquals(View.GONE, screen.mLlMycollectionBottomDialog.getVisibility());
        assertEquals("编辑", screen.tvHeadfinish.getText().toString());
        assertTrue(rule.server.collections.of(me.userId).isEmpty());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) screen.llEmptyView).getChildAt(0)).getText().toString());
    }

    /**
     * Waits for row 0 to exist and taps it, which toggles its pick in edit mode.
     */
    private static void pick(MyCollectionActivity screen) {
        Idle.until(() -> row(screen, 0) != null);
        row(screen, 0).itemLayout.performClick();
    }

    @Test
    public void anEmptyNextPageKeepsTheRowsAndEditStartsAfresh() {
        Users.User me = SignedIn.as(rule.server, "13800000072");
        // Exactly ten items are collected, so page 2 has nothing to return.
        for (News.Item item : rule.server.news.all().subList(0, 10)) {
            rule.server.collections.add(me.userId, item.newsId);
        }
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Idle.until(() -> screen.adapter.getItemCount() == 10);
        // Pulled up past the last row: page 2 comes back empty.
        Tap.drag(screen.ryCollection, -400);
        Idle.until(() -> Texts.of(screen.msmartrefresh).contains("没有更多数据了"));
        // An empty page 2 must keep the rows and must not switch to the empty view.
        assertEquals(View.VISIBLE, screen.ryCollection.getVisibility());
        assertEquals(View.GONE, screen.llEmptyView.getVisibility());
        screen.ryCollection.scrollToPosition(0);
        Idle.until(() -> row(screen, 0) != null);

        // A row picked, then 取消: the next edit starts with nothing picked, so picking a row and
        // taking it back leaves 删除 off.
        Screens.click(screen, R.id.tv_headfinish);
        pick(screen);
        Screens.click(screen, R.id.tv_headfinish);
        Screens.click(screen, R.id.tv_headfinish);
        pick(screen);
        // Traced through the steps, if the first edit's pick survived 取消, these two taps would end
        // with row 0 picked. If only the count survived, it would go from 1 to 2 to 1. Either way
        // 删除 would stay on.
        pick(screen);
        assertFalse(screen.llDelete.isEnabled());
    }
}
