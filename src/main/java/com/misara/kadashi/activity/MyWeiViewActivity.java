package com.misara.kadashi.activity;

import android.os.Bundle;

/**
 * H5 page: hosts MyWeiView_Frement, which loads the "url" extra; the "title" extra heads it.
 */
public class MyWeiViewActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title goes through a static that the fragment reads. It is set on every create,
		// before the fragment is added.
		MyWeiView_Frement.title_new = getIntent().getStringExtra("title");
		// After a recreate the fragment manager restores the fragment itself. Adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new MyWeiView_Frement()).commit();
		}
	}
}
