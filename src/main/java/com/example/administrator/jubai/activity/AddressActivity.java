/*
 * Lists the signed-in user's saved delivery addresses fetched from the server and lets the user
 * add, edit, delete or mark one as default. onCreate reads the user name and id from the "user"
 * preferences and, when a name is present, sets up the list through init and loads it via
 * getAllAddress. The adapter's callbacks send edits to ADDbjActivity and send deletes and default
 * changes to deleteAddr and setDefaultAddress, and both of those reload the list when the server
 * replies with a "row" of "1". When started with an INDENT extra, tapping a row returns the chosen
 * addBean to the caller with result code 15. Screens opened from here carry INDENT and
 * FLAG_ACTIVITY_FORWARD_RESULT, and this activity then finishes, so a result set further along
 * still reaches the original caller.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.ListaddAdapter;
import com.example.administrator.jubai.bean.addBean;
import com.example.administrator.jubai.http.HttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements ListaddAdapter.isCheck {

    private Context context;
    /**
     * INDENT extra from the starting intent; a non-null value turns the list into pick mode, and
     * the value is passed on to the add and edit screens.
     */
    private String indent;
    /**
     * One Toast created in onCreate and reused for every message by replacing its text.
     */
    private Toast toast = null;
    private ListaddAdapter adapter1;
    private SharedPreferences preferences;
    private String username;
    private String user_id2;
    /**
     * Last list parsed from the server; ListView row positions index into it, so it is replaced
     * together with a new adapter in getAllAddress.
     */
    private List<addBean> addBeen;
    private ListView xinjian_list;
    private ImageButton xinjian_back;
    private Button xinjian_dizhi_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        indent = getIntent().getStringExtra("INDENT");
        context = this;
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        xinjian_list = (ListView) findViewById(R.id.xinjian_list);
        xinjian_dizhi_2 = (Button) findViewById(R.id.xinjian_dizhi_2);
        xinjian_back =(ImageButton) findViewById(R.id.xinjian_back);
        // USER_NAME decides whether the user counts as logged in, while USER_ID is only sent when
        // changing the default address.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        user_id2 = preferences.getString("USER_ID", null);

        // Without a stored name the login screen opens and this one finishes; onCreate keeps
        // running after finish(), so the button listeners below are still attached.
        if (username == null) {
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }else{
            init();
            getAllAddress();
        }

        xinjian_dizhi_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in= new Intent(AddressActivity.this,Address_xinjian.class);
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's caller over to the new
                // screen, and finishing here leaves that screen as the one able to deliver the
                // pick-mode result.
                in.putExtra("INDENT", indent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(in);
                finish();
            }
        });
        xinjian_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void init() {
        xinjian_list = (ListView) findViewById(R.id.xinjian_list);
        // A transparent selector removes the row highlight on press.
        xinjian_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Rows act as a choice only when INDENT was supplied; otherwise a tap on a row does
        // nothing here.
        if(indent!=null) {
            xinjian_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent();
                    intent.putExtra("ADDRESS",addBeen.get(position));
                    // The caller must check for result code 15 and read the chosen address from
                    // the ADDRESS extra.
                    setResult(15,intent);
                    finish();
                }
            });
        }
    }
    /**
     * Posts the user name and expects a JSON array of addresses; on success it rebuilds both the
     * list and a fresh adapter, which is why it also serves as the refresh after a delete or a
     * default change. Only the JSONArray onSuccess overload is handled, so a reply shaped as an
     * object leaves the list unchanged.
     */
    public void getAllAddress(){
        RequestParams params  = new RequestParams();
        params.put("username", username);
        HttpClient.getIntance().post( "http://www.shop-api.example/finder/public/address/queryaddress.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Gson gson = new Gson();
                // The TypeToken carries the generic List<addBean> type, which Gson cannot infer
                // from a plain class literal.
                addBeen = gson.fromJson(response.toString(),
                        new TypeToken<List<addBean>>(){}.getType());
                adapter1 = new ListaddAdapter(getApplicationContext(),addBeen);
                adapter1.setDefaultAddressListener(new ListaddAdapter.DefaultAddressListener() {
                    @Override
                    public void bianjiAddress(String addressId,String name,String shouji,String dizhi) {
                        //编辑地址状态
                        Intent in=new Intent();
                        in.setClass(AddressActivity.this,ADDbjActivity.class);
                        in.putExtra("addid",addressId);
                        in.putExtra("name",name);
                        in.putExtra("shoujihao",shouji);
                        in.putExtra("dizhi",dizhi);
                        in.putExtra("INDENT", indent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        System.out.println(addressId+in.getStringExtra("addressId")+"-----------------");
                        startActivity(in);
                        finish();

                    }

                    @Override
                    public void setDefault(String addressId) {
                        setDefaultAddress(addressId);

                    }

                    @Override
                    public void deleteAddress(final String addressId) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder .setMessage("确认要删除吗?");
                        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAddr(addressId);
                            }
                        });
                        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                        builder.show();

                    }

                });
                xinjian_list.setAdapter(adapter1);
            }
        });
    }
    public void Ismoren(String id,int i){

    }
    /**
     * Posts the id as ad_id. A "row" of "1" means the server deleted it and the list is reloaded;
     * any other value shows a failure toast, and a reply without "row" is only logged.
     */
    public void deleteAddr(String address_id) {
        //android客户端删除地址至服务器
        RequestParams params  = new RequestParams();
        params.put("ad_id", address_id);
        System.out.println(params);
        HttpClient.getIntance().post( "http://www.shop-api.example/finder/public/address/deleteaddress.do", params, new JsonHttpResponseHandler()
        {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("row");
                    if ("1".equals(code)) {
                        toast.setText("删除地址成功");
                        toast.show();
                        getAllAddress();
                    } else {
                        toast.setText("删除地址失败");
                        toast.show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as deleteAddr, but it sends the stored user id as ad_user_id and the address as
     * ad_id2, then reloads the list on a "row" of "1" so the new default shows.
     */
    public void setDefaultAddress(String address_id) {
        //android客户端设置默认地址并修改至服务器
        RequestParams params  = new RequestParams();
        params.put("ad_user_id", user_id2);
        params.put("ad_id2", address_id);
        HttpClient.getIntance().post( "http://www.shop-api.example/finder/public/address/defaultaddress.do", params, new JsonHttpResponseHandler()
        {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("row");
                    if ("1".equals(code)) {
                        toast.setText("默认地址修改成功");
                        toast.show();
                        getAllAddress();
                    } else {
                        toast.setText("默认地址修改失败");
                        toast.show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
