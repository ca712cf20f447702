/*
 * Holds an order in a second shape: text fields for creation time, style, money and or_id, with
 * lists of line items and addresses but no DP list and no dpname field. Its nested DaBean adds
 * GOODS_CODE over MyOrder's version. All members are plain get/set pairs with no checks or copies.
 * Everything, nested types included, implements Serializable, so the full object graph can be
 * written with Java serialization.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and breaks reading
 * of older serialized data.
 */
public class MyOrder2 implements Serializable{

    private String creatime;
    private String style;
    private String money;
    private String or_id;
    private List<DaBean> da;
    private List<AddressBean> address;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOr_id() {
        return or_id;
    }

    public void setOr_id(String or_id) {
        this.or_id = or_id;
    }

    /**
     * Hands out the stored list, not a copy: callers that edit it edit this order, and it stays
     * null until setDa is called.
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

    /**
     * This is separate from MyOrder.DaBean even though the fields overlap, so a
     * List<MyOrder.DaBean> cannot be passed to setDa.
     */
    public static class DaBean implements Serializable{
        private String GOODS_ID;
        private String GOODS_NAME;
        private String GOODS_CODE;
        private String GOODS_PRICE;
        private String GOODS_LOGO;
        private String XQ_NUM;

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getGOODS_CODE() {
            return GOODS_CODE;
        }

        public void setGOODS_CODE(String GOODS_CODE) {
            this.GOODS_CODE = GOODS_CODE;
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

    /**
     * Field for field it matches MyOrder.AddressBean but is a different type, so converting
     * between them means copying the three strings.
     */
    public static class AddressBean implements Serializable{

        private String AD_ADDRESS;
        private String AD_PHONE;
        private String AD_NAME;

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
    }
}
