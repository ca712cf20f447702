/*
 * Holds one TX record: payphone, remarks, money and state as text, and the time as a long.
 */
package com.example.administrator.jubai.bean;

/**
 * Unlike the order beans it does not implement Serializable, so it cannot be written with Java
 * serialization as it stands.
 */
public class OrderKitBean {

    public String getTX_PAYPHONE() {
        return TX_PAYPHONE;
    }

    public void setTX_PAYPHONE(String TX_PAYPHONE) {
        this.TX_PAYPHONE = TX_PAYPHONE;
    }

    private String     TX_PAYPHONE;
    private String     TX_REMARKS;
    private String     TX_MONEY;
    /**
     * This is a primitive long, so an unset time reads back as 0 rather than null.
     */
    private long TX_TIME;

    public String getTX_REMARKS() {
        return TX_REMARKS;
    }

    public void setTX_REMARKS(String TX_REMARKS) {
        this.TX_REMARKS = TX_REMARKS;
    }

    public String getTX_MONEY() {
        return TX_MONEY;
    }

    public void setTX_MONEY(String TX_MONEY) {
        this.TX_MONEY = TX_MONEY;
    }

    public long getTX_TIME() {
        return TX_TIME;
    }

    public void setTX_TIME(long TX_TIME) {
        this.TX_TIME = TX_TIME;
    }

    public String getTX_STATE() {
        return TX_STATE;
    }

    public void setTX_STATE(String TX_STATE) {
        this.TX_STATE = TX_STATE;
    }

    private String TX_STATE;
}
