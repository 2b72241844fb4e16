package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the answer detail request (parsed with Gson): the answer and a page of its comments.
 */
public class CommentListBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String questionTitle;
    private String answerDesc;
    private String answerUserNickName;
    private String answerUserHeadPortrait;
    private String answerTime;
    private String shareUrl;
    private int answerLikeAmt;
    /**
     * A separate server count; it need not equal the size of commentList, which holds one page.
     */
    private int answerCommentAmt;
    private int answerIsLike; // 1 已赞
    private int answerIsFav; // 1 已收藏
    /**
     * Gson sets fields directly, so a missing count reads as 0.
     */
    private int totalCount;
    /**
     * Null when the reply has no comments field; callers must check before iterating.
     */
    private List<CommentListListBean> commentList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public String getAnswerUserNickName() {
        return answerUserNickName;
    }

    public String getAnswerUserHeadPortrait() {
        return answerUserHeadPortrait;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getAnswerLikeAmt() {
        return answerLikeAmt;
    }

    public int getAnswerCommentAmt() {
        return answerCommentAmt;
    }

    public int getAnswerIsLike() {
        return answerIsLike;
    }

    public int getAnswerIsFav() {
        return answerIsFav;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<CommentListListBean> getCommentList() {
        return commentList;
    }

    /**
     * commentReplyDesc is a JSON array text of CommentReplyDescBean (the first replies).
     */
    public static class CommentListListBean {
        private int commentId;
        private String commentUserName;
        private String commentUserNickName;
        private String commentUserHeadPortrait;
        private String commentContent;
        private String commentTime;
        private int commentLikeAmt;
        private int commentIsLike; // 1 已赞
        /**
         * commentReplyDesc carries only the first replies, so its length can be below
         * commentReplyAmt.
         */
        private int commentReplyAmt;
        /**
         * JSON array text that must be parsed separately; may be null or empty when there are no
         * replies.
         */
        private String commentReplyDesc;

        public int getCommentId() {
            return commentId;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public String getCommentUserNickName() {
            return commentUserNickName;
        }

        public String getCommentUserHeadPortrait() {
            return commentUserHeadPortrait;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public int getCommentLikeAmt() {
            return commentLikeAmt;
        }

        public int getCommentIsLike() {
            return commentIsLike;
        }

        public int getCommentReplyAmt() {
            return commentReplyAmt;
        }

        public String getCommentReplyDesc() {
            return commentReplyDesc;
        }
    }
}
