/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the result of an action (code: 0 success, 1 failure; a message; string data;
 * an object), built with MaActionResult.Builder.
 */
package com.spinytech.macore;

public class MaActionResult {
    private final int mCode;
    private final String mMsg;
    private final String mData;
    private final Object mObject;

    private MaActionResult(Builder builder) {
        mCode = builder.mCode;
        mMsg = builder.mMsg;
        mData = builder.mData;
        mObject = builder.mObject;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getData() {
        return mData;
    }

    public Object getObject() {
        return mObject;
    }

    public static class Builder {
        private int mCode;
        private String mMsg;
        private String mData;
        private Object mObject;

        public Builder() {
        }

        public Builder code(int code) {
            mCode = code;
            return this;
        }

        public Builder msg(String msg) {
            mMsg = msg;
            return this;
        }

        public Builder data(String data) {
            mData = data;
            return this;
        }

        public Builder object(Object object) {
            mObject = object;
            return this;
        }

        public MaActionResult build() {
            return new MaActionResult(this);
        }
    }
}
