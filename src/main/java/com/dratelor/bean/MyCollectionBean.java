package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the my-collection request (parsed with Gson).
 */
public class MyCollectionBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    /**
     * Null when the reply has no favList key.
     */
    private List<FavListBean> favList;

    public int getStatusCode() {
        return statusCode;
    }

    public List<FavListBean> getFavList() {
        return favList;
    }

    /**
     * A collected item: type 1 is a news article, 3 an answer.
     */
    public static class FavListBean {
        private int id;
        /**
         * Only 1, a news article, and 3, an answer, have a meaning given; other values, including
         * the default 0, do not.
         */
        private int type;
        private String title;
        private String source;
        private String imgUrl;
        private String answerDesc;
        private String createTime;
        private int pageviews;
        private int likeAmt;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPageviews() {
            return pageviews;
        }

        public int getLikeAmt() {
            return likeAmt;
        }
    }
}
