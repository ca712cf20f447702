/*
 * Shows the user's account page and switches which rows and order grids are visible, based on
 * whether the user is logged in and which role string is stored. onCreateView binds the views,
 * reads the "user" SharedPreferences file and applies the last stored login state at once. When
 * ISCHECK is set, onStart posts the stored user name and password to the login endpoint again; on
 * success it stores the returned ISUSE role and reapplies loginStatus. Taps on the rows start
 * other activities through onClick. Logout goes through a confirmation dialog, which calls the
 * SharedLinstener set by setCancelListener and then switches the page to its logged-out state.
 */
package com.example.administrator.jubai.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.AddGoodActivity;
import com.example.administrator.jubai.activity.AddressActivity;
import com.example.administrator.jubai.activity.FenleiglxzActivity;
import com.example.administrator.jubai.activity.FundsActivity;
import com.example.administrator.jubai.activity.KitingActivity;
import com.example.administrator.jubai.activity.LingshouzigeActivity;
import com.example.administrator.jubai.activity.LoginActivity;
import com.example.administrator.jubai.activity.MyActivity;
import com.example.administrator.jubai.activity.RegisterActivity;
import com.example.administrator.jubai.activity.SettingActivity;
import com.example.administrator.jubai.activity.ZigeshenqingActivity;
import com.example.administrator.jubai.activity.goodsgl2Activity;
import com.example.administrator.jubai.activity.goodsglActivity;
import com.example.administrator.jubai.adapter.GridImageAdapter;
import com.example.administrator.jubai.bean.ZhuceBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.listener.SharedLinstener;
import com.example.administrator.jubai.view.MyGridView;
import com.example.administrator.jubai.view.SelfDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

/**
 * The fields below are filled by MyFragment$$ViewBinder when ButterKnife.bind runs and are null
 * before that and after onDestroyView. They stay package-private because the binder assigns them
 * directly.
 */
public class MyFragment extends Fragment {
    @Bind(R.id.my_setting)
    ImageView mySetting;
    @Bind(R.id.my_userIcon)
    CircleImageView myUserIcon;
    @Bind(R.id.my_name)
    TextView myName;
    @Bind(R.id.my_login)
    Button myLogin;
    @Bind(R.id.my_reg)
    Button myReg;
    @Bind(R.id.login_gone)
    LinearLayout loginGone;
    @Bind(R.id.logined)
    LinearLayout logined;
    @Bind(R.id.my_topUp_iv)
    ImageView myTopUpIv;
    @Bind(R.id.my_topUp)
    RelativeLayout myTopUp;
    @Bind(R.id.my_kiting_iv)
    ImageView myKitingIv;
    @Bind(R.id.my_kiting)
    RelativeLayout myKiting;
    @Bind(R.id.my_offline_iv)
    ImageView myOfflineIv;
    @Bind(R.id.my_offline)
    RelativeLayout myOffline;
    @Bind(R.id.my_cart_iv)
    ImageView myCartIv;
    @Bind(R.id.my_cart)
    RelativeLayout myCart;
    @Bind(R.id.my_addGood_iv)
    ImageView myAddGoodIv;
    @Bind(R.id.my_addGood)
    RelativeLayout myAddGood;
    @Bind(R.id.my_good_manage_iv)
    ImageView myGoodManageIv;
    @Bind(R.id.my_good_manage)
    RelativeLayout myGoodManage;
    @Bind(R.id.my_own_iv)
    ImageView myOwnIv;
    @Bind(R.id.my_own)
    RelativeLayout myOwn;
    @Bind(R.id.my_own_iv2)
    ImageView myOwnIv2;
    @Bind(R.id.my_own2)
    RelativeLayout myOwn2;
    @Bind(R.id.my_fenleiguanli)
    RelativeLayout my_fenleiguanli;
    @Bind(R.id.my_tuichu)
    RelativeLayout myTuichu;
    @Bind(R.id.my_dizhi)
    RelativeLayout myDizhi;
    @Bind(R.id.my_gouwuche)
    RelativeLayout myGouwuche;
    @Bind(R.id.zcyhlb)
    RelativeLayout zcyhlb;
    @Bind(R.id.zcyhlb_iv)
    ImageView zcyhlbIv;

    @Bind(R.id.my_gouwuche_iv)
    ImageView myGouwucheIv;
    @Bind(R.id.my_fenleiiv)
    ImageView myFenleiiv;
    @Bind(R.id.textView)
    TextView textView;
    //全部订单九宫格
    @Bind(R.id.my_gv_order)
    MyGridView myGvOrder;
    @Bind(R.id.img_my_dizhi)
    ImageView imgMyDizhi;
    //订单九宫格2
    @Bind(R.id.my_gv_order2)
    MyGridView myGvOrder2;
    @Bind(R.id.my_yhqcxun_iv)
    ImageView myYhqcxunIv;
    @Bind(R.id.my_yhqcxun)
    RelativeLayout myYhqcxun;
    @Bind(R.id.iscom_tv)
    TextView iscomTv;
    RelativeLayout myZiliao;
    /*
    定义存储数据的容器
     */
    private SharedPreferences preferences;
    /**
     * isuse and userid hold the role and user id from the first row of the latest successful login
     * response; isuse is also written to preferences as ISUSE.
     */
    private String isuse;
    private String userid;
    /**
     * Supplied by the host through setCancelListener. Its cancelShared is called on logout and on
     * a rejected login, so it must be set before onStart sees ISCHECK true or the logout dialog is
     * confirmed.
     */
    private SharedLinstener linstener;

    /**
     * The tapped cell's label, taken from these arrays by position, is passed on as the argument
     * that opens the order list; orders has four entries and orders2 three.
     */
    String[] orders = new String[]{"待付款", "待发货", "待收货", "已完成"};
    String[] orders2 = new String[]{"等待发货", "等待收货", "已完成订单"};
    /**
     * Shared by both grids; its last two entries are the same drawable.
     */
    int[] arrayImage = new int[]{R.mipmap.mycenter_to_pay, R.mipmap.mycenter_to_deliver, R.mipmap.mycenter_to_receive, R.mipmap.mycenter_to_receive};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before anything below touches a bound field, since all of them are null until
        // this call.
        ButterKnife.bind(this, view);
        /*
        初始化数据
         */
        preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Applies the last stored state at once, so the page is laid out before the network check
        // in onStart finishes. With ISCHECK false, ISUSE is ignored and the logged-out layout is
        // shown.
        Boolean isCheck = preferences.getBoolean("ISCHECK", false);
        String isUse = preferences.getString("ISUSE", null);
        loginStatus(isCheck, isUse);

        //登陆后在这里更新昵称
        String company_name = preferences.getString("USER_NAME", null);
        // A missing USER_NAME passes null to setText, which leaves the view empty.
        iscomTv.setText(company_name);

        initView();
        myGvOrder.setFocusable(false);
        myGvOrder2.setFocusable(false);
        return view;
    }

    /**
     * Each grid pairs arrayImage with its own label array. An item click passes the label at the
     * tapped position to the static opener of the matching screen; for example, position 1 of
     * myGvOrder sends orders[1] to goodsglActivity.openRecy2.
     */
    private void initView() {
        GridImageAdapter adapter = new GridImageAdapter(arrayImage, orders, getContext());
        myGvOrder.setAdapter(adapter);
        GridImageAdapter adapter2 = new GridImageAdapter(arrayImage, orders2, getContext());
        myGvOrder2.setAdapter(adapter2);
        myGvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                goodsglActivity.openRecy2(getContext(), orders[i]);
            }
        });

        myGvOrder2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // orders2 has three entries, so only positions 0 to 2 can be looked up here.
                goodsgl2Activity.openRecy3(getContext(), orders2[i]);
            }
        });
    }

    /**
     * onStart runs each time the fragment becomes started, so the stored credentials are checked
     * against the server on every return to this page, not just the first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (preferences.getBoolean("ISCHECK", false)) {
            //用户登陆
            RequestParams params = new RequestParams();
            params.put("username", preferences.getString("USER_NAME", null));//用户名
            params.put("password", preferences.getString("PASSWORD", null));//密码
            //请求后台服务器加载数据
            String url = "http://api.example/finder/public/yonghu/denglu.do";
            // Only the JSONObject overload of onSuccess is overridden. A failed request or a
            // response that is not a JSON object therefore changes nothing and leaves the layout
            // that onCreateView applied.
            HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler() {
                // Holds rtn from the last parsed response; only the value 2 is treated as a
                // successful login.
                private int code;

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (iscomTv == null) {//视图已销毁（如已退出），不再更新
                        return;
                    }
                    String company_name = preferences.getString("USER_NAME", null);
                    super.onSuccess(statusCode, headers, response);
                    Gson gson = new Gson();
                    // The whole response body is parsed into ZhuceBean; for this non-generic class
                    // the TypeToken yields the same type as ZhuceBean.class.
                    ZhuceBean zhuceBean = gson.fromJson(response.toString(), new TypeToken<ZhuceBean>() {
                    }.getType());
                    code = zhuceBean.getRtn();
                    if (code == 2) {//登录成功
                        // Only the first row is read, so a response with rtn 2 is expected to
                        // carry at least one row.
                        List<ZhuceBean.RowBean> row = zhuceBean.getRow();
                        //拿到注册的用户身份
                        isuse = row.get(0).getISUSE();
                        userid = row.get(0).getUSER_ID();
                        //设置极光推送别名
                        JPushInterface.setAlias(getActivity(), preferences.getString("USER_NAME", null), null);

                        // The ISUSE value read back a few lines down is the one just stored, so
                        // loginStatus receives this response's role. For example, a row with ISUSE
                        // "3" selects loginStatus's "3" branch.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("ISUSE", isuse);
                        editor.commit();

                        if (!company_name.equals("")) {
                            iscomTv.setText(preferences.getString("USER_NAME", null));
                        }

                        Boolean isCheck = preferences.getBoolean("ISCHECK", false);
                        String isUse = preferences.getString("ISUSE", null);
                        loginStatus(isCheck, isUse);
                    } else {//登陆失败
                        // Any rtn other than 2 clears the stored login through the listener and
                        // shows the logged-out layout. This happens even if onCreateView had shown
                        // a logged-in layout from stored values.
                        linstener.cancelShared();
                        loginStatus(false, null);
                    }
                }
            });
        } else {
            // With no stored login, the role-dependent rows and both grids are hidden here. The
            // login and register container is left as loginStatus set it earlier.
            zcyhlb.setVisibility(View.GONE);
            myGouwuche.setVisibility(View.GONE);
            myTopUp.setVisibility(View.GONE);
            myKiting.setVisibility(View.GONE);
            myOffline.setVisibility(View.GONE);
            myCart.setVisibility(View.GONE);
            myGvOrder2.setVisibility(View.GONE);
            myAddGood.setVisibility(View.GONE);
            myOwn.setVisibility(View.GONE);
            myOwn2.setVisibility(View.GONE);
            myGoodManage.setVisibility(View.GONE);
            myGvOrder.setVisibility(View.GONE);
            myDizhi.setVisibility(View.GONE);
            myYhqcxun.setVisibility(View.GONE);
            my_fenleiguanli.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the listener used on logout and on a rejected login; a later call replaces the
     * earlier one.
     */
    public void setCancelListener(SharedLinstener l) {
        this.linstener = l;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every bound field. A login response arriving after
        // this sees iscomTv null and returns early.
        ButterKnife.unbind(this);
    }

    /**
     * Each listed id, wired in MyFragment$$ViewBinder, arrives here and is dispatched by view id.
     * my_offline opens the order screen through goodsglActivity.openRecy2 with a fixed label, and
     * my_tuichu opens the logout dialog instead of a screen.
     */
    @OnClick({R.id.zcyhlb, R.id.my_setting, R.id.my_name, R.id.my_login, R.id.my_reg, R.id.my_topUp, R.id.my_yhqcxun, R.id.my_kiting, R.id.my_offline, R.id.my_fenleiguanli, R.id.my_addGood, R.id.my_dizhi, R.id.my_good_manage, R.id.my_tuichu})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.zcyhlb:
                intent = new Intent();
                intent.setClass(getContext(), ZigeshenqingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_setting:
                intent = new Intent();
                intent.setClass(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            //点击昵称登陆
            case R.id.my_name:
                Intent login = new Intent();
                login.setClass(getContext(), LoginActivity.class);
                startActivity(login);
                break;
            case R.id.my_login:
                Intent in2 = new Intent(getContext(), LoginActivity.class);
                startActivity(in2);
                break;
            case R.id.my_reg:
                Intent in = new Intent(getContext(), RegisterActivity.class);
                startActivity(in);
                break;
            // Targets follow this switch, not the id names: my_topUp opens KitingActivity,
            // my_kiting opens AddGoodActivity, and my_addGood opens FundsActivity.
            case R.id.my_topUp:
                startActivity(new Intent(getContext(), KitingActivity.class));
                break;
            case R.id.my_yhqcxun:
                intent = new Intent();
                intent.setClass(getContext(), MyActivity.class);
                startActivity(intent);
                break;
            case R.id.my_kiting:
                intent = new Intent();
                intent.setClass(getContext(), AddGoodActivity.class);
                startActivity(intent);
                break;
            case R.id.my_offline:
                goodsglActivity.openRecy2(getContext(), "商品管理");
                break;
            case R.id.my_fenleiguanli:
                intent = new Intent();
                intent.setClass(getContext(), FenleiglxzActivity.class);
                startActivity(intent);
                break;
            case R.id.my_addGood:
                intent = new Intent();
                intent.setClass(getContext(), FundsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_dizhi:
                intent = new Intent();
                intent.setClass(getContext(), AddressActivity.class);
                startActivity(intent);
                break;

            case R.id.my_tuichu:
                dialog();
                break;
        }

    }

    /**
     * Builds a new SelfDialog on each call. No only dismisses it, while Yes clears the stored
     * login through linstener, dismisses the dialog and switches the page to the logged-out
     * layout, which also resets the push alias.
     */
    private void dialog() {
        final SelfDialog selfDialog = new SelfDialog(getContext());
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //清除本地字段
                linstener.cancelShared();
                selfDialog.dismiss();

                // isCompany is null here, which loginStatus ignores in its logged-out branch.
                loginStatus(false, null);
            }
        });
        selfDialog.setTitle("退出登录");
        selfDialog.show();
    }

    @OnClick(R.id.my_gouwuche)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LingshouzigeActivity.class);
        startActivity(intent);
    }


    //登陆之后隐藏登录按钮进行逻辑变化
    public void loginStatus(boolean isLogin, String isCompany) {
        // isCompany is read only when isLogin is true, and it is compared with "2", "3" and "1".
        // Any other value, for example "4", shows the logged-in container but leaves each row's
        // visibility as it already was.
        if (isLogin) {
            logined.setVisibility(View.VISIBLE);
            loginGone.setVisibility(View.GONE);
            // Role "2" shows the all-orders grid, the address row and my_yhqcxun, hides the other
            // role rows, and puts a fixed role label in myName in place of a name.
            if (isCompany.equals("2")) {
                myTuichu.setVisibility(View.VISIBLE);
                myName.setText("零售商");
                zcyhlb.setVisibility(View.GONE);
                myGouwuche.setVisibility(View.GONE);
                myTopUp.setVisibility(View.GONE);
                myKiting.setVisibility(View.GONE);
                myOffline.setVisibility(View.GONE);
                myCart.setVisibility(View.GONE);
                myGvOrder2.setVisibility(View.GONE);
                myAddGood.setVisibility(View.GONE);
                myOwn.setVisibility(View.GONE);
                myOwn2.setVisibility(View.GONE);
                myGoodManage.setVisibility(View.GONE);
                myGvOrder.setVisibility(View.VISIBLE);//全部订单打打开
                myDizhi.setVisibility(View.VISIBLE);
                myYhqcxun.setVisibility(View.VISIBLE);
                my_fenleiguanli.setVisibility(View.GONE);//分类管理
            } else if (isCompany.equals("3")) {
                myTuichu.setVisibility(View.VISIBLE);
                myName.setText("批发商家");
                my_fenleiguanli.setVisibility(View.VISIBLE);
                zcyhlb.setVisibility(View.GONE);
                myTopUp.setVisibility(View.VISIBLE);
                myGouwuche.setVisibility(View.GONE);
                myKiting.setVisibility(View.VISIBLE);
                myOffline.setVisibility(View.VISIBLE);
                myCart.setVisibility(View.GONE);
                myGvOrder2.setVisibility(View.VISIBLE);
                myAddGood.setVisibility(View.VISIBLE);
                myGoodManage.setVisibility(View.GONE);
                myGvOrder.setVisibility(View.GONE);
                myOwn.setVisibility(View.GONE);
                myOwn2.setVisibility(View.GONE);
                myDizhi.setVisibility(View.GONE);
                myYhqcxun.setVisibility(View.GONE);
            } else if (isCompany.equals("1")) {
                myTuichu.setVisibility(View.VISIBLE);
                myName.setText("个人用户");
                my_fenleiguanli.setVisibility(View.GONE);
                zcyhlb.setVisibility(View.VISIBLE);
                myGouwuche.setVisibility(View.GONE);
                myTopUp.setVisibility(View.GONE);
                myKiting.setVisibility(View.GONE);
                myOffline.setVisibility(View.GONE);
                myCart.setVisibility(View.GONE);
                myGvOrder2.setVisibility(View.GONE);
                myAddGood.setVisibility(View.GONE);
                myOwn.setVisibility(View.GONE);
                myOwn2.setVisibility(View.GONE);
                myGoodManage.setVisibility(View.GONE);
                myGvOrder.setVisibility(View.GONE);
                myDizhi.setVisibility(View.GONE);
                myYhqcxun.setVisibility(View.GONE);
            }
        } else {
            // Shows the login and register container and hides logined, both order grids and the
            // logout row, so no role-specific row set here stays visible after logout.
            loginGone.setVisibility(View.VISIBLE);
            logined.setVisibility(View.GONE);
            zcyhlb.setVisibility(View.GONE);
            myTopUp.setVisibility(View.GONE);
            myGouwuche.setVisibility(View.GONE);
            myKiting.setVisibility(View.GONE);
            myOffline.setVisibility(View.GONE);
            my_fenleiguanli.setVisibility(View.GONE);
            myCart.setVisibility(View.GONE);
            myAddGood.setVisibility(View.GONE);
            myGoodManage.setVisibility(View.GONE);
            myOwn2.setVisibility(View.GONE);
            myDizhi.setVisibility(View.GONE);
            myYhqcxun.setVisibility(View.GONE);
            myGvOrder.setVisibility(View.GONE);
            myGvOrder2.setVisibility(View.GONE);
            myTuichu.setVisibility(View.GONE);
            //退出后把推送别名设为字符串 "null"
            JPushInterface.setAlias(getActivity(), "null", null);
        }
    }
}
