package com.dratelor.bean;

/**
 * Event of the device search screen. eventTag: 0 search the keyword again (a history entry was
 * picked), 1 the filter finished with count results, 2 play the result at index (guid, and
 * matchStr the text it was found by), 3 edit it, 4 delete it, 5 a channel of it was picked.
 */
public class SearchEvent {
    private int eventTag;
    private String keyword;
    /**
     * Meaningful only for tag 1.
     */
    private int count;
    /**
     * Meaningful only for tags 2 to 5.
     */
    private int index;
    private String guid;
    private String matchStr;

    /**
     * eventTag is fixed here. The other fields are set only as the tag needs them and otherwise
     * stay null or 0.
     */
    public SearchEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMatchStr() {
        return matchStr;
    }

    public void setMatchStr(String matchStr) {
        this.matchStr = matchStr;
    }
}
