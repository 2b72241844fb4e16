package com.dratelor.acct;

/**
 * Account properties returned by JAC_USER_GetProperty. Only the fields asked for by the
 * JAC_ACCT_PRESFLAG_* bits are filled, the others stay null.
 */
public class AcctProperty {
    public String mail;             // JAC_ACCT_PRESFLAG_MAIL
    public String phone;            // JAC_ACCT_PRESFLAG_PHONE
    public String nickname;         // JAC_ACCT_PRESFLAG_NICKNAME
    public String user;             // JAC_ACCT_PRESFLAG_USERNAME
    /**
     * Name of the account before it was moved to the current user id; empty for newer accounts.
     */
    public String old_user;         // JAC_ACCT_PRESFLAG_USERNAME

    /**
     * Null when JAC_ACCT_PRESFLAG_USERNAME was not asked for; old_user comes with the same flag.
     */
    public String getUser() {
        return user;
    }
}
