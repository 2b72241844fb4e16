package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the my-answers request (parsed with Gson).
 */
public class UserAnswerBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Null when the reply has no answerList key.
     */
    private List<AnswerListBean> answerList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    /**
     * Differs from InterlocutionDetailsBean.AnswerListBean: it carries the question title and page
     * views instead of author and like data.
     */
    public static class AnswerListBean {
        private int answerId;
        private String questionTitle;
        private String answerDesc;
        private String answerCreateTime;
        private int answerPageviews;

        public int getAnswerId() {
            return answerId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public String getAnswerCreateTime() {
            return answerCreateTime;
        }

        public int getAnswerPageviews() {
            return answerPageviews;
        }
    }
}
