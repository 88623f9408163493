/* Stand-in for the channel SDK (com.cgamex.usdk.api): the receiver of the SDK's events. */
package com.cgamex.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
    void handleEvent(int code, Bundle data);
}
