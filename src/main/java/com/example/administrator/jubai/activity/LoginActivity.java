/*
 * Logs a user in with the typed name and password. Trimmed, non-empty values are posted to
 * HttpAPI.DEGNLU, and Gson parses the JSON reply into ZhuceBean. On rtn 2, the login record goes
 * into the "user" preferences: ISCHECK true, the typed name and password, and USER_ID and ISUSE
 * from the first row. The screen then closes. MainActivity.cancelShared clears these same keys,
 * and RetrieveActivity reads USER_NAME and rewrites PASSWORD.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.ZhuceBean;
import com.example.administrator.jubai.http.HttpAPI;
import com.example.administrator.jubai.http.HttpClient;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 登录：成功后把登录信息存进 "user"
 */
public class LoginActivity extends AppCompatActivity {
    private EditText loginName;
    private EditText loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginName = (EditText) findViewById(R.id.login_name);
        loginPassword = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Final so the response handler can store exactly what was sent; trimmed, so " bob " is
        // saved as "bob".
        final String username = loginName.getText().toString().trim();
        final String password = loginPassword.getText().toString().trim();
        // Checked after trimming, so an input of only spaces is rejected without a request.
        if ("".equals(username) || "".equals(password)) {
            Toast.makeText(getApplicationContext(), "用户名和密码不能为空~", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        HttpClient.getIntance().post(HttpAPI.DEGNLU, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The reply object is turned back into text so Gson can map it onto ZhuceBean.
                ZhuceBean zhuceBean = new Gson().fromJson(response.toString(), ZhuceBean.class);
                if (zhuceBean.getRtn() == 2) {//登录成功
                    // Only the first row is read for USER_ID and ISUSE.
                    ZhuceBean.RowBean row = zhuceBean.getRow().get(0);
                    SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("ISCHECK", true);
                    editor.putString("USER_NAME", username);
                    editor.putString("PASSWORD", password);
                    editor.putString("USER_ID", row.getUSER_ID());
                    editor.putString("ISUSE", row.getISUSE());
                    // commit writes synchronously, so screens resumed after finish already see the
                    // new record.
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "登录成功~", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Any rtn other than 2 is reported as a wrong name or password.
                    Toast.makeText(getApplicationContext(), "用户名或密码错误~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
