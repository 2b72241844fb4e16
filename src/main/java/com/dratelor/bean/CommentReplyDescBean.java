package com.dratelor.bean;

/**
 * A reply to a comment, parsed with Gson from the commentReplyDesc JSON text of a comment
 * (AnswerDetailBean.CommentReplyDescBean is the same record).
 */
public class CommentReplyDescBean {
    /**
     * All fields are Strings filled by Gson without setters, so a missing field reads as null,
     * never 0 or "".
     */
    private String id;
    private String replyUserId;
    private String replyUserName;
    private String replyUserNickName;
    private String replyUserHeadPortrait;
    private String repliedUserNickName;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }

    public String getReplyUserHeadPortrait() {
        return replyUserHeadPortrait;
    }

    public String getRepliedUserNickName() {
        return repliedUserNickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
