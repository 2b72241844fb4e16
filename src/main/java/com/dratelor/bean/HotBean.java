package com.dratelor.bean;

import java.util.List;

/**
 * Reply of getHotNewsList (parsed with Gson): one page of hot news.
 */
public class HotBean {
    /**
     * Gson fills fields by name, so renaming any field here stops that key from being read unless
     * it is annotated.
     */
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    private int totalPage;
    /**
     * Stays null, not an empty list, when the reply leaves the key out.
     */
    private List<HotNewsListBean> hotNewsList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<HotNewsListBean> getHotNewsList() {
        return hotNewsList;
    }

    /**
     * One news or question entry; type 2 is a question, other types are news.
     */
    public static class HotNewsListBean extends DynamicBaseBean {
        private int id;
        /**
         * Only 2 means a question; every other value, including the default 0, is treated as news.
         */
        private int type;
        private String title;
        private String source;
        private String imgUrl;
        private String createTime;
        private int pageviews;
        private int answerAmt;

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

        public String getCreateTime() {
            return createTime;
        }

        public int getPageviews() {
            return pageviews;
        }

        public int getAnswerAmt() {
            return answerAmt;
        }
    }
}
