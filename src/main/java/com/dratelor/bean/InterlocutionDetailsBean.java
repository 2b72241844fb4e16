package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the question detail request (parsed with Gson): the question and a page of its answers.
 */
public class InterlocutionDetailsBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String title;
    private String description;
    private String descText;
    private String userNickName;
    private String userHeadPortrait;
    private String createTime;
    private String shareUrl;
    private int answerAmt;
    private int attentionAmt;
    /**
     * Defaults to 0, not followed, when the key is missing; 1 is the only followed value.
     */
    private int isAttention; // 1 已关注
    /**
     * Null when the reply has no answerList key.
     */
    private List<AnswerListBean> answerList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDescText() {
        return descText;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public int getAnswerAmt() {
        return answerAmt;
    }

    public int getAttentionAmt() {
        return attentionAmt;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    /**
     * One comment on an answer, as listed in AnswerListBean.answerCommentList.
     */
    public static class AnswerCommentList {
        private String userNickName;
        private String description;

        public String getUserNickName() {
            return userNickName;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * answerCommentList is a JSON array text of AnswerCommentList.
     */
    public static class AnswerListBean {
        private int answerId;
        private String answerUserNickName;
        private String answerUserHeadPortrait;
        private String answerDesc;
        private String answerCreateTime;
        private int answerLikeAmt;
        private int answerCommentAmt;
        /**
         * This arrives as a string holding JSON, not as a nested array. Gson keeps it as text, so
         * it must be parsed a second time into AnswerCommentList items. It is null when the key is
         * missing.
         */
        private String answerCommentList;
        /**
         * Keep in step with answerLikeAmt: isLike 0 to 1 goes with answerLikeAmt plus one, e.g. 7
         * to 8.
         */
        private int isLike; // 1 已赞

        public int getAnswerId() {
            return answerId;
        }

        public String getAnswerUserNickName() {
            return answerUserNickName;
        }

        public String getAnswerUserHeadPortrait() {
            return answerUserHeadPortrait;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public String getAnswerCreateTime() {
            return answerCreateTime;
        }

        public int getAnswerLikeAmt() {
            return answerLikeAmt;
        }

        public void setAnswerLikeAmt(int answerLikeAmt) {
            this.answerLikeAmt = answerLikeAmt;
        }

        public int getAnswerCommentAmt() {
            return answerCommentAmt;
        }

        public String getAnswerCommentList() {
            return answerCommentList;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
