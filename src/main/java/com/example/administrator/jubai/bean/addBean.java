/*
 * Holds one address record: id, address text, owning user id, phone, name, an AD_MOREN value kept
 * as a string, and a time of unfixed type. It is Serializable and only stores and returns what it
 * is given.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;

public class addBean implements Serializable{

    private String AD_ID;
    private String AD_ADDRESS;
    private String AD_USER_ID;
    private String AD_PHONE;
    private String AD_MOREN;
    private String AD_NAME;
    /**
     * Declared as Object, so it accepts whatever value is set; readers must check its runtime type
     * before casting, since a wrong cast throws ClassCastException.
     */
    private Object AD_TIME;

    public String getAD_ID() {
        return AD_ID;
    }

    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }

    public String getAD_ADDRESS() {
        return AD_ADDRESS;
    }

    public void setAD_ADDRESS(String AD_ADDRESS) {
        this.AD_ADDRESS = AD_ADDRESS;
    }

    public String getAD_USER_ID() {
        return AD_USER_ID;
    }

    public void setAD_USER_ID(String AD_USER_ID) {
        this.AD_USER_ID = AD_USER_ID;
    }

    public String getAD_PHONE() {
        return AD_PHONE;
    }

    public void setAD_PHONE(String AD_PHONE) {
        this.AD_PHONE = AD_PHONE;
    }

    public String getAD_MOREN() {
        return AD_MOREN;
    }

    public void setAD_MOREN(String AD_MOREN) {
        this.AD_MOREN = AD_MOREN;
    }

    public String getAD_NAME() {
        return AD_NAME;
    }

    public void setAD_NAME(String AD_NAME) {
        this.AD_NAME = AD_NAME;
    }

    public Object getAD_TIME() {
        return AD_TIME;
    }

    public void setAD_TIME(Object AD_TIME) {
        this.AD_TIME = AD_TIME;
    }
}
