/*
 * Serializable holder for a single ZD_TEXT string, which is null until set.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;

public class fenleidabean implements Serializable {

    private String ZD_TEXT;

    public String getZD_TEXT() {
        return ZD_TEXT;
    }

    public void setZD_TEXT(String ZD_TEXT) {
        this.ZD_TEXT = ZD_TEXT;
    }
}
