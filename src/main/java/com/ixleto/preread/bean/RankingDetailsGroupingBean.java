/*
 * Pairs a String name with one RankingDetailsBean ListBean entry; the constructor stores both
 * references as given, without null checks, and the getters and setters pass them straight
 * through.
 */
package com.ixleto.preread.bean;

public class RankingDetailsGroupingBean {
    public String name;
    public RankingDetailsBean.DataBean.ListBean rankingNewsBean;

    public RankingDetailsGroupingBean(String name, RankingDetailsBean.DataBean.ListBean rankingNewsBean) {
        this.name = name;
        this.rankingNewsBean = rankingNewsBean;
    }

    public String getName() {
        return name;
    }

    public RankingDetailsBean.DataBean.ListBean getRankingNewsBean() {
        return rankingNewsBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankingNewsBean(RankingDetailsBean.DataBean.ListBean rankingNewsBean) {
        this.rankingNewsBean = rankingNewsBean;
    }
}
