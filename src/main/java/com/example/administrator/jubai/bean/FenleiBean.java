/*
 * Holds an fr string, a cat flag and a list of SeBean entries, each with FLE_ID and FLE_SML
 * strings; the accessors only store and return values.
 */
package com.example.administrator.jubai.bean;

import java.util.List;

public class FenleiBean {

    /**
     * fr : 63601082391869
     * se : []
     * cat : true
     */

    private String fr;
    private boolean cat;
    private List<SeBean> se;

    /**
     * The boolean accessor follows the isX form; cat is false until set.
     */
    public boolean isCat() {
        return cat;
    }

    public void setCat(boolean cat) {
        this.cat = cat;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public List<SeBean> getSe() {
        return se;
    }

    public void setSe(List<SeBean> se) {
        this.se = se;
    }

    /**
     * Static nested class, so entries exist independently of a FenleiBean.
     */
    public static class SeBean {
        private String FLE_ID;
        private String FLE_SML;

        public String getFLE_SML() {
            return FLE_SML;
        }

        public void setFLE_SML(String FLE_SML) {
            this.FLE_SML = FLE_SML;
        }

        public String getFLE_ID() {
            return FLE_ID;
        }

        public void setFLE_ID(String FLE_ID) {
            this.FLE_ID = FLE_ID;
        }
    }
}
