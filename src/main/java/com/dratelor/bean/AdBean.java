package com.dratelor.bean;

import java.util.List;

/**
 * Reply of getAdList (parsed with Gson). The ad lists of one place are cached in preferences as
 * fastjson text of AdListBean, so AdListBean keeps getter/setter pairs.
 */
public class AdBean {
    private int statusCode; // 0 成功
    /**
     * Gson fills these fields by reflection without setters; adList stays null when the reply
     * omits it.
     */
    private List<AdListBean> adList;

    public int getStatusCode() {
        return statusCode;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    /**
     * fastjson writes and reads this class through its getters and setters. A field added without
     * both is lost from the cached text.
     */
    public static class AdListBean {
        /**
         * Where the ad shows: 1 question list, 2 top banner, 3 middle, 4 hot list, 7 drop screen.
         */
        private int placeId;
        /**
         * Ties in sortNo keep whatever order the list already has only if the sort used is stable.
         */
        private int sortNo; // larger first
        private String name;
        private String subName;
        private String filePath; // image
        private String iconURL;
        private String linkUrl;
        private boolean nativeAd; // third-party native ad
        private boolean thirdAd; // third-party ad slot
        /**
         * An error entry stands for "no ad" and still occupies its place in the list.
         */
        private boolean error; // empty placeholder when there is no ad

        public int getPlaceId() {
            return placeId;
        }

        public void setPlaceId(int placeId) {
            this.placeId = placeId;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getIconURL() {
            return iconURL;
        }

        public void setIconURL(String iconURL) {
            this.iconURL = iconURL;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public boolean isNativeAd() {
            return nativeAd;
        }

        public void setNativeAd(boolean nativeAd) {
            this.nativeAd = nativeAd;
        }

        public boolean isThirdAd() {
            return thirdAd;
        }

        public void setThirdAd(boolean thirdAd) {
            this.thirdAd = thirdAd;
        }

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }
}
