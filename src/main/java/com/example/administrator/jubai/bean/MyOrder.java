/*
 * Holds one order as plain fields plus three lists of nested records: line items (DaBean),
 * delivery addresses (AddressBean) and DP entries (DpBean). Every value, money and times included,
 * is stored as text, so any arithmetic or date handling is left to the caller. The class and all
 * three nested types implement Serializable, so a whole order, lists included, can go through Java
 * serialization. There is no validation or copying: each getter hands back exactly what the
 * matching setter stored, or null if nothing was set.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or renaming a field makes previously serialized orders unreadable.
 */
public class MyOrder implements Serializable{
    private String jo_id;

    public String getJo_id() {
        return jo_id;
    }

    public void setJo_id(String jo_id) {
        this.jo_id = jo_id;
    }

    private String creatime;
    private String style;
    private String dpname;
    /**
     * The amount is kept as a String, so parse it before summing and expect null when it was never
     * set.
     */
    private String money;
    private List<DaBean> da;
    private List<AddressBean> address;
    private List<DpBean> dp;

    public String getCreatime() {
        return creatime;
    }

    public void setCreatime(String creatime) {
        this.creatime = creatime;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getDpname() {
        return dpname;
    }

    public void setDpname(String dpname) {
        this.dpname = dpname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this order.
     */
    public List<DaBean> getDa() {
        return da;
    }

    public void setDa(List<DaBean> da) {
        this.da = da;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public List<DpBean>getDp(){
        return dp;
    }
    public void setDp(List<DpBean> dp){
        this.dp = dp;
    }
    /**
     * The nested static types carry no link to an outer MyOrder and are distinct from the
     * same-named types in MyOrder2, so entries cannot be moved between the two without copying
     * them field by field.
     */
    public static class DpBean implements Serializable{
        public String getDP_DNAME() {
            return DP_DNAME;
        }

        public void setDP_DNAME(String DP_DNAME) {
            this.DP_DNAME = DP_DNAME;
        }

        private String  DP_DNAME;
        private String DP_ADDRESS;

        public String getDP_ADDRESS() {
            return DP_ADDRESS;
        }

        public void setDP_ADDRESS(String DP_ADDRESS) {
            this.DP_ADDRESS = DP_ADDRESS;
        }

        private String DP_LXR;

        public String getDP_LXR() {
            return DP_LXR;
        }

        public void setDP_LXR(String DP_LXR) {
            this.DP_LXR = DP_LXR;
        }

        private String DP_PHONE;

        public String getDP_PHONE() {
            return DP_PHONE;
        }

        public void setDP_PHONE(String DP_PHONE) {
            this.DP_PHONE = DP_PHONE;
        }
    }

    public static class AddressBean implements Serializable {
        private String AD_ADDRESS;

        public String getAD_ADDRESS() {
            return AD_ADDRESS;
        }

        public void setAD_ADDRESS(String AD_ADDRESS) {
            this.AD_ADDRESS = AD_ADDRESS;
        }

        public String getAD_PHONE() {
            return AD_PHONE;
        }

        public void setAD_PHONE(String AD_PHONE) {
            this.AD_PHONE = AD_PHONE;
        }

        public String getAD_NAME() {
            return AD_NAME;
        }

        public void setAD_NAME(String AD_NAME) {
            this.AD_NAME = AD_NAME;
        }

        private String AD_PHONE;
        private String AD_NAME;
    }

    /**
     * GOODS_PRICE and XQ_NUM are both strings, so any computation on them needs parsing and a plan
     * for null or non-numeric text.
     */
    public static class DaBean implements Serializable{
        private String GOODS_ID;

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }


        private String XQ_NUM;
        private String GOODS_NAME;
        private String GOODS_PRICE;
        private String GOODS_LOGO;

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public String getGOODS_LOGO() {
            return GOODS_LOGO;
        }

        public void setGOODS_LOGO(String GOODS_LOGO) {
            this.GOODS_LOGO = GOODS_LOGO;
        }

        public String getXQ_NUM() {
            return XQ_NUM;
        }

        public void setXQ_NUM(String XQ_NUM) {
            this.XQ_NUM = XQ_NUM;
        }

    }
}
