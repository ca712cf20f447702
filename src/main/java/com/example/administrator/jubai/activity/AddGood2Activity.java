/*
 * Lets the user edit an existing product. openaddGoods starts the screen with a ManGoodBean as a
 * serializable extra, and onCreate reads that bean back and, when present, pre-fills seven editors
 * from it. The save button reads all seven texts and checks them in a fixed order. Only when all
 * are filled and the bean's goods id is non-empty does it post them with that id to the update
 * endpoint. The rtn value in the response decides which toast is shown before the screen closes.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.ManGoodBean;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGood2Activity extends AppCompatActivity {

    @Bind(R.id.add_good_ib)
    ImageButton addGoodIb;
    @Bind(R.id.add_good_text)
    TextView addGoodText;
    @Bind(R.id.addgood_rl1)
    RelativeLayout addgoodRl1;
    @Bind(R.id.add_shop_btn)
    Button addShopBtn;
    @Bind(R.id.add_cateView)
    FrameLayout addCateView;
    @Bind(R.id.add_shop_name)
    EditText addShopName;
    @Bind(R.id.add_shop_model)
    EditText addShopModel;
    @Bind(R.id.add_shop_code)
    EditText addShopCode;
    @Bind(R.id.add_shop_price)
    EditText addShopPrice;
    @Bind(R.id.referrer)
    LinearLayout referrer;
    @Bind(R.id.add_shop_number)
    EditText addShopNumber;
    @Bind(R.id.shop_add_pinpai)
    EditText shopAddPinpai;
    @Bind(R.id.add_shop_miaoshu)
    EditText addShopMiaoshu;
    @Bind(R.id.activity_kiting)
    RelativeLayout activityKiting;
    /**
     * These seven fields hold the editor texts captured on each save click; they are overwritten
     * every time and read only within that click.
     */
    private String SPMC;
    private String SPGG;
    private String SPMS;
    private String SPBM;
    private String SPJG;
    private String SPKC;
    private String SPPP;
    /**
     * Extra key shared by openaddGoods, which writes the bean, and onCreate, which reads it back.
     */
    private static String DATA = "ManGoodBean";
    private ManGoodBean manGoodBean;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context, start
     * this screen.
     */
    public static void openaddGoods(Context context, ManGoodBean manGoodBean) {
        Intent intent = new Intent(context, AddGood2Activity.class);
        intent.putExtra(DATA, manGoodBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good2);
        ButterKnife.bind(this);
        // The cast requires the extra to be a ManGoodBean. If the extra is absent, the result is
        // null and the editors stay empty.
        manGoodBean = (ManGoodBean) getIntent().getSerializableExtra(DATA);
        addGoodIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (manGoodBean != null) {
            addShopName.setText(manGoodBean.getGOODS_NAME());
            addShopModel.setText(manGoodBean.getGOODS_MODEL());
            addShopCode.setText(manGoodBean.getGOODS_CODE());
            addShopPrice.setText(manGoodBean.getGOODS_PRICE());
            addShopNumber.setText(manGoodBean.getGOODS_NUMBER());
            shopAddPinpai.setText(manGoodBean.getGOODS_PINPAI());
            addShopMiaoshu.setText(manGoodBean.getGOODS_MIAOSHU());
        }

        addShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 SPMC = addShopName.getText().toString();
                 SPGG = addShopModel.getText().toString();
                 SPBM = addShopCode.getText().toString();
                 SPJG = addShopPrice.getText().toString();
                 SPKC = addShopNumber.getText().toString();
                 SPPP = shopAddPinpai.getText().toString();
                 SPMS = addShopMiaoshu.getText().toString();
                 String GOODsid = manGoodBean.getGOODS_ID();
                RequestParams params = new RequestParams();
                // Checks run top to bottom and stop at the first empty field, showing that field's
                // own prompt. For example, with the name filled but the model empty, only the
                // model prompt appears and nothing is sent.
                if(SPMC.equals("")){
                    toast("请填写商品名称");
                }else if(SPGG.equals("")){
                    toast("请填写商品规格");
                }else if(SPBM.equals("")){
                    toast("请填写商品编码");
                }else if(SPJG.equals("")){
                    toast("请填写商品价格");
                }else if(SPKC.equals("")){
                    toast("请填写商品库存");
                }else if(SPPP.equals("")){
                    toast("请填写商品品牌");
                }else if(SPMS.equals("")){
                    toast("请填写描述信息");
                }else if(!GOODsid.equals("")){
                    params.put("goods_id",GOODsid);
                    params.put("goods_name",SPMC);
                    params.put("goods_code",SPBM);
                    params.put("goods_price",SPJG);
                    params.put("goods_model",SPGG);
                    params.put("goods_pinpai",SPPP);
                    params.put("goods_number",SPKC);
                    params.put("goods_miaoshu",SPMS);
                    HttpClient.getIntance().post("http://api.shop.example/finder/public/cart/upGoods.do", params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // rtn 1 and rtn 0 each show their own toast and close the screen.
                                // Any other value keeps the screen open silently, and a missing or
                                // non-numeric rtn is caught and printed.
                                if (response.getInt("rtn") == 1) {
                                    Toast.makeText(getApplicationContext(), "修改商品成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if(response.getInt("rtn") == 0){
                                    Toast.makeText(getApplicationContext(), "修改商品失败", Toast.LENGTH_SHORT).show();
                                    finish();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // This callback receives failures whose response body is not parsed as
                        // JSON. It only shows a toast and keeps the screen open with the user's
                        // edits.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            Toast.makeText(getApplicationContext(), "编辑商品失败", Toast.LENGTH_SHORT).show();

                        }
                    });

                }



            }
        });

    }
    /**
     * Shows a short toast tied to this activity; it is used for the validation prompts.
     */
    private void toast(String ss) {
        Toast.makeText(this, ss, Toast.LENGTH_SHORT).show();
    }
}
