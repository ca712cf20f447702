/*
 * Settings menu: one click handler picks the action by view id. Back closes the screen, the
 * account row opens UserActivity, and the about row opens GyygActivity.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.administrator.jubai.R;

/**
 * 设置：账户与安全、关于我们
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_user).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these three views are registered, so there is no default case.
        switch (v.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_user:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, GyygActivity.class));
                break;
        }
    }
}
