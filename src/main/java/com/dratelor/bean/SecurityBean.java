package com.dratelor.bean;

import java.util.List;

/**
 * Reply of the security encyclopedia list request (parsed with Gson).
 */
public class SecurityBean {
    /**
     * There is no statusCode field, so the reply's status is never read. The list is null when the
     * key is missing.
     */
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public static class InfoListBean {
        private int id;
        private String title;
        private String source;
        private String imgUrl;
        private String createTime;
        private int pageviews;
        /**
         * Stays 0, an ordinary article, when the key is missing.
         */
        private int isHot; // 0 普通文章, 1 热点文章

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPageviews() {
            return pageviews;
        }

        public int getIsHot() {
            return isHot;
        }
    }
}
