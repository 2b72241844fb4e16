package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the comment notice list request (parsed with Gson).
 */
public class NoticeCommentListBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Null when the reply has no commentedList key.
     */
    private List<CommentedListBean> commentedList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<CommentedListBean> getCommentedList() {
        return commentedList;
    }

    /**
     * A comment notice; isRead is 1 once read. type 21: an answer was commented (refId the
     * answer), 22/23: a comment was commented or replied to (refId the comment).
     */
    public static class CommentedListBean {
        private int id;
        /**
         * Read type before refId. 21 points refId at an answer; 22 and 23 point it at a comment.
         */
        private int type;
        private int refId;
        private String title;
        private String content;
        private String createTime;
        /**
         * Defaults to 0, unread, when the key is missing; only 1 means read.
         */
        private int isRead;
        private String commentUserNickName;
        private String commentUserHeadPortrait;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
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

        public String getCommentUserNickName() {
            return commentUserNickName;
        }

        public String getCommentUserHeadPortrait() {
            return commentUserHeadPortrait;
        }
    }
}
