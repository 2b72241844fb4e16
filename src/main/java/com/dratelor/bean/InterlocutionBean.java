package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the question list request (parsed with Gson): one page of questions.
 */
public class InterlocutionBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Stays 0 when the reply omits it.
     */
    private int totalPage;
    /**
     * Null, not empty, when the reply has no questionList key.
     */
    private List<QuestionListBean> questionList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Extends DynamicBaseBean so questions can share a list with NativeAdBean entries.
     */
    public static class QuestionListBean extends DynamicBaseBean {
        private int id;
        private String title;
        private String imgUrl;
        private String nickName;
        private String headPortrait;
        private String createTime;
        private int answerAmt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAnswerAmt() {
            return answerAmt;
        }
    }
}
