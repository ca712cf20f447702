/*
 * Search screen that keeps a keyword history in shared preferences as a JSON string list and sends
 * each search to one of two result screens, depending on the selected tab. onCreate binds the
 * views and wires the two tab buttons. onStart loads the history and either shows it in the list
 * with a clear button or shows the empty-state views. onViewClicked dispatches the back, search
 * and clear actions. Searching and clearing both write through the editor created in onStart, so
 * they rely on onStart having already run. The list field is shared by the history adapter, the
 * search routine and the item click handler.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SouActivity extends AppCompatActivity {
    @Bind(R.id.sou_topIv)
    ImageButton souTopIv;
    @Bind(R.id.sou_ev)
    EditText souEv;
    @Bind(R.id.sou_sou)
    TextView souSou;
    @Bind(R.id.sou_topBar)
    RelativeLayout souTopBar;
    @Bind(R.id.sou_list)
    MyListView souList;
    @Bind(R.id.sou_btn)
    Button souBtn;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.activity_sou)
    RelativeLayout activitySou;
    /**
     * Holds the history keywords; onStart replaces it with the parsed stored list, and the adapter
     * built in setData holds that same instance.
     */
    List<String> list;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String SOULIST = "SOULIST";
    CommonBaseAdapter<String> adapter;
    @Bind(R.id.sou_ll1)
    LinearLayout souLl1;
    @Bind(R.id.sou_bt1)
    Button souBt1;
    @Bind(R.id.sou_bt2)
    Button souBt2;
    /**
     * Picks where a search goes: true opens SouShowActivity with the keyword, false opens
     * SouShow2Activity with it. It starts true, so the first tab is the default.
     */
    private boolean tabOneSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sou);
        ButterKnife.bind(this);
        // Starts empty so that onStart's no-history branch can log its size; onStart overwrites it
        // whenever stored history exists.
        list = new ArrayList<>();
        souBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets red text on a white background and the other gets black
                // text on grey. Both listeners set all four properties, so the look always matches
                // the flag.
                tabOneSelected = true;
                souBt1.setTextColor(Color.RED);
                souBt2.setTextColor(Color.BLACK);
                souBt1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                souBt2.setBackgroundColor(Color.parseColor("#ececf2"));
            }
        });
        souBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabOneSelected = false;
                souBt1.setTextColor(Color.BLACK);
                souBt2.setTextColor(Color.RED);
                souBt1.setBackgroundColor(Color.parseColor("#ececf2"));
                souBt2.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        });
    }

    @OnClick({R.id.sou_topIv, R.id.sou_sou, R.id.sou_btn,R.id.textView5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sou_topIv:
                finish();
                break;
            case R.id.sou_sou:
                souData();
                break;
            case R.id.sou_btn:
                // Putting null for the key removes it, so onStart's getString returns null next
                // time and the empty-state branch is chosen.
                editor.putString(SOULIST, null);
                editor.commit();
                list.clear();
                // The adapter exists at this point because souBtn is only made visible on the
                // onStart branch that calls setData first.
                adapter.setNull();
                souBtn.setVisibility(View.GONE);
                textView4.setVisibility(View.VISIBLE);
                textView5.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                break;
            case R.id.textView5:
                finish();
                break;
        }
    }

    private void souData() {
        // The keyword is trimmed, so "  shoes " is stored and sent as "shoes".
        String keyword = souEv.getText().toString().trim();
        // add the keyword to the history only once
        if (!list.isEmpty() && !list.contains(keyword)) {
            list.add(keyword);
            Log.d("cccccccc", "equals: " + list.size());
        }
        // With history ["a"], searching "b" appends it and saves ["a","b"]; searching "a" again
        // leaves the list unchanged, but it is still saved.
        if (list.size() > 0) {
            Gson gson = new Gson();
            editor.putString(SOULIST, gson.toJson(list));
            editor.commit();
        }
        // An empty history never passes the first check, so the first keyword is added here and
        // saved as a one-item list.
        if (list.size() == 0) {
            list.add(keyword);
            Gson gson = new Gson();
            editor.putString(SOULIST, gson.toJson(list));
            editor.commit();
        }

        // Only the first tab goes through SouShowActivity's static opener. The other tab builds
        // its intent here and passes the keyword as the "home" extra that SouShow2Activity reads
        // in onCreate.
        if (tabOneSelected) {
            SouShowActivity.openShowSou(this, keyword);
        }else if (!tabOneSelected){
            Intent in=new Intent();
            in.putExtra("home",keyword);
            in.setClass(this,SouShow2Activity.class);
            startActivity(in);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including on return from a result screen, so the list and the
        // visibility reflect any keyword saved by the last search.
        preferences = getSharedPreferences("uesr", Context.MODE_PRIVATE);
        editor = preferences.edit();
        String strJson = preferences.getString(SOULIST, null);
        if (strJson != null) {
            Gson gson = new Gson();
            // Gson rebuilds the list from the JSON array string that souData wrote, using the
            // TypeToken to get a List<String>.
            list = gson.fromJson(strJson, new TypeToken<List<String>>() {
            }.getType());
            setData();
            souBtn.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

        } else {
            Log.d("cccccccc", "onCreate: " + list.size());
            souBtn.setVisibility(View.GONE);
            textView4.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }

    }

    private void setData() {
        // Each row uses popup_item and shows one keyword in popup_itemTv.
        adapter = new CommonBaseAdapter<String>(this, list, R.layout.popup_item) {
            @Override
            protected void convert(CommonViewHolder viewHolder, String s) {
                viewHolder.setTextView(R.id.popup_itemTv, s);
            }
        };
        souList.setAdapter(adapter);
        souList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println(position+"\\\\\\\\");
               // A history item click runs the tapped keyword through the same tab-based routing
               // as souData, without adding it to the history again.
               if (tabOneSelected) {
                   System.out.println(tabOneSelected+"]]]]]]]]]]]]]");
                SouShowActivity.openShowSou(getApplicationContext(), list.get(position));
            }else if (!tabOneSelected){
                   System.out.println(tabOneSelected+"[[[[[[[[[[[[[[[[");
                   Intent in=new Intent();
                   in.putExtra("home",list.get(position));
                   in.setClass(SouActivity.this,SouShow2Activity.class);
                   startActivity(in);
               }
            }
        });
    }


}
