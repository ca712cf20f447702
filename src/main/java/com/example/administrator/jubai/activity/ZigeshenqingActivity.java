/*
 * Lets a logged-in user pick between two follow-up screens. onCreate checks for a stored USER_NAME
 * and sends the user to LoginActivity if none is stored. onClick, wired by the generated binder,
 * either closes this screen or opens PiZgsqActivity or LingshouzigeActivity and then finishes.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;

public class ZigeshenqingActivity extends AppCompatActivity {

    @Bind(R.id.ziegrl_ib)
    ImageButton ziegrlIb;
    @Bind(R.id.ziegrl2)
    RelativeLayout ziegrl;
    @Bind(R.id.zcyhlb22)
    RelativeLayout zcyhlb22;
    @Bind(R.id.zcyhlb)
    RelativeLayout zcyhlb;
    private SharedPreferences preferences;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zigeshenqing);
        ButterKnife.bind(this);

        //检测登陆
        preferences= getSharedPreferences("user", MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        // Because the default is null, only a missing key triggers login; a stored empty string
        // passes.
        if (username == null) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish does not end onCreate early. The method still returns normally, and the
            // activity is torn down afterwards.
            finish();
        }
    }

    @OnClick({R.id.zcyhlb22, R.id.zcyhlb, R.id.ziegrl_ib})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ziegrl_ib:
                finish();
                break;
            case R.id.zcyhlb22:
                intent.setClass(this, PiZgsqActivity.class);
                startActivity(intent);
                // Finishing after starting the next screen keeps this one off the back stack.
                finish();
                break;
            case R.id.zcyhlb:
                intent.setClass(this, LingshouzigeActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

}
