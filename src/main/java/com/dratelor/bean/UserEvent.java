package com.dratelor.bean;

/**
 * Event of the login screen's account list: eventTag 0 an account (userName) was picked, 1 the
 * list is to be closed, 2 the account at userIndex is to be deleted.
 */
public class UserEvent {
    private int eventTag;
    private int userIndex;
    private String userName;

    /**
     * eventTag is fixed here. userName is used only for tag 0 and userIndex only for tag 2.
     */
    public UserEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
