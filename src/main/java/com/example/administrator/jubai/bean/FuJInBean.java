/*
 * Serializable holder of seven string fields named after the keys in the sample above, each with a
 * plain getter and setter; no field is validated and any may be null.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;

public class FuJInBean implements Serializable {

    /**
     * DP_ID : 14152021886263
     * DP_DNAME : 测试店铺01
     * DP_LXR : 联系人
     * DP_ADDRESS : 厦门市
     * ISUSE : 0
     */

    private String DP_ID;
    private String DP_DNAME;
    private String DP_LXR;
    /**
     * DP_LOGO and DP_PHONE are not in the sample above but are handled the same way.
     */
    private String DP_LOGO;
    private String DP_ADDRESS;
    private String DP_PHONE;
    /**
     * ISUSE is kept as text, as in the sample's 0, so callers compare strings rather than numbers
     * or booleans.
     */
    private String ISUSE;

    public String getDP_ID() {
        return DP_ID;
    }

    public void setDP_ID(String DP_ID) {
        this.DP_ID = DP_ID;
    }

    public String getDP_DNAME() {
        return DP_DNAME;
    }

    public void setDP_DNAME(String DP_DNAME) {
        this.DP_DNAME = DP_DNAME;
    }

    public String getDP_LXR() {
        return DP_LXR;
    }

    public void setDP_LXR(String DP_LXR) {
        this.DP_LXR = DP_LXR;
    }

    public String getDP_LOGO() {
        return DP_LOGO;
    }

    public void setDP_LOGO(String DP_LOGO) {
        this.DP_LOGO = DP_LOGO;
    }

    public String getDP_ADDRESS() {
        return DP_ADDRESS;
    }

    public void setDP_ADDRESS(String DP_ADDRESS) {
        this.DP_ADDRESS = DP_ADDRESS;
    }

    public String getDP_PHONE() {
        return DP_PHONE;
    }

    public void setDP_PHONE(String DP_PHONE) {
        this.DP_PHONE = DP_PHONE;
    }

    public String getISUSE() {
        return ISUSE;
    }

    public void setISUSE(String ISUSE) {
        this.ISUSE = ISUSE;
    }
}
