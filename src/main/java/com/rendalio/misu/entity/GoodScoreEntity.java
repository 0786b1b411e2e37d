/*
 * A title and score pair set through the constructor and read through getters. The score is a
 * string, so it is shown exactly as given.
 */
package com.rendalio.misu.entity;

/**
 * 商品详情页店铺评分的一项：标题与分数。
 */
public class GoodScoreEntity {
    public String title;
    public String score;

    public GoodScoreEntity(String title, String score) {
        this.title = title;
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
