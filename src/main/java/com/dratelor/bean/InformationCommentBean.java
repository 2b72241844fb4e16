package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the news comment list request (parsed with Gson).
 */
public class InformationCommentBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private int totalPage;
    /**
     * Null when the reply has no commentList key.
     */
    private List<CommentListBean> commentList;

    public int getStatusCode() {
        return statusCode;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * likeAmt and isLike are the only writable fields. Keep them in step: when isLike goes from 0
     * to 1, likeAmt goes up by one, e.g. 4 to 5.
     */
    public static class CommentListBean {
        private int id;
        private String nickName;
        private String headPortrait;
        private String content;
        private String createTime;
        private int likeAmt;
        /**
         * Defaults to 0, not liked, when the reply leaves the key out.
         */
        private int isLike; // 1 已赞

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeAmt() {
            return likeAmt;
        }

        public void setLikeAmt(int likeAmt) {
            this.likeAmt = likeAmt;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
