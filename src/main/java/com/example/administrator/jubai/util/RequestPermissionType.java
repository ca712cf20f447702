/*
 * Shared integer request code for a call-phone permission request.
 */
package com.example.administrator.jubai.util;

/**
 * 请求权限类型码
 *
 */

public interface RequestPermissionType {

    int REQUEST_CODE_ASK_CALL_PHONE = 100;


}
