// Stand-in written for this app for the citypickerview library (com.lljjcoder.citypickerview.widget), called members only.
// show() opens a dialog with three lists province -> city -> district over a small real data table;
// 确定 calls OnCityItemClickListener.onSelected(province, city, district).
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** province|city:district,district;city:district,... */
    private static final String[] DATA = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区,石景山区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,普陀区,浦东新区",
            "山东省|济南市:历下区,市中区,槐荫区,天桥区,历城区,长清区;青岛市:市南区,市北区,黄岛区,崂山区,李沧区,城阳区;"
                    + "烟台市:芝罘区,福山区,牟平区,莱山区;潍坊市:潍城区,寒亭区,坊子区,奎文区",
            "广东省|广州市:越秀区,海珠区,荔湾区,天河区,白云区,番禺区;深圳市:罗湖区,福田区,南山区,宝安区,龙岗区",
            "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区,栖霞区;苏州市:姑苏区,虎丘区,吴中区,相城区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,北仑区,镇海区"};

    private final Builder b;
    private final List<String> provinces = new ArrayList<String>();
    private final List<List<String>> cities = new ArrayList<List<String>>();
    private final List<List<List<String>>> districts = new ArrayList<List<List<String>>>();
    private int p, c, d;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        // In this stub only the six provinces listed in DATA can be chosen, whereas the
        // citypickerview library loads the full province, city and district data of China.
        for (String row : DATA) {
            String[] pc = row.split("\\|");
            provinces.add(pc[0]);
            List<String> cs = new ArrayList<String>();
            List<List<String>> ds = new ArrayList<List<String>>();
            for (String city : pc[1].split(";")) {
                String[] cd = city.split(":");
                cs.add(cd[0]);
                List<String> dl = new ArrayList<String>();
                for (String dist : cd[1].split(",")) dl.add(dist);
                ds.add(dl);
            }
            cities.add(cs);
            districts.add(ds);
        }
        p = Math.max(0, provinces.indexOf(b.province));
        c = Math.max(0, cities.get(p).indexOf(b.city));
        d = Math.max(0, districts.get(p).get(c).indexOf(b.district));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This stub lets the user choose in three plain ListViews inside a full-screen Dialog. The
     * library instead shows scrolling wheel views in a popup at the bottom of the screen.
     */
    public void show() {
        final Context ctx = b.context;
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout shade = new FrameLayout(ctx);
        shade.setBackgroundColor(b.backgroundPop);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(parse(b.titleBackgroundColor, Color.WHITE));
        TextView cancel = label(ctx, "取消", parse(b.cancelTextColor, Color.BLACK));
        TextView title = label(ctx, b.title, parse(b.titleTextColor, Color.BLACK));
        TextView confirm = label(ctx, "确定", parse(b.confirTextColor, Color.BLACK));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        panel.addView(bar);

        float dp = ctx.getResources().getDisplayMetrics().density;
        int rowPx = (int) ((b.textSize * 1.4f + 2 * b.padding) * dp);
        LinearLayout lists = new LinearLayout(ctx);
        final Column[] cols = new Column[3];
        for (int i = 0; i < 3; i++) {
            cols[i] = new Column(ctx, i);
            lists.addView(cols[i].view, new LinearLayout.LayoutParams(0, rowPx * b.visibleItems, 1f));
        }
        panel.addView(lists);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        shade.addView(panel, lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(provinces.get(p), cities.get(p).get(c), districts.get(p).get(c).get(d));
                }
            }
        });
        for (final Column col : cols) {
            col.view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    if (col.level == 0 && pos != p) { p = pos; c = 0; d = 0; }
                    else if (col.level == 1 && pos != c) { c = pos; d = 0; }
                    else if (col.level == 2) d = pos;
                    for (Column k : cols) k.notifyDataSetChanged();
                    cols[1].view.setSelection(c);
                    cols[2].view.setSelection(d);
                }
            });
            col.view.setSelection(col.level == 0 ? p : col.level == 1 ? c : d);
        }
        dialog.setContentView(shade);
        dialog.show();
    }

    private TextView label(Context ctx, String text, int color) {
        TextView t = new TextView(ctx);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** One of the three lists; highlights the current choice. */
    private class Column extends BaseAdapter {
        final int level;
        final ListView view;

        Column(Context ctx, int level) {
            this.level = level;
            view = new ListView(ctx);
            view.setAdapter(this);
        }

        private List<String> items() {
            return level == 0 ? provinces : level == 1 ? cities.get(p) : districts.get(p).get(c);
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (b.padding * parent.getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, pad, pad);
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
            t.setText(items().get(position));
            boolean chosen = position == (level == 0 ? p : level == 1 ? c : d);
            t.setTextColor(chosen ? b.textColor : (b.textColor & 0x00FFFFFF) | 0x80000000);
            t.setBackgroundColor(chosen ? 0x22000000 : Color.TRANSPARENT);
            return t;
        }
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private int backgroundPop = 0xA0000000;
        private int visibleItems = 5;
        private int padding = 5;
        private String title = "选择地区";
        private String titleTextColor, titleBackgroundColor, confirTextColor, cancelTextColor;
        private String province, city, district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) { this.textSize = textSize; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder titleTextColor(String color) { this.titleTextColor = color; return this; }
        public Builder titleBackgroundColor(String color) { this.titleBackgroundColor = color; return this; }
        public Builder confirTextColor(String color) { this.confirTextColor = color; return this; }
        public Builder cancelTextColor(String color) { this.cancelTextColor = color; return this; }
        public Builder backgroundPop(int color) { this.backgroundPop = color; return this; }
        public Builder province(String province) { this.province = province; return this; }
        public Builder city(String city) { this.city = city; return this; }
        public Builder district(String district) { this.district = district; return this; }
        public Builder textColor(int color) { this.textColor = color; return this; }
        /**
         * The cyclic flag is ignored in this stub, and the same goes for cityCyclic and
         * districtCyclic below, so the lists never wrap around. In the library, this flag makes
         * that wheel loop from its last entry back to its first.
         */
        public Builder provinceCyclic(boolean cyclic) { return this; }
        public Builder cityCyclic(boolean cyclic) { return this; }
        public Builder districtCyclic(boolean cyclic) { return this; }
        public Builder visibleItemsCount(int count) { this.visibleItems = Math.max(1, count); return this; }
        public Builder itemPadding(int padding) { this.padding = padding; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
