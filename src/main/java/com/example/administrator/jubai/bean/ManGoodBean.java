/*
 * Serializable record for one goods item: eleven string fields and the int RN, each with a plain
 * getter and setter and no checks. Values such as price, code and number are kept as text, so a
 * caller parses them before doing arithmetic or comparisons.
 */
package com.example.administrator.jubai.bean;

import java.io.Serializable;

public class ManGoodBean implements Serializable {

    /**
     * GOODS_ID : 24503577527961
     * GOODS_NAME : 测试商品1
     * GOODS_CODE : 	69505700
     * GOODS_PRICE : 8.88
     * GOODS_MODEL : M
     * GOODS_PINPAI : 测试品牌2
     * GOODS_NUMBER : 	51
     * GOODS_MIAOSHU : 	123456
     * RN : 1
     */

    private String GOODS_ID;
    private String GOODS_NAME;
    private String GOODS_CODE;
    private String GOODS_PRICE;
    private String GOODS_MODEL;
    private String GOODS_PINPAI;
    private String GOODS_NUMBER;
    /**
     * Three separate logo fields are stored side by side; none of them appears in the sample
     * above.
     */
    private String GOODS_LOGO;
    private String GOODS_LOGOA;
    private String GOODS_LOGOB;
    private String GOODS_MIAOSHU;
    /**
     * RN is the only numeric field, shown as 1 in the sample; it is 0 when never set.
     */
    private int RN;

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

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

    /**
     * Returns the price as text, such as 8.88 in the sample; any parsing is left to the caller.
     */
    public String getGOODS_PRICE() {
        return GOODS_PRICE;
    }

    public void setGOODS_PRICE(String GOODS_PRICE) {
        this.GOODS_PRICE = GOODS_PRICE;
    }

    public String getGOODS_MODEL() {
        return GOODS_MODEL;
    }

    public void setGOODS_MODEL(String GOODS_MODEL) {
        this.GOODS_MODEL = GOODS_MODEL;
    }

    public String getGOODS_PINPAI() {
        return GOODS_PINPAI;
    }

    public void setGOODS_PINPAI(String GOODS_PINPAI) {
        this.GOODS_PINPAI = GOODS_PINPAI;
    }

    /**
     * Also text, so ordering on it is by character, not by number: "51" sorts before "6".
     */
    public String getGOODS_NUMBER() {
        return GOODS_NUMBER;
    }

    public void setGOODS_NUMBER(String GOODS_NUMBER) {
        this.GOODS_NUMBER = GOODS_NUMBER;
    }

    public String getGOODS_LOGO() {
        return GOODS_LOGO;
    }

    public void setGOODS_LOGO(String GOODS_LOGO) {
        this.GOODS_LOGO = GOODS_LOGO;
    }

    public String getGOODS_LOGOA() {
        return GOODS_LOGOA;
    }

    public void setGOODS_LOGOA(String GOODS_LOGOA) {
        this.GOODS_LOGOA = GOODS_LOGOA;
    }

    public String getGOODS_LOGOB() {
        return GOODS_LOGOB;
    }

    public void setGOODS_LOGOB(String GOODS_LOGOB) {
        this.GOODS_LOGOB = GOODS_LOGOB;
    }

    public String getGOODS_MIAOSHU() {
        return GOODS_MIAOSHU;
    }

    public void setGOODS_MIAOSHU(String GOODS_MIAOSHU) {
        this.GOODS_MIAOSHU = GOODS_MIAOSHU;
    }
}
