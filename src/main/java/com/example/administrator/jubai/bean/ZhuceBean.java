package com.example.administrator.jubai.bean;

import java.util.List;

/**
 * Reply of the login request (yonghu/denglu.do), read with Gson. rtn 2 means the login worked;
 * row then holds the user, whose ISUSE is the role ("1" personal, "2" retailer, "3" wholesaler).
 * Field names match the JSON keys.
 */
public class ZhuceBean {

    private int rtn;
    private List<RowBean> row;

    public int getRtn() {
        return rtn;
    }

    public List<RowBean> getRow() {
        return row;
    }

    public static class RowBean {
        private String ISUSE;
        private String USER_ID;

        public String getISUSE() {
            return ISUSE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }
    }
}
