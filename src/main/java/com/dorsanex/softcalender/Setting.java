/*
 * Shows a language picker and the app version, applying the choice only on OK. The spinner's index
 * is held in s_position; OK writes it to shared preferences under USER_LANG and to
 * Interface_.LangSet, then closes, while Cancel closes without saving.
 */
package com.dorsanex.softcalender;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class Setting extends Activity {
	int s_position = 0;

	String[] LangStr;
	Spinner cmb_lang;
	Button btn_ok, btn_cancel;

	TextView txt_ver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // MUST BE BEFORE
															// SETCONTENTVIEW()!

		this.setContentView(R.layout.setting);

		btn_ok = findViewById(R.id.btn_set_ok);
		btn_cancel = findViewById(R.id.btn_set_cancel);
		
		txt_ver = findViewById(R.id.txt_ver);
		
		 // The order of this array defines the saved index, so reordering it changes the meaning
		 // of values already stored under USER_LANG.
		 LangStr = new String[] { this.getString(R.string.lang_ko), this.getString(R.string.lang_jp) ,
				 this.getString(R.string.lang_tu) , this.getString(R.string.lang_el) , this.getString(R.string.lang_pl) ,this.getString(R.string.lang_us) , this.getString(R.string.lang_ru)};

		ArrayAdapter<String> languageadr = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, LangStr);
		languageadr
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		cmb_lang = findViewById(R.id.set_spn_langset);
		cmb_lang.setAdapter(languageadr);
		// Preselects the stored index, which must lie within LangStr's seven entries.
		cmb_lang.setSelection(Interface_.LangSet);
		 
		
		try {
			PackageInfo packageInfo;
			 packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			
			txt_ver.setText("Ver. "+packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// If the package lookup fails, the version label is left blank.
			txt_ver.setText("");
		}

		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveSetting();
				finish();
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		cmb_lang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView parent, View v, int position,
					long id) {
				// s_position starts at 0 and changes only here, so OK saves the last index this
				// listener reported.
				s_position = position;
				
			}
			@Override
			public void onNothingSelected(AdapterView parent) {
			}

		});

	
	

	}
	private void saveSetting()	{
		SharedPreferences settings;
		SharedPreferences.Editor editor;
	 
		settings = getSharedPreferences(Interface_.PREF_NAME, MODE_PRIVATE);
		editor = settings.edit();

	
		editor.putInt("USER_LANG", s_position);
		
		// Updating the static as well lets running code see the new language without rereading
		// preferences.
		Interface_.LangSet = s_position;
		
		// commit writes synchronously, so the value is stored before finish runs.
		editor.commit();
	}
}
