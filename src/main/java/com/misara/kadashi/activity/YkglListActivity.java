/*
 * Lists ten banks by name and icon and, on a tap, opens YkglActivity with a content string for
 * that row. onCreate turns the parallel names and resIds arrays into CustomBtnData items, and a
 * CommonAdapter binds each item's name and icon to a row.
 */
package com.misara.kadashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.CommonAdapter;
import com.misara.kadashi.adapter.ViewHolder;
import com.misara.kadashi.info.CustomBtnData;

import java.util.ArrayList;

public class YkglListActivity extends BaseActivity{
    private ListView listView;
    private CommonAdapter<CustomBtnData> adapter;

    private String[] names = new String[]{
            "工商银行",
            "广大银行",
            "广发银行",
            "华夏银行",
            "建设银行",
            "交通银行",
            "民生银行",
            "兴业银行",
            "中国农业银行",
            "中国银行"
    };

    /**
     * Indexed in step with names: resIds[i] is the icon for names[i], e.g. index 3 pairs the
     * fourth name with bank_icon_hxyh, so both arrays must keep the same order and resIds must be
     * at least as long as names.
     */
    private int[] resIds = new int[]{
            R.drawable.bank_icon_gsyh,
            R.drawable.bank_icon_gdyh,
            R.drawable.bank_icon_gfyh,
            R.drawable.bank_icon_hxyh,
            R.drawable.bank_icon_jsyh,
            R.drawable.bank_icon_jtyh,
            R.drawable.bank_icon_msyh,
            R.drawable.bank_icon_xyyh,
            R.drawable.bank_icon_nyyh,
            R.drawable.bank_icon_zgyh,
    };
    private int[] contents = new int[]{
            R.string.bank_gsyh_content
    };
    private ArrayList<CustomBtnData> list = new ArrayList<CustomBtnData>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_ykgl_list);

        listView = (ListView) findViewById(R.id.listview);
        for(int i=0;i < names.length;i++){
            CustomBtnData data = new CustomBtnData();
            data.setName(names[i]);
            data.setResId(resIds[i]);
            // Every row gets contents[0], its only entry, so every item opens the same string.
            data.setContentId(contents[0]);
            list.add(data);
        }

        adapter = new CommonAdapter<CustomBtnData>(this, list, R.layout.listview_item_ykgl) {
            @Override
            public void convert(ViewHolder helper, CustomBtnData item) {
                helper.setText(R.id.name, item.getName());
                helper.setImageResource(R.id.icon, item.getResId());
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(YkglListActivity.this,YkglActivity.class);
                // position indexes list directly, matching the adapter's order; the content id is
                // resolved to text here and sent as the "data" extra that YkglActivity displays.
                intent.putExtra("data",getResources().getString( list.get(position).getContentId()));
                startActivity(intent);
            }
        });
    }
}
