/*
 * Holds a response with an int rtn, an order string and a list of AddressBean entries, each
 * carrying a phone, an address and a name as strings. There are plain getters and setters only and
 * nothing is checked; the address list is stored and returned as the same reference and is null
 * until set.
 */
package com.example.administrator.jubai.bean;

import java.util.List;

public class AddCartBean {

    private int rtn;
    private String order;
    private List<AddressBean> address;

    public int getRtn() {
        return rtn;
    }

    public void setRtn(int rtn) {
        this.rtn = rtn;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * Static, so entries can be created without an AddCartBean instance.
     */
    public static class AddressBean {

        private String AD_PHONE;
        private String AD_ADDRESS;
        private String AD_NAME;

        public String getAD_PHONE() {
            return AD_PHONE;
        }

        public void setAD_PHONE(String AD_PHONE) {
            this.AD_PHONE = AD_PHONE;
        }

        public String getAD_ADDRESS() {
            return AD_ADDRESS;
        }

        public void setAD_ADDRESS(String AD_ADDRESS) {
            this.AD_ADDRESS = AD_ADDRESS;
        }

        public String getAD_NAME() {
            return AD_NAME;
        }

        public void setAD_NAME(String AD_NAME) {
            this.AD_NAME = AD_NAME;
        }
    }
}
