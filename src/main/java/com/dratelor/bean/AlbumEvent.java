/*
 * Event passed between album screens. The PAGE_ constants name the page an event concerns, and the
 * other constants are eventTag values for menu and edit actions. Edit mode, selection count and
 * select-all state are carried alongside.
 */
package com.dratelor.bean;

public class AlbumEvent {
    public static final int PAGE_PICTRUE = 0;
    public static final int PAGE_VIDEO = 1;
    public static final int PAGE_DOWNLOAD = 2;
    public static final int PAGE_COLLECTION = 3;
    public static final int PAGE_SELECTED = 7;

    /**
     * These tag values overlap the page values numerically but are read from eventTag, not page,
     * so they do not clash.
     */
    public static final int LEFT_BUTTON_OPERATE = 0;
    public static final int SELECT_ITEM_COUNT = 2;
    public static final int DELETE_FILE_OPERATE = 3;
    public static final int RIGHT_BUTTON_OPERATE = 4;
    public static final int UPDATE_MENU_TEXT = 5;
    public static final int UPDATE_MENU_INIT = 6;

    private boolean isEdit;
    private int page;
    private int selectedCount;
    private int eventTag;
    private boolean isSelectAll;

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    /**
     * Package-private; it leaves eventTag at 0, which equals LEFT_BUTTON_OPERATE.
     */
    AlbumEvent() {
    }

    public AlbumEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }
}
