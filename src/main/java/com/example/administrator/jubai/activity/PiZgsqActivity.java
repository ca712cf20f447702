/*
 * Reuses the retailer application screen as the wholesaler application, setting style "3" and
 * changing the title.
 */
package com.example.administrator.jubai.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.jubai.R;

/**
 * 批发商资格申请：与零售商申请同一张表，店铺类型为 "3"
 */
public class PiZgsqActivity extends LingshouzigeActivity {
    public PiZgsqActivity() {
        // Set in the constructor, so it is in place before the parent's onCreate runs.
        style = "3";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.lingshou_title)).setText("批发商资格申请");
    }
}
