/*
 * Lets the user pick a bank branch from the names in the "data" extra. Each text change calls
 * show, which rebuilds shown from all and sets a new adapter. A tap returns shown[position] as the
 * "data" result with RESULT_OK. shown and the adapter are always replaced together, so list
 * positions always index shown.
 */
package com.misara.kadashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.PopwindowViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询支行: filters the branch names passed as the extra "data" (String[]) by the typed text;
 * the tapped branch goes back as the extra "data" with RESULT_OK.
 */
public class SearchBankActivity extends BaseActivity {
	/**
	 * Holds every name from the caller and never changes after onCreate.
	 */
	private String[] all;
	/**
	 * Holds the names currently listed, in the same order as in all; row positions index this
	 * array.
	 */
	private String[] shown;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_bank);
		((TextView) findViewById(R.id.head_text_title)).setText("选择开户支行");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		all = getIntent().getStringArrayExtra("data");
		// Without the extra, the list starts empty and the empty view is shown.
		if (all == null) {
			all = new String[0];
		}
		listView = (ListView) findViewById(R.id.search_list);
		listView.setEmptyView(findViewById(R.id.search_empty));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("data", shown[position]);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		EditText search = (EditText) findViewById(R.id.search_et);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				show(s.toString().trim());
			}
		});
		// Fills the list before any typing; an empty key matches every non-null name.
		show("");
	}

	/**
	 * Uses a case-sensitive substring match and keeps the original order. For example, with all =
	 * {"North", "Northeast", "South"} and the key "North", shown becomes {"North", "Northeast"}.
	 * Null entries are skipped rather than matched.
	 */
	private void show(String key) {
		List<String> found = new ArrayList<String>();
		for (String name : all) {
			if (name != null && name.contains(key)) {
				found.add(name);
			}
		}
		shown = found.toArray(new String[found.size()]);
		listView.setAdapter(new PopwindowViewAdapter(shown, this));
	}
}
