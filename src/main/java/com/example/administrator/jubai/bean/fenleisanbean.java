/*
 * Pairs a text value fr with a list of SeBean entries, each holding one FENLEI_SML string; neither
 * type implements Serializable.
 */
package com.example.administrator.jubai.bean;

import java.util.List;

public class fenleisanbean {
    private String fr;
    private List<SeBean> se;

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    /**
     * Returns the stored list itself, or null if setSe was never called.
     */
    public List<SeBean> getSe() {
        return se;
    }

    public void setSe(List<SeBean> se) {
        this.se = se;
    }

    public static class SeBean {

        private String FENLEI_SML;

        public String getFENLEI_SML() {
            return FENLEI_SML;
        }

        public void setFENLEI_SML(String FENLEI_SML) {
            this.FENLEI_SML = FENLEI_SML;
        }
    }
}
