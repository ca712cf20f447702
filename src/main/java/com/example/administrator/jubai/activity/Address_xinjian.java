/*
 * Collects a recipient name, phone number, region and street detail for a new address and posts
 * them to the server for the user stored in the "user" preferences. ButterKnife binds the views in
 * onCreate, init builds the CityPicker whose selection fills the region text, and the save branch
 * of onClick validates the fields and sends one request. On a "row" of "1", or on the back button,
 * it reopens AddressActivity with the INDENT extra and FLAG_ACTIVITY_FORWARD_RESULT and finishes,
 * so the restarted list screen can still answer the original caller.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.http.HttpClient;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class Address_xinjian extends AppCompatActivity {

    /**
     * add holds the typed street detail and add2 the region text; the two are concatenated into
     * the address that is sent.
     */
    private String add,add2;
    private CityPicker cityPicker;
    private String username;
    private String name;
    private String photo;
    private SharedPreferences preferences;
    /**
     * Set only by the picker callback, so they are still null when onCreate checks them and the
     * placeholder text is shown first.
     */
    private String shengname, shiname, quname;
    @Bind(R.id.xinjian_add_back)
    ImageButton xinjianAddBack;
    @Bind(R.id.add_xinjian_name_ed)
    EditText addXinjianNameEd;
    @Bind(R.id.add_xinjian_photo_ed)
    EditText addXinjianPhotoEd;
    @Bind(R.id.xinjian_add_tv)
    TextView xinjianAddTv;
    @Bind(R.id.xinjian_add_xiangxi)
    EditText xinjianAddXiangxi;
    @Bind(R.id.xinjian_dizhi_button)
    Button xinjianDizhiButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_xinjian);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        if (shengname == null && shiname == null && quname == null) {
            xinjianAddTv.setText("点击选择");
        } else {
            xinjianAddTv.setText(shengname + "," + shiname + "," + quname);
        }
        init();
    }

    /**
     * Lists the ids this method serves; the listeners themselves are attached in
     * Address_xinjian$$ViewBinder.
     */
    @OnClick({R.id.xinjian_add_back, R.id.add_xinjian_name_ed, R.id.add_xinjian_photo_ed, R.id.xinjian_add_tv, R.id.xinjian_add_xiangxi, R.id.xinjian_dizhi_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xinjian_add_back:
                Intent in = new Intent(this, AddressActivity.class);
                in.putExtra("INDENT", getIntent().getStringExtra("INDENT")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(in);
                finish();

                break;
            case R.id.xinjian_add_tv:
                // init has already run in onCreate, so the picker exists by the time the region
                // text can be tapped.
                cityPicker.show();
                break;
            case R.id.xinjian_dizhi_button:
                name = addXinjianNameEd.getText().toString().trim();
                photo = addXinjianPhotoEd.getText().toString().trim();
                add = xinjianAddXiangxi.getText().toString().trim();
                // The region is checked against the placeholder rather than for emptiness.
                // Example: name "A", phone "1", region "X,Y,Z" and detail "Road 5" send the
                // address "X,Y,ZRoad 5", with no separator between the parts.
                add2 = xinjianAddTv.getText().toString()+"" ;
                if(name.equals("")||photo.equals("")||add.equals("")||add2.equals("点击选择")){
                    Toast.makeText(getApplicationContext(),"请认真填写哦~",Toast.LENGTH_SHORT).show();
                }else {
                    RequestParams params = new RequestParams();
                    params.put("username",username);
                    params.put("ad_name", name);
                    params.put("address", add2 + add);
                    params.put("phone", photo);
                    System.out.println(params);
                    HttpClient.getIntance().post("http://www.shop-api.example/finder/public/address/insertaddress.do", params, new JsonHttpResponseHandler() {
                        // Stays null if "row" is missing, which falls through to the failure
                        // toast.
                        private String code;

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // Using get().toString() accepts "row" as either a number or a
                                // string: a numeric 1 becomes "1" and matches below.
                                code = response.get("row").toString();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if ("1".equals(code)) {
                                Toast.makeText(getApplicationContext(), "插入地址成功~", Toast.LENGTH_SHORT).show();
                                Intent in = new Intent(Address_xinjian.this, AddressActivity.class);
                                in.putExtra("INDENT", getIntent().getStringExtra("INDENT")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(in);
                                finish();

                            } else if ("-1".equals(code)) {
                                Toast.makeText(getApplicationContext(), "服务器访问失败~", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getApplicationContext(), "服务器访问失败~", Toast.LENGTH_SHORT).show();

                            }
                        }


                    });
                }

                break;
        }
    }
    private void init() {
        // The picker opens on a preset province, city and district; only the province wheel wraps
        // around.
        cityPicker = new CityPicker.Builder(this).textSize(20)
                .title("地址选择")
                .titleTextColor("#000000")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("山东省")
                .city("济南市")
                .district("历下区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Index 0 is the province, 1 the city and 2 the district; the comma-joined text
                // shown here is the region part of the address sent on save.
                shengname = citySelected[0];
                shiname = citySelected[1];
                quname = citySelected[2];
                xinjianAddTv.setText(shengname + "," + shiname + "," + quname);
            }
        });
    }
}
