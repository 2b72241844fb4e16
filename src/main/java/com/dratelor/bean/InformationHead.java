package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the news detail request (parsed with Gson): the article and its recommended news.
 */
public class InformationHead {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    /**
     * content and recInfoList stay null when missing from the reply.
     */
    private String content;
    private List<RecInfoListBean> recInfoList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getContent() {
        return content;
    }

    public List<RecInfoListBean> getRecInfoList() {
        return recInfoList;
    }

    /**
     * The rec prefix is part of the JSON keys; Gson maps by field name, so the prefix cannot be
     * dropped.
     */
    public static class RecInfoListBean {
        private int recId;
        private String recTitle;
        private String recSource;
        private String recCreateTime;
        private int recPageviews;

        public int getRecId() {
            return recId;
        }

        public String getRecTitle() {
            return recTitle;
        }

        public String getRecSource() {
            return recSource;
        }

        public String getRecCreateTime() {
            return recCreateTime;
        }

        public int getRecPageviews() {
            return recPageviews;
        }
    }
}
