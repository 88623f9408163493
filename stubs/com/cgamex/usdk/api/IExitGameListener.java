/* Stand-in for the channel SDK (com.cgamex.usdk.api): told once the player leaves the game. */
package com.cgamex.usdk.api;

public interface IExitGameListener {
    void onSdkExit();
}
