/*
 * Lets the signed-in user change a payment password by entering the old one and the new one twice.
 * The confirm button calls init, which checks the three inputs locally and only then posts the
 * user name with the old and new values to the server. The reply's row code picks the message
 * shown and decides whether the screen closes. The user name comes from saved preferences and is
 * shown at the top.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class UpZFpasswordActivity extends AppCompatActivity {

    @Bind(R.id.UPzfps_back)
    ImageButton UPzfpsBack;
    @Bind(R.id.UPzfps_rl1)
    RelativeLayout UPzfpsRl1;
    @Bind(R.id.UPzfps_rl2)
    LinearLayout UPzfpsRl2;
    @Bind(R.id.UPzfps_rl3)
    LinearLayout UPzfpsRl3;
    @Bind(R.id.UPzfps_rl4)
    LinearLayout UPzfpsRl4;
    @Bind(R.id.UPzfps_rl5)
    LinearLayout UPzfpsRl5;
    @Bind(R.id.UPzfps_queding)
    LinearLayout UPzfpsQueding;
    @Bind(R.id.passw1)
    EditText passw1;
    @Bind(R.id.passw2)
    EditText passw2;
    @Bind(R.id.passw3)
    EditText passw3;
    @Bind(R.id.activity_up_zfpassword)
    RelativeLayout activityUpZfpassword;
    private SharedPreferences preferences;
    private String username2;
    @Bind(R.id.username3)
    TextView username;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String pendingPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_zfpassword);
        ButterKnife.bind(this);
        //获取当前登录的用户名
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to an empty string when no login is saved, so the label shows nothing and the
        // request carries an empty name.
        username2 = preferences.getString("USER_NAME", "");
        username.setText(username2);
        UPzfpsQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init();
            }
        });
        UPzfpsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Validates the inputs and then submits them. Inputs are trimmed first, so a field holding
     * only spaces counts as empty; for example, " 12 " is compared and sent as "12". A mismatch
     * between the new password and its confirmation clears both new-password fields and sends
     * nothing.
     */
    public void init() {
        String url = "http://api.shop.example/finder/public/address/updatesecondpassword.do";
        oldPassword = passw1.getText().toString().trim();
        newPassword = passw2.getText().toString().trim();
        confirmPassword = passw3.getText().toString().trim();
        if (!"".equals(oldPassword) && !"".equals(newPassword) && !"".equals(confirmPassword)) {
            if (newPassword.equals(confirmPassword)){
                RequestParams params=new RequestParams();
                params.put("username",username2);
                params.put("newpass",newPassword);
                params.put("oldpass",oldPassword);
                HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler(){
                    private int code1;
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println(response+"ssssssssssss");
                        try {
                            // code1 starts at 0; if row is missing or is not an int, the exception
                            // is logged and 0 remains, which shows the database-error message. 1
                            // shows success and closes the screen, and -1 (wrong old password)
                            // clears only the old-password field so the new values are kept.
                            code1=response.getInt("row");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (code1==0){
                            Toast.makeText(getApplicationContext(),"数据库错误，修改失败~",Toast.LENGTH_SHORT).show();
                        }
                        else if (code1==1){
                            Toast.makeText(getApplicationContext(),"修改成功~",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else if (code1==-1){
                            Toast.makeText(getApplicationContext(), "输入的旧支付密码错误,请重新输入~", Toast.LENGTH_SHORT).show();
                            passw1.setText(null);
                        }
                    }
                });
            }
            else {
                Toast.makeText(getApplicationContext(), "新密码两次输入不同，请重新输入~", Toast.LENGTH_SHORT).show();
                passw2.setText(null);
                passw3.setText(null);
            }
        }
        else {
            Toast.makeText(getApplicationContext(), "密码不能为空，请认真填写~", Toast.LENGTH_SHORT).show();
        }
    }
}
