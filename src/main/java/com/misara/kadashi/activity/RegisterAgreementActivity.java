/*
 * Shows the registration agreement screen: it sets the header's back arrow and title, and closes
 * the screen when the arrow is tapped.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misara.kadashi.R;

public class RegisterAgreementActivity extends BaseActivity implements View.OnClickListener{
	private ImageView head_img_left;
	private TextView head_text_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_agreement_activity);
		initview();
	}
	
	/**
	 * Makes the shared header's left image a visible back arrow that this activity listens to, and
	 * titles the header with the agreement string.
	 */
	private void initview(){
		head_img_left = (ImageView)findViewById(R.id.head_img_left);
		head_img_left.setImageResource(R.drawable.previous);
		head_img_left.setVisibility(View.VISIBLE);
		head_img_left.setOnClickListener(this);
		head_text_title = (TextView)findViewById(R.id.head_text_title);
		head_text_title.setText(getResources().getString(R.string.register_agreement));
		
	}

	@Override
	public void onClick(View v) {
		// The back arrow is the only view with a listener here.
		switch(v.getId()){
		case R.id.head_img_left:
			finish();
			break;
			
		}
	}

}
