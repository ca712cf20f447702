/*
 * Single callback, with no arguments, fired when a home-page element is clicked.
 */
package com.example.administrator.jubai.listener;

/**
 * 首页点击事件接口回调
 */
public interface HomeClikeListener {
    void onClike();
}
