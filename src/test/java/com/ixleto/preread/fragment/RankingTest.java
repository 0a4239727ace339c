/*
 * Opens the 排行 tab of home against the rule's replacement server and checks the label tabs, the
 * kind tabs, the period popup, and the ranked rows that each choice loads. openRanking waits for
 * seven label titles before anything is read, and page gives the sub-fragment of the current
 * label. rows and waitForRows read titles and counts off the laid-out list and poll, because
 * answers to earlier choices can still land. One test walks kinds, periods, refresh, row clicks
 * and an empty result; the other posts SELECTEDTAG and reLoad events and checks the label tabs
 * rebuilt from them. closeHome destroys home after each test.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.HomeActivity;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.Tap;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.NavRequest;
import server.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23, the 排行 tab: label tabs, kind tabs, the period popup, the ranked rows and their pages. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private HomeActivity home;
    private ActivityController<HomeActivity> opened;

    /** Home leaves the event bus, so its tabs hear no later test's events. */
    @After
    public void closeHome() {
        // Set by openRanking, which both tests call first.
        opened.destroy();
    }

    private RankingFragment openRanking() {
        // Stored before home is built, so home starts with the preference already set.
        SPStaticUtils.put("firstOpenRanking", true);
        opened = Robolectric.buildActivity(HomeActivity.class).setup();
        home = opened.get();
        home.findViewById(R.id.tv_home_ranking).performClick();
        final RankingFragment ranking = (RankingFragment) home.fragments[HomeActivity.TAB_RANKING];
        // Seven titles: 推荐 and six labels, the list a logged-out user gets.
        Idle.until(() -> ranking.titles.size() == 7);
        return ranking;
    }

    private static RankingSubFragment page(RankingFragment ranking) {
        // The sub-fragment of the label tab the pager currently shows.
        return (RankingSubFragment) ranking.fragments.get(ranking.vpType.getCurrentItem());
    }

    /** The titles of the rows the page shows, top first. */
    private static List<String> rows(RankingSubFragment page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page.tyRankingsubRy;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_rankingnews_title);
            // Only children that hold a title view are counted, so the empty view is skipped and
            // an empty result gives no titles.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Waits until the top row shows that title and count (answers to earlier choices may still come). */
    private static List<String> waitForRows(final RankingSubFragment page, final String first, final int count) {
        // Title and count must both match, because the same top title can come with another kind's
        // count: 多家银行下调存款利率 reads 2100 for reading counts and 210 for shares.
        Idle.until(() -> !rows(page).isEmpty() && rows(page).get(0).equals(first)
                && ((TextView) page.tyRankingsubRy.getChildAt(0).findViewById(R.id.tv_rankingnews_count)).getText().toString().equals(String.valueOf(count)));
        return rows(page);
    }

    private static int medal(RankingSubFragment page, int row) {
        ImageView medal = page.tyRankingsubRy.getChildAt(row).findViewById(R.id.iv_rankingnews_number);
        // 0 when the row shows no medal image, as from the fourth row on.
        return medal.getDrawable() == null ? 0 : shadowOf(medal.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rankingsByKindPeriodAndLabel() {
        RankingFragment ranking = openRanking();
        assertEquals(Arrays.asList("推荐", "区块链", "科技", "财经", "汽车", "体育", "娱乐"), ranking.titles);
        RankingSubFragment all = page(ranking);
        // 阅读榜 of the last month over every label: the 900-hour-old news is out of the window.
        List<String> rows = waitForRows(all, "多家银行下调存款利率", 2100);
        assertEquals(Arrays.asList("多家银行下调存款利率", "暑期档电影票房突破五十亿", "国产大模型开放接口，按次计费"), rows.subList(0, 3));
        assertFalse(rows.contains("年度音乐节阵容公布"));
        TextView count = all.tyRankingsubRy.getChildAt(0).findViewById(R.id.tv_rankingnews_count);
        assertEquals("2100", count.getText().toString());
        assertEquals(R.drawable.icon_first, medal(all, 0));
        assertEquals(R.drawable.icon_second, medal(all, 1));
        assertEquals(R.drawable.icon_third, medal(all, 2));
        assertEquals(0, medal(all, 3));

        // 分享榜, then 日榜 from the period popup: only the last 24 hours, ranked by shares.
        ranking.tabTimeType.getTabLayout().getTabAt(2).select();
        waitForRows(all, "多家银行下调存款利率", 210);
        ranking.tvHeadfinish.performClick();
        // tvHeadfinish opens the period popup, and choosing a period closes it.
        assertTrue(ranking.popupWindow.isShowing());
        ranking.popupWindow.getContentView().findViewById(R.id.tv_day).performClick();
        assertFalse(ranking.popupWindow.isShowing());
        rows = waitForRows(all, "国产大模型开放接口，按次计费", 140);
        assertEquals(Arrays.asList("国产大模型开放接口，按次计费", "三大指数收涨，成交额重回万亿", "两家交易所宣布暂停部分币种充值"), rows.subList(0, 3));
        assertFalse(rows.contains("多家银行下调存款利率"));

        // Pulling the list down reloads it with the server's new counts.
        News.Item news = NewsTab.news(rule.server, "新能源车月销量创年内新高");
        news.shareCount += 500;
        // A 300-pixel drag down reloads the list; the 500 added shares lift this news to the top,
        // and the wait checks its new count.
        Tap.drag(all.tyRankingsubRy, 300);
        waitForRows(all, news.title, news.shareCount);

        // A row opens its news page.
        all.tyRankingsubRy.getChildAt(0).performClick();
        // The row opens H5Activity with the detail url and also passes the news id as a string
        // extra.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("flashDetails.html?newsId=" + news.newsId));
        assertEquals(String.valueOf(news.newsId), page.getStringExtra("newsId"));

        // Another label: its own news, in the kind and period chosen above.
        ranking.tabType.getTabLayout().getTabAt(1).select();
        RankingSubFragment chain = page(ranking);
        assertEquals("1", chain.labelCode);
        assertEquals(Arrays.asList("两家交易所宣布暂停部分币种充值", "主链升级今晚完成，转账手续费下调"), waitForRows(chain, "两家交易所宣布暂停部分币种充值", 70));

        // 小时榜 of 体育 holds nothing: the empty view shows.
        ranking.tabType.getTabLayout().getTabAt(5).select();
        final RankingSubFragment sports = page(ranking);
        waitForRows(sports, "城市联赛决赛门票今日开售", 18);
        ranking.tvHeadfinish.performClick();
        ranking.popupWindow.getContentView().findViewById(R.id.tv_hour).performClick();
        // One child with no title row means the empty view; its text sits in the first child of
        // its first child.
        Idle.until(() -> sports.tyRankingsubRy.getChildCount() == 1 && rows(sports).isEmpty());
        View empty = ((ViewGroup) sports.tyRankingsubRy.getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
    }

    @Test
    public void savedTagsRebuildTheLabelTabs() {
        RankingFragment ranking = openRanking();
        // Time tab 3 is chosen first, so the reset to tab 0 after the rebuild can be seen.
        ranking.tabTimeType.getTabLayout().getTabAt(3).select();

        ArrayList<LablesBean.DataBean> picked = new ArrayList<>();
        // Two labels, codes 2 and 3, parceled under "key" in the event's bundle.
        for (int code : new int[]{2, 3}) {
            LablesBean.DataBean label = new LablesBean.DataBean();
            label.code = code;
            label.name = code == 2 ? "科技" : "财经";
            picked.add(label);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", picked);
        EventBus.getDefault().post(new NavRequest("SELECTEDTAG", bundle));
        // A tab count of 2 shows the label tabs were rebuilt from the event's labels.
        Idle.until(() -> ranking.tabType.getTabLayout().getTabCount() == 2);
        assertEquals(Arrays.asList("科技", "财经"), ranking.titles);
        assertEquals(0, ranking.tabTimeType.getTabLayout().getSelectedTabPosition());
        RankingSubFragment tech = page(ranking);
        assertEquals("2", tech.labelCode);
        waitForRows(tech, "国产大模型开放接口，按次计费", 1500);

        // reLoad asks the server again: a logged-out user gets every label.
        EventBus.getDefault().post(new NavRequest("reLoad", null));
        // Back to seven titles, and the label tabs stay visible.
        Idle.until(() -> ranking.titles.size() == 7);
        assertEquals(View.VISIBLE, ranking.tabType.getVisibility());
    }
}
