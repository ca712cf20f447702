/*
 * Changes the logged-in user's password. The user name comes from USER_NAME in the "user"
 * preferences that LoginActivity fills. Once both new entries match and neither password is empty,
 * the name, old and new passwords are posted to HttpAPI.XIUGAIMM. The integer "row" in the reply
 * picks the outcome: 1 is success, -1 is a wrong old password, anything else is a server error.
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
import com.example.administrator.jubai.http.HttpAPI;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class RetrieveActivity extends AppCompatActivity {
    private EditText oldPass;
    private EditText newPass;
    private EditText newPass2;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        // Kept in a field because it is used twice: to build the request and, in the handler, to
        // store the new password.
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        oldPass = (EditText) findViewById(R.id.retrieve_old);
        newPass = (EditText) findViewById(R.id.retrieve_new);
        newPass2 = (EditText) findViewById(R.id.retrieve_new2);
        findViewById(R.id.retrieve_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.retrieve_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
    }

    private void change() {
        String oldPassword = oldPass.getText().toString().trim();
        // Final so the handler can save it once the server accepts it.
        final String newPassword = newPass.getText().toString().trim();
        if ("".equals(oldPassword) || "".equals(newPassword)) {
            Toast.makeText(getApplicationContext(), "密码不能为空，请认真填写~", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(newPass2.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "新密码两次输入不同，请重新输入~", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            // Falls back to "" when no user name is stored.
            params.put("username", preferences.getString("USER_NAME", ""));
            params.put("oldpass", oldPassword);
            params.put("newpass", newPassword);
            HttpClient.getIntance().post(HttpAPI.XIUGAIMM, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // optInt gives 0 when row is absent, so such a reply lands in the last branch.
                    int row = response.optInt("row");
                    if (row == 1) {
                        //登录时保存的密码同步修改，下次自动登录才能通过
                        preferences.edit().putString("PASSWORD", newPassword).commit();
                        Toast.makeText(getApplicationContext(), "修改成功~", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (row == -1) {
                        Toast.makeText(getApplicationContext(), "输入的旧密码错误,请重新输入~", Toast.LENGTH_SHORT).show();
                        // Only the old password is cleared; the new entries stay for the retry.
                        oldPass.setText(null);
                    } else {
                        // Covers 0 and every value other than 1 and -1.
                        Toast.makeText(getApplicationContext(), "数据库错误，修改失败~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
