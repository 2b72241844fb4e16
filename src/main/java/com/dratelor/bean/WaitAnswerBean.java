package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the questions-waiting-for-my-answer request (parsed with Gson).
 */
public class WaitAnswerBean {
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
     * Unlike the other QuestionListBean classes it has no imgUrl; a key added to the reply is
     * ignored until a field is added.
     */
    public static class QuestionListBean {
        private int id;
        private String title;
        private String userNickName;
        private String userHeadPortrait;
        private String createTime;
        private int answerAmt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAnswerAmt() {
            return answerAmt;
        }
    }
}
