/*
 * Shows the user account screen. After the views are bound, the ISUSE value from the "user"
 * preferences decides whether the userShiming row is visible, and three click listeners route to
 * other screens. userShiming opens UpZFpasswordActivity, userXiudenglumima opens RetrieveActivity,
 * and userBack closes this activity.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class UserActivity extends AppCompatActivity {

    @Bind(R.id.user_back)
    ImageButton userBack;
    @Bind(R.id.user_tab)
    RelativeLayout userTab;
    @Bind(R.id.ima_xinxi_shiming)
    ImageView imaXinxiShiming;
    @Bind(R.id.user_iv5)
    ImageView userIv5;
    @Bind(R.id.user_shimingTV)
    TextView userShimingTV;
    @Bind(R.id.user_shiming)
    RelativeLayout userShiming;
    @Bind(R.id.ima_xinxi_xiudenglumima)
    ImageView imaXinxiXiudenglumima;
    @Bind(R.id.user_iv6)
    ImageView userIv6;
    @Bind(R.id.user_xiudenglumima)
    RelativeLayout userXiudenglumima;
    @Bind(R.id.activity_user)
    RelativeLayout activityUser;
    private SharedPreferences preferences;
    private String isuse;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Binding has to follow setContentView, because the generated binder finds every field by
        // id in the layout just inflated.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        // A missing key yields the empty string, which matches none of the branches below.
        isuse = preferences.getString("ISUSE", "");
        // The values "1" and "2" hide the row and "3" shows it. Any other value, including the
        // empty default, leaves the visibility set in the layout.
        if ("1".equals(isuse)) {
            userShiming.setVisibility(View.GONE);
        } else if ("2".equals(isuse)) {
            userShiming.setVisibility(View.GONE);
        } else if ("3".equals(isuse)) {
            userShiming.setVisibility(View.VISIBLE);
        }
        userShiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the userShiming row starts UpZFpasswordActivity without finishing this
                // one, so back returns here.
                Intent in1 = new Intent(UserActivity.this, UpZFpasswordActivity.class);
                startActivity(in1);
            }
        });
        userXiudenglumima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in2 = new Intent(UserActivity.this, RetrieveActivity.class);
                startActivity(in2);
            }
        });
        userBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
