/*
 * Shows, in one TextView, whatever text the launching intent carries in its "data" extra;
 * YkglListActivity puts a content string there.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misara.kadashi.R;

public class YkglActivity extends BaseActivity{
    private TextView content;
    private String  str;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_ykgl);

        content = (TextView) findViewById(R.id.content);
        str = getIntent().getStringExtra("data");
        content.setText(str);
    }
}
