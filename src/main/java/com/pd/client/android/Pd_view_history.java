/*
 * Shows one history entry passed in through two string extras on the launching Intent. The entry
 * text goes to history_detail and the title extra is shown in history_time.
 */
package com.pd.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pd.apps.universel.barcode.scanner.free.R;

public class Pd_view_history extends Activity{
	Button history_send,history_back,history_clear;
	TextView history_detail, history_title, history_time;

  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pd_history_detail);
		
		history_detail = (TextView) findViewById(R.id.history_detail);
		history_title = (TextView) findViewById(R.id.history_title);
		history_time = (TextView) findViewById(R.id.history_time);
		
		
		
		
		Intent objIntent = getIntent();
		// Both extras are read by key; a missing one comes back null, and setText(null) on a
		// TextView shows empty text rather than failing.
		String history_string=objIntent.getStringExtra("history_string");
		String history_title_string=objIntent.getStringExtra("history_title_string");
		history_detail.setText(history_string);
		history_time.setText(history_title_string);
		
		
	}
}
