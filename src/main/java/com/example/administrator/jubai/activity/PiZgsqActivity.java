package com.example.administrator.jubai.activity;

/**
 * 批发商资格申请：与零售商申请同一张表，店铺类型为 "3"
 */
public class PiZgsqActivity extends LingshouzigeActivity {
    public PiZgsqActivity() {
        style = "3";
    }
}
