package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the question search request (parsed with Gson).
 */
public class SearchListBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Null when the reply has no questionList key.
     */
    private List<QuestionListBean> questionList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Holds only id, title and answerAmt. Gson ignores the other keys of a question.
     */
    public static class QuestionListBean {
        private int id;
        private String title;
        private int answerAmt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAnswerAmt() {
            return answerAmt;
        }
    }
}
