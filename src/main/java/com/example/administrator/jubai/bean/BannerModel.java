/*
 * Holds a banner's int pic, which is also a public field that can be set directly, and its String
 * tu.
 */
package com.example.administrator.jubai.bean;

public class BannerModel {

    /**
     * pic : 1
     * tu : 3
     */

    public int pic ;
    private String tu;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }
}
