/*
 * Withdrawal request form. onCreate shows the stored user name and wires the back button and the
 * submit button. On submit the amount must be non-empty, at least 100 and a whole multiple of 100,
 * and the account, holder name and pay password fields must be filled. Then the five values are
 * posted to the withdrawal endpoint. The "row" code in the JSON reply selects a toast and either
 * closes the screen or clears one field for re-entry. dialog builds a confirmation popup whose
 * title notes a two-percent fee.
 */
package com.example.administrator.jubai.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.example.administrator.jubai.view.SelfDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class KitingActivity extends AppCompatActivity {

    @Bind(R.id.xinjian_add_back)
    ImageButton xinjianAddBack;
    @Bind(R.id.xinjian)
    TextView xinjian;
    @Bind(R.id.kiting_tab)
    RelativeLayout kitingTab;
    @Bind(R.id.kit_btn)
    Button kitBtn;
    @Bind(R.id.kit_name)
    TextView kitName;
    @Bind(R.id.kit_num)
    EditText kitNum;
    @Bind(R.id.kit_canum)
    EditText kitCanum;
    @Bind(R.id.kit_hname)
    EditText kitHname;
    @Bind(R.id.referrer)
    LinearLayout referrer;
    @Bind(R.id.kit_upwd)
    EditText kitUpwd;
    @Bind(R.id.activity_kiting)
    RelativeLayout activityKiting;
    private SharedPreferences preferences;
    /**
     * The tx_ fields are refilled from the form on every submit click and read by the request
     * built in that click.
     */
    private String userid,username,tx_money,tx_payphone,tx_payname,tx_sepass,tx_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiting);
        ButterKnife.bind(this);


        preferences = getSharedPreferences("user", MODE_PRIVATE);
        userid = preferences.getString("USER_ID", null);
        username = preferences.getString("USER_NAME", null);
        // username is null when the preferences hold no USER_NAME, which shows as empty text.
        kitName.setText(username);

        xinjianAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        kitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the latest edits are sent.
                tx_money = kitNum.getText().toString();
                tx_payphone = kitCanum.getText().toString();
                tx_payname = kitHname.getText().toString();
                tx_sepass = kitUpwd.getText().toString();
                // An empty amount ends the click with no message at all.
                if (!tx_money.equals("")){
                    // Text that is not a number, such as "abc", makes Double.valueOf throw
                    // NumberFormatException, which this listener does not catch.
                    Double amount =Double.valueOf(tx_money);
                    // Exactly 100 passes; 99.5 gets the "must be greater than 100" toast.
                    if (amount >= 100){
                        //取余 （%）表示模运算
                        double i = amount % 100;
                        if (i == 0){
                            // The amount check here is already satisfied; the other three fields
                            // must be non-empty or the "cannot be empty" toast shows.
                            if (!tx_money.equals("") && !tx_payphone.equals("") && !tx_payname.equals("") && !tx_sepass.equals("")){
                                RequestParams params = new RequestParams();
                                params.put("tx_user",userid );
                                params.put("tx_money",tx_money);
                                params.put("tx_payphone",tx_payphone);
                                params.put("tx_payname",tx_payname);
                                params.put("tx_sepass",tx_sepass);
                                // Asynchronous; the click handler returns at once and the reply is
                                // handled below.
                                HttpClient.getIntance().post("http://shop.example/finder/public/address/intixian.do", params, new JsonHttpResponseHandler() {
                                    private String code;
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                        super.onSuccess(statusCode, headers, response);
                                        try {
                                            // If "row" is missing the exception is caught and code
                                            // stays null, so no branch below matches and the
                                            // screen is left unchanged.
                                            code = response.get("row").toString();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Constant-first equals handles a null code; reply codes
                                        // other than -1, -2, -4, 1 and -5 are ignored.
                                        if ("-1".equals(code)) {
                                            Toast.makeText(getApplicationContext(), "申请失败~", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if ("-2".equals(code)){
                                            Toast.makeText(getApplicationContext(), "有正在处理的提现申请~", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if("-4".equals(code)){
                                            Toast.makeText(getApplicationContext(), "余额不足,请重新填写余额~", Toast.LENGTH_SHORT).show();
                                            // Only the amount is cleared and the screen stays open
                                            // so a smaller amount can be entered.
                                            kitNum.setText(null);
                                        }else if ("1".equals(code)){
                                            Toast.makeText(getApplicationContext(), "申请成功正在审核~", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if ("-5".equals(code)){
                                            Toast.makeText(getApplicationContext(), "支付密码不正确，请重新输入~", Toast.LENGTH_SHORT).show();
                                           // Only the password field is cleared, keeping the other
                                           // entries for a retry.
                                           kitUpwd.setText(null);
                                        }
                                    }
                                });
                            }else {
                                Toast.makeText(getApplicationContext(), "内容不能为空，请认真填写哦~", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getApplicationContext(), "打款金额为100的倍数", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "打款金额必须大于100", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

   /**
    * Choosing no dismisses the popup and closes the whole activity; choosing yes only dismisses
    * it, leaving the form open.
    */
   private void dialog(){
       final SelfDialog selfDialog = new SelfDialog(KitingActivity.this);
       selfDialog.setTitle("提现将收取百分之二的手续费");
       selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
          @Override
           public void onNoClick() {
               selfDialog.dismiss();
              finish();
           }
       });
       selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
          @Override
           public void onYesClick() {
               selfDialog.dismiss();
           }
       });
       selfDialog.show();
   }
}
