/*
 * Shows the details of one product passed in the launching Intent and lets a logged-in user add a
 * chosen quantity of it to the cart on the server. openSeek3 and openSeek31 start the screen with
 * one of two bean types under different extra keys. onCreate reads login data from the "user"
 * preferences, picks which buttons show and copies the bean's fields into string fields; back1
 * then wires the clicks and init fills the views from those strings. A tap on ly3 either sends a
 * user who is not logged in to LoginActivity or opens a popup where the quantity is set with -/+,
 * checked against the stock and posted.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.MainActivity;
import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.ManGoodBean;
import com.example.administrator.jubai.bean.goodsBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.view.MyScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class Seek3Activity extends AppCompatActivity {
    @Bind(R.id.shangpinshow_xx_ib)
    ImageButton shangpinshowXxIb;
    @Bind(R.id.shangpinshow_xx_gai)
    TextView shangpinshowXxGai;
    @Bind(R.id.shangpinshow_xx_rl)
    RelativeLayout shangpinshowXxRl;
    @Bind(R.id.ly1)
    LinearLayout ly1;
    @Bind(R.id.ly2)
    LinearLayout ly2;
    @Bind(R.id.ly3)
    LinearLayout ly3;
    @Bind(R.id.ly5)
    LinearLayout ly5;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.shangpiniv2)
    ImageView shangpiniv2;
    @Bind(R.id.shangpiniv3)
    ImageView shangpiniv3;
    @Bind(R.id.seek3)
    MyScrollView seek3;
    @Bind(R.id.sortSeek3)
    RelativeLayout sortSeek3;
    @Bind(R.id.activity_seek3)
    RelativeLayout activitySeek3;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.seek3_tv3)
    RelativeLayout seek3Tv3;
    /**
     * Read once in onCreate from the "user" preferences. username is null when no USER_NAME is
     * stored, and the ly3 handler treats that as not logged in. userid is sent as car_name_id when
     * adding to the cart.
     */
    private String username;
    private Button plusButton;
    private ManGoodBean manGoodBean;
    private Button minusButton;
    private Button bt_qd;
    private String userid;
    private TextView text_jg;
    private TextView text_bt;
    private EditText tv_sl;
    private String goods_num;
    /**
     * Product values copied from whichever bean arrived. init and showPopwindow read only these
     * strings, never the beans. The logo fields hold paths that are appended to the shop base
     * address to form image URLs.
     */
    private String goodsloge;
    private String goodsloge1;
    private String goodsloge2;
    private String goodsid;
    private String goodsname;
    private String goodsjiage;
    private String goodskucun;
    private String goodsbianma;
    private String goodsguige;
    private String goodspinpai;
    private String goodsxiangxi;
    /**
     * Set from the DATA extra, or built in onCreate from a ManGoodBean. It stays null when neither
     * extra is present, and then all the goods strings stay null too.
     */
    private goodsBean hotBean;
    /**
     * Extra key for a goodsBean. openSeek31 and onCreate use the separate literal "DATA112" for a
     * ManGoodBean, so the two launch paths never overwrite each other.
     */
    private static final String DATA = "DATA11";
    private SharedPreferences preferences;
    /**
     * ISUSE value from preferences; onCreate maps it to the visibility of ly3 and seek3Tv3.
     */
    private String isuse;
    private ImageView img_gwc;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity, such as
     * an application context.
     */
    public static void openSeek3(Context context, goodsBean hotBean) {
        Intent intent = new Intent(context, Seek3Activity.class);
        intent.putExtra(DATA, hotBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void openSeek31(Context context, ManGoodBean hotBean) {
        Intent intent = new Intent(context, Seek3Activity.class);
        intent.putExtra("DATA112", hotBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek3);
        // Must follow setContentView, because the binder looks the annotated ids up in the layout
        // just set, and every later step uses those fields.
        ButterKnife.bind(this);
        preferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        isuse=preferences.getString("ISUSE", null);
        userid=preferences.getString("USER_ID",null);
        // Only "2" shows ly3, the button that opens the add-to-cart popup. "3" shows seek3Tv3
        // alone, while "1", any other value and a missing value (null) hide both. So with ISUSE
        // "3" the product is shown but cannot be added to the cart from here.
        if("2".equals(isuse)){
            ly3.setVisibility(View.VISIBLE);

            seek3Tv3.setVisibility(View.VISIBLE);
        }else if("1".equals(isuse)){
            seek3Tv3.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);

        }else if("3".equals(isuse)){
            seek3Tv3.setVisibility(View.VISIBLE);
            ly3.setVisibility(View.GONE);
        }else{
            seek3Tv3.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
        }
        // Both extras are read; if both were present, the goodsBean wins because it is checked
        // first. Logo paths are copied as they are, while every other field is trimmed, so those
        // getters must not return null.
        hotBean = (goodsBean) getIntent().getSerializableExtra(DATA);
        manGoodBean = (ManGoodBean) getIntent().getSerializableExtra("DATA112");
        if (hotBean != null) {
            goodsloge = hotBean.getGOODS_LOGO();
            goodsloge1 = hotBean.getGOODS_LOGOA();
            goodsloge2 = hotBean.getGOODS_LOGOB();
            goodsid = hotBean.getGOODS_ID().trim();
            goodsname = hotBean.getGOODS_NAME().trim();
            goodsjiage = hotBean.getGOODS_PRICE().trim();
            goodskucun = hotBean.getGOODS_NUMBER().trim();
            goodsbianma = hotBean.getGOODS_CODE().trim();
            goodsguige = hotBean.getGOODS_MODEL().trim();
            goodspinpai = hotBean.getGOODS_PINPAI().trim();
            goodsxiangxi = hotBean.getGOODS_MIAOSHU().trim();
        }else if(manGoodBean!=null){
            // Builds a goodsBean from the trimmed ManGoodBean values so that hotBean is set on
            // this path as well.
            hotBean = new goodsBean();
            goodsloge = manGoodBean.getGOODS_LOGO();
            goodsloge1 = manGoodBean.getGOODS_LOGOA();
            goodsloge2 = manGoodBean.getGOODS_LOGOB();
            goodsid = manGoodBean.getGOODS_ID().trim();
            goodsname = manGoodBean.getGOODS_NAME().trim();
            goodsjiage = manGoodBean.getGOODS_PRICE().trim();
            goodskucun = manGoodBean.getGOODS_NUMBER().trim();
            goodsbianma = manGoodBean.getGOODS_CODE().trim();
            goodsguige = manGoodBean.getGOODS_MODEL().trim();
            goodspinpai = manGoodBean.getGOODS_PINPAI().trim();
            goodsxiangxi = manGoodBean.getGOODS_MIAOSHU().trim();
            hotBean.setGOODS_ID(goodsid);
            hotBean.setGOODS_LOGO(goodsloge);
            hotBean.setGOODS_LOGOA(goodsloge1);
            hotBean.setGOODS_LOGOB(goodsloge2);
            hotBean.setGOODS_NAME(goodsname);
            hotBean.setGOODS_PRICE(goodsjiage);
            hotBean.setGOODS_NUMBER(goodskucun);
            hotBean.setGOODS_CODE(goodsbianma);
            hotBean.setGOODS_MODEL(goodsguige);
            hotBean.setGOODS_PINPAI(goodspinpai);
            hotBean.setGOODS_MIAOSHU(goodsxiangxi);
        }
        // Both need the bound views, and init also needs the goods strings filled just above.
        back1();
        init();
    }

    public  void init(){

        // Java string concatenation turns a null path into the text "null", so a missing logo
        // still produces a URL rather than an exception.
        ImageLoader.getInstance().displayImage("http://www.shop.example/"+goodsloge, iv1);
        tv1.setText("商品名称："+goodsname);
        tv2.setText("￥"+goodsjiage);
        tv3.setText("库存："+goodskucun);
        tv4.setText("编码："+goodsbianma);
        tv5.setText("规格："+goodsguige);
        tv6.setText("品牌："+goodspinpai);
        tv7.setText("详细信息："+goodsxiangxi);
        ImageLoader.getInstance().displayImage("http://www.shop.example/"+goodsloge1, shangpiniv2);
        ImageLoader.getInstance().displayImage("http://www.shop.example/"+goodsloge2, shangpiniv3);
    }
    /**
     * Wires the header and bottom-bar buttons. Back closes this screen, ly1 opens MainActivity on
     * top of it without finishing it, and ly3 leads to the cart popup.
     */
    public void   back1(){
        shangpinshowXxIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Seek3Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null username means no login was stored. This screen is finished after
                // starting LoginActivity, so after logging in the user returns to whatever was
                // below it rather than here.
                if(username==null){
                    // 跳转到Activity
                    startActivity(new Intent(Seek3Activity.this, LoginActivity.class));
                    finish();
                }else{
                    showPopwindow();
                }
            }
        });
    }
    /**
     * 弹出popwindow
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the PopupWindow's size arguments below set the width to the
        // screen and the height to the content.
        View view = inflater.inflate(R.layout.popwindowlayout22, null);

        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the quantity EditText can take keyboard input inside the popup.
        window.setFocusable(true);
        // 0xb0000000 is ARGB: black with alpha 0xb0 (176 of 255), a dim translucent backdrop
        // behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);

        window.setAnimationStyle(R.style.PopupAnimation);

        // 设置popWindow的显示位置
        window.showAtLocation(findViewById(R.id.ly3),Gravity.BOTTOM, 0, 0);
        // These ids belong to the popup's layout, so they are looked up on view, not on the
        // activity.
        img_gwc = (ImageView) view.findViewById(R.id.img_gwc);
        ImageLoader.getInstance().displayImage("http://www.shop.example/"+goodsloge, img_gwc);
        text_jg = (TextView) view.findViewById(R.id.text_jg);
        text_bt = (TextView) view.findViewById(R.id.text_bt);

        text_bt.setText(goodsname);
        text_jg.setText("￥"+goodsjiage);
        minusButton = (Button) view.findViewById(R.id.bt_s);
        plusButton = (Button) view.findViewById(R.id.bt_j);
        bt_qd = (Button) view.findViewById(R.id.bt_qd);
        tv_sl = (EditText) view.findViewById(R.id.tv_sl);

        bt_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods_num = tv_sl.getText().toString().trim();
                // Stock and quantity are compared as doubles, and equal values pass. With stock
                // "5", a quantity of "5" is posted, while "6", "0" or an empty field shows the
                // toast and puts the field back to 1, so -/+ still have a number to work on.
                double goodskucun2 = Double.parseDouble(goodskucun);
                double goos_num2 = goods_num.isEmpty() ? 0 : Double.parseDouble(goods_num);
                if (goodskucun2 < goos_num2 || goos_num2 < 1) {
                    Toast.makeText(Seek3Activity.this.getApplicationContext(), "库存不足，请重新输入数量~", Toast.LENGTH_SHORT).show();
                    tv_sl.setText("1");
                    return;
                } else {
                    // goods_num is posted as the trimmed text that was typed, not as the parsed
                    // double. So "5" goes as "5", while "5.0" would pass the check and be sent as
                    // "5.0".
                    RequestParams params = new RequestParams();
                    params.put("car_goods_id", goodsid);
                    params.put("car_num", goods_num);
                    params.put("car_name_id", userid);
                    System.out.println(params);
                    // The popup is dismissed and the activity finished only when the JSON field
                    // rtn is "1". Any other value leaves both open with a failure toast so the
                    // user can retry, and a reply without rtn is only logged.
                    HttpClient.getIntance().post("http://www.shop.example/finder/public/cart/addCart.do", params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                String code = response.getString("rtn");
                                if ("1".equals(code)) {
                                    Toast.makeText(Seek3Activity.this.getApplicationContext(), "添加成功~", Toast.LENGTH_SHORT).show();
                                    window.dismiss();
                                    finish();
                                } else {
                                    Toast.makeText(Seek3Activity.this.getApplicationContext(), "添加失败~", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Keeps the quantity at a floor of 1. "1", "0" or an
                                               // empty field become "1" and "3" becomes "2".
                                               if (tv_sl.getText().toString().isEmpty() || Integer.valueOf(tv_sl.getText().toString()) <= 1){
                                                   tv_sl.setText("1");
                                               } else {
                                                   // Integer.valueOf parses whole numbers only, so this
                                                   // button and the plus button expect digits in the
                                                   // field.
                                                   tv_sl.setText("" + ((Integer.valueOf(tv_sl.getText().toString()) - 1)));
                                               }
                                           }
                                       }

        );
        plusButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Has no upper limit here; the stock check happens
                                              // only when bt_qd is pressed. An empty field becomes
                                              // "1".
                                              tv_sl.setText("" + ((tv_sl.getText().toString().isEmpty() ? 0 : Integer.valueOf(tv_sl.getText().toString())) + 1));
                                          }
                                      }

        );
// popWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Only logs. Dismissing by back or an outside tap does not reset the quantity, but
            // each showPopwindow call inflates a fresh layout anyway.
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

}
