/*
 * Models a shopping cart as two lists: cart entries for goods and dpid entries for shops.
 * CartAdapter reads both at the same index, handing cart.get(i) and dpid.get(i) to one row, so the
 * two lists are expected to line up position by position. Each entry carries client-side fields, a
 * selection flag and a double amount, alongside its string fields. Every class here is
 * Serializable, which the whole object needs in order to be serialized, since its lists hold the
 * nested types.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;
import java.util.List;

public class GWCbean implements Serializable {

    private List<CartBean> cart;
    private List<DpidBean> dpid;

    public List<DpidBean> getDpid() {
        return dpid;
    }

    public void setDpid(List<DpidBean> dpid) {
        this.dpid = dpid;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    /**
     * GOODS_PRICE and GOODS_NUMBER are strings, so they must be parsed before any arithmetic;
     * CAR_NUM is the only int field.
     */
    public static class CartBean implements Serializable {
        private String DP_ID;
        private String DP_DNAME;
        private String CAR_ID;
        private String GOODS_NUMBER;
        private String GOODS_NAME;
        private String GOODS_ID;
        private String GOODS_LOGO;
        private String GOODS_PRICE;
        /**
         * A double that starts at 0.0; the bean computes nothing itself, so it holds whatever a
         * caller last set.
         */
        private double order_mount;

        public double getOrder_mount() {
            return order_mount;
        }

        public void setOrder_mount(double order_mount) {
            this.order_mount = order_mount;
        }

        private boolean ischoose;

        private int CAR_NUM;

        /**
         * The accessor is named ischoose() rather than isIschoose(); the flag is false until set.
         */
        public boolean ischoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }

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

        public String getCAR_ID() {
            return CAR_ID;
        }

        public void setCAR_ID(String CAR_ID) {
            this.CAR_ID = CAR_ID;
        }

        public String getGOODS_NUMBER() {
            return GOODS_NUMBER;
        }

        public void setGOODS_NUMBER(String GOODS_NUMBER) {
            this.GOODS_NUMBER = GOODS_NUMBER;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGOODS_LOGO() {
            return GOODS_LOGO;
        }

        public void setGOODS_LOGO(String GOODS_LOGO) {
            this.GOODS_LOGO = GOODS_LOGO;
        }

        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public int getCAR_NUM() {
            return CAR_NUM;
        }

        public void setCAR_NUM(int CAR_NUM) {
            this.CAR_NUM = CAR_NUM;
        }
    }

    /**
     * Shop-level counterpart with its own flag ischoose2 and amount order_mount2, kept apart from
     * the per-line fields in CartBean; they start at false and 0.0.
     */
    public static class DpidBean implements Serializable {

        /**
         * DP_ID : 26422092297148
         * DP_DNAME : 测试店铺02
         */

        private String DP_ID;
        private String DP_DNAME;
        private double order_mount2;

        private boolean ischoose2;

        public boolean ischoose2() {
            return ischoose2;
        }

        public void setIschoose2(boolean ischoose2) {
            this.ischoose2 = ischoose2;
        }

        public double getOrder_mount2() {
            return order_mount2;
        }

        public void setOrder_mount2(double order_mount2) {
            this.order_mount2 = order_mount2;
        }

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


    }
}
