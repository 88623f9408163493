/* Stand-in for the channel SDK (com.cgamex.usdk.api): the player who signed in. */
package com.cgamex.usdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private final String userId;
    private final String token;

    public UserInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
