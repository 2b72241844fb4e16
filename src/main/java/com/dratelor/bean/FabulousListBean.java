package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the like notice list request (parsed with Gson).
 */
public class FabulousListBean {
    private int statusCode; // 0 成功, -1 失败, -200 需要重新登录
    private String statusMessage;
    /**
     * Gson sets fields directly, so likedList is null when the reply omits it.
     */
    private List<likedListBean> likedList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<likedListBean> getLikedList() {
        return likedList;
    }

    /**
     * A like notice; isRead is 1 once read. type 11: a news comment was liked (refId the news,
     * rsrvId the comment), 12: an answer (refId), 13: a comment of an answer (refId).
     */
    public static class likedListBean {
        private int id;
        private int type;
        private int refId;
        /**
         * Only meaningful for type 11, where it identifies the liked comment; for 12 and 13 refId
         * alone is the target.
         */
        private int rsrvId;
        private String title;
        private String content;
        private String createTime;
        /**
         * Any value other than 1 counts as unread, including the 0 of a missing field.
         */
        private int isRead;
        private String likeUserNickName;
        private String likeUserHeadPortrait;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getRefId() {
            return refId;
        }

        public int getRsrvId() {
            return rsrvId;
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

        public String getLikeUserNickName() {
            return likeUserNickName;
        }

        public String getLikeUserHeadPortrait() {
            return likeUserHeadPortrait;
        }
    }
}
