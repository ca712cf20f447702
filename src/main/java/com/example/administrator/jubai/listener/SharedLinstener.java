/*
 * Single callback, with no arguments, fired when sharing is cancelled.
 */
package com.example.administrator.jubai.listener;

/**
 * 分享接口回调
 */
public interface SharedLinstener {
    void cancelShared();
}
