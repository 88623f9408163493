package com.zenlanor.sdk.widget;

/**
 * An item that a popup window shows.
 */
public class ActionItem
{
}
