/*
 * Registers a new account. Both fields must be non-empty after trimming, and the password must
 * match its repeat. Then the name and password are posted to HttpAPI.ZHUCE. A "rtn" of "1" closes
 * the screen. Nothing is written to the "user" preferences, so the user still logs in afterwards.
 */
package com.example.administrator.jubai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.http.HttpAPI;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 注册新用户（个人用户）
 */
public class RegisterActivity extends AppCompatActivity {
    private EditText regName;
    private EditText regPassword;
    private EditText regPassword2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        regName = (EditText) findViewById(R.id.reg_name);
        regPassword = (EditText) findViewById(R.id.reg_password);
        regPassword2 = (EditText) findViewById(R.id.reg_password2);
        findViewById(R.id.reg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.reg_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * Checks run in order: emptiness first, then the repeat. E.g. "abc" against "abd" shows the
     * mismatch message and sends nothing.
     */
    private void register() {
        String username = regName.getText().toString().trim();
        String password = regPassword.getText().toString().trim();
        if ("".equals(username) || "".equals(password)) {
            Toast.makeText(getApplicationContext(), "用户名和密码不能为空~", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(regPassword2.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "两次输入的密码不同，请重新输入~", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first password is sent; the repeat is used only for the check above.
            RequestParams params = new RequestParams();
            params.put("username", username);
            params.put("password", password);
            HttpClient.getIntance().post(HttpAPI.ZHUCE, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // optString yields "" when rtn is missing, which takes the else branch.
                    if ("1".equals(response.optString("rtn"))) {
                        Toast.makeText(getApplicationContext(), "注册成功~", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Any reply other than "1" is shown as the name already existing.
                        Toast.makeText(getApplicationContext(), "用户名已存在~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
