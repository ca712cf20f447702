/*
 * Lets the user edit an existing delivery address. onCreate fills the name, phone and address
 * editors from the launching intent's extras, hides two layout rows and sets the screen title;
 * init2 then attaches the submit handler. On submit, the three texts and the address id from the
 * extras are posted to the update endpoint. A response whose row value is "1" opens
 * AddressActivity, passes on the INDENT extra and closes this screen.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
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

public class ADDbjActivity extends AppCompatActivity {
    @Bind(R.id.xinjian_add_back)
    ImageButton xinjianAddBack;
    @Bind(R.id.as1)
    RelativeLayout as1;
    @Bind(R.id.add_xinjian_name_ed)
    EditText addXinjianNameEd;
    @Bind(R.id.add_xinjian_name)
    LinearLayout addXinjianName;
    @Bind(R.id.add_xinjian_photo_ed)
    EditText addXinjianPhotoEd;
    @Bind(R.id.add_xinjian_photo)
    LinearLayout addXinjianPhoto;
    @Bind(R.id.xinjian_add_tv)
    TextView xinjianAddTv;
    @Bind(R.id.add_xinjian_dizhi)
    LinearLayout addXinjianDizhi;
    @Bind(R.id.add_xinjian_add)
    LinearLayout addXinjianAdd;
    @Bind(R.id.xinjian_add_xiangxi)
    EditText xinjianAddXiangxi;
    @Bind(R.id.add_xinjian_add_2)
    LinearLayout addXinjianAdd2;
    @Bind(R.id.xinjian_dizhi_button)
    Button xinjianDizhiButton;

    @Bind(R.id.activity_address_xinjian)
    RelativeLayout activityAddressXinjian;
    private SharedPreferences preferences;
    private String quname;
    private String shiname;
    private String shengname;
    private String shengid;
    private String shiid;
    private String quid;
    private String name;
    private String photo;
    private String add;
    private String bjid;
    private String bjname;
    private String bjdiqu;
    private String bjphone;
    private String bj_add;
    private String bj_dizhi;
    private String bj_name;

    private String bj_shouji;
    /**
     * Address id taken from the addid extra in onCreate; it is sent to the server as ad_id to
     * identify the record being updated.
     */
    private String bj_id;
    private String add2;
    private String bjpd="3";
    private TextView xinjian;
    private String username;
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_xinjian);
        ButterKnife.bind(this);
        // Hiding these two rows leaves only the name, phone and detailed-address inputs visible on
        // this screen.
        addXinjianDizhi.setVisibility(View.GONE);
        addXinjianAdd.setVisibility(View.GONE);
        SpannableString s = new SpannableString("请输入修改后的地址~");
        xinjianAddXiangxi.setHint(s);

        // The title view is not among the bound fields, so it is looked up directly after
        // setContentView.
        xinjian = (TextView) findViewById(R.id.xinjian);
        xinjian.setText("编辑地址");
        // Extras are read only here. They set what the user first sees in the editors, and addid
        // is what the update request carries.
        Intent in =getIntent();
        bj_name = in.getStringExtra("name");
        bj_shouji = in.getStringExtra("shoujihao");
        bj_add = in.getStringExtra("dizhi");
        bj_id = in.getStringExtra("addid");
        addXinjianNameEd.setText(bj_name);
        addXinjianPhotoEd.setText(bj_shouji);
        xinjianAddXiangxi.setText(bj_add);

        xinjianAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the USER_NAME entry from the private user preferences; the value is null if it was
        // never stored.
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);//获取用户名
        init2();


    }


    /**
     * Registers the submit click handler. It is called once from onCreate, after the views are
     * bound and the extras are read.
     */
    private void init2() {

        xinjianDizhiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = addXinjianNameEd.getText().toString() + "";
                photo = addXinjianPhotoEd.getText().toString() + "";
                add = xinjianAddXiangxi.getText().toString() + "";

                // Only empty strings are rejected, so a field holding just spaces passes and is
                // sent as is. If any of the three is empty, the else branch shows a toast and
                // nothing is posted.
                if (!name.equals("") && !photo.equals("") && !add.equals("")) {
                    RequestParams params = new RequestParams();
                    params.put("ad_name", name);
                    params.put("address", add);
                    params.put("phone", photo);
                    params.put("ad_id", bj_id);
                    System.out.println(params);

                    HttpClient.getIntance().post("http://api.shop.example/finder/public/address/updataaddress.do", params, new JsonHttpResponseHandler() {
                        // A fresh handler is created on each click, so this holds the row value of
                        // that one response only.
                        private String code;

                        @Override

                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // If row is missing, the JSONException is printed and code stays
                                // null, which fails the check below.
                                code = response.get("row").toString();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Any row value other than "1" leaves the screen open without a
                            // message.
                            if ("1".equals(code)) {
                                Intent in = new Intent(ADDbjActivity.this, AddressActivity.class);
                                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target
                                // on to AddressActivity, so a caller that started this screen for
                                // a result receives that result from AddressActivity. INDENT is
                                // copied unchanged from this activity's own intent.
                                in.putExtra("INDENT", getIntent().getStringExtra("INDENT")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(in);
                                finish();
                            }




                        }
                    });


                } else {

                    Toast.makeText(getApplicationContext(), "请认真填写哦~", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

}
