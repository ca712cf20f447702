/*
 * Holds a YH_ID and YH_MONEY pair as strings; unlike most beans here it is not Serializable.
 */
package com.example.administrator.jubai.bean;

public class yhqbean {

    private String YH_ID;
    private String YH_MONEY;

    public String getYH_ID() {
        return YH_ID;
    }

    public void setYH_ID(String YH_ID) {
        this.YH_ID = YH_ID;
    }

    public String getYH_MONEY() {
        return YH_MONEY;
    }

    public void setYH_MONEY(String YH_MONEY) {
        this.YH_MONEY = YH_MONEY;
    }
}
