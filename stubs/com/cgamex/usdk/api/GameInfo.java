/* Stand-in for the channel SDK (com.cgamex.usdk.api): the game's details handed to exit. */
package com.cgamex.usdk.api;

public class GameInfo {
}
