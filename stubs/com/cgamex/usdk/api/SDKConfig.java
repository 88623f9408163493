/* Stand-in for the channel SDK (com.cgamex.usdk.api): the game's settings handed to init. */
package com.cgamex.usdk.api;

public class SDKConfig {

    private long appId;
    private String appKey;
    private int orientation;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
