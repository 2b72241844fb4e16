package com.dratelor.bean;

/**
 * An account that logged in on this phone, as UserUtil keeps it for the login screen's account
 * list. userType 1 is an e-mail account, 2 a phone account; lastLogin is 1 for the account that
 * logged in last.
 */
public class User {
    private String userName;
    private String userPwd;
    private String userEmail;
    private String userPhone;
    /**
     * Decides which contact field applies: userEmail for 1, userPhone for 2.
     */
    private int userType;
    /**
     * Only the account that logged in last holds 1; the rest hold 0.
     */
    private int lastLogin;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(int lastLogin) {
        this.lastLogin = lastLogin;
    }
}
