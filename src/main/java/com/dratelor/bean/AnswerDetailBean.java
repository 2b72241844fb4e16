package com.dratelor.bean;

/**
 * Reply of the comment detail request (parsed with Gson): one comment of an answer;
 * commentReplyDesc is a JSON array text of CommentReplyDescBean.
 */
public class AnswerDetailBean {
    /**
     * No setters: Gson sets the fields directly, and missing numbers read as 0.
     */
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private int answerId;
    private String commentUserName;
    private String commentUserNickName;
    private String commentUserHeadPortrait;
    private String commentContent;
    private String commentTime;
    private int commentLikeAmt;
    private int commentIsLike; // 1 已赞
    /**
     * Plain text, not a list. It must be parsed again as an array of CommentReplyDescBean and may
     * be null or empty.
     */
    private String commentReplyDesc;

    public int getStatusCode() {
        return statusCode;
    }

    public int getAnswerId() {
        return answerId;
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

    public String getCommentReplyDesc() {
        return commentReplyDesc;
    }

    /**
     * Adds no fields, so parsing into it yields the same record as the top-level
     * CommentReplyDescBean.
     */
    public static class CommentReplyDescBean extends com.dratelor.bean.CommentReplyDescBean {
    }
}
