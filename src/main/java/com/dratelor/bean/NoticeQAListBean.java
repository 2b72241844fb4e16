package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the answer notice list request (parsed with Gson).
 */
public class NoticeQAListBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Null when the reply has no answeredList key.
     */
    private List<AnsweredListBean> answeredList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<AnsweredListBean> getAnsweredList() {
        return answeredList;
    }

    /**
     * An answer notice; refId is the answer, isRead is 1 once read.
     */
    public static class AnsweredListBean {
        private int id;
        /**
         * Always an answer id here, unlike CommentedListBean where the meaning depends on type.
         */
        private int refId;
        private String title;
        private String content;
        private String createTime;
        /**
         * Defaults to 0, unread, when missing; 1 is the only read value.
         */
        private int isRead;
        private String answerUserNickName;
        private String answerUserHeadPortrait;

        public int getId() {
            return id;
        }

        public int getRefId() {
            return refId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getAnswerUserNickName() {
            return answerUserNickName;
        }

        public String getAnswerUserHeadPortrait() {
            return answerUserHeadPortrait;
        }
    }
}
