/*
 * Shows one month image at a time from fourteen positions, 0 to 13, with a marker image over
 * today's cell when the shown month holds today. Month buttons, previous and next buttons, a swipe
 * layer and a today button all change currentMonthLocation and then start a two-stage slide
 * animation. The image itself is swapped by changeCalImg in the first stage's end listener, so the
 * position must be set before that stage ends. Today's position and marker index come from static
 * fields of InterFunc, which onCreate fills through InterFunc.getDate and getCalLocation. Flags
 * for ads and the rating prompt are read from the activity's preferences in init and used by
 * onCreate, onResume and the back key handler.
 */
package com.dorsanex.softcalender;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dorsanex.softcalendar.R;

public class MainActivity extends AppCompatActivity {

	private Button btn_goleft;
	private Button btn_goright;
	private Button btn_today;
	/**
	 * One button per month position: btn_o12 sets 0, btn_1 to btn_12 set 1 to 12, and btn_n1 sets
	 * 13.
	 */
	private Button btn_o12, btn_1,btn_2, btn_3,btn_4,btn_5,btn_6,btn_7,btn_8,btn_9,btn_10,btn_11,btn_12,btn_n1;

	private ImageView img_cal;
	private ImageView img_mid;
	private ImageView img_circle;
	private TextView lb_now;

	/**
	 * Set to this activity in init and used as the Toast context inside the dialog listener, where
	 * this would be the listener.
	 */
	Context context;

	/**
	 * ani_goleft and ani_goright are first stages whose end listeners swap the image and start
	 * ani_goleft2 or ani_goright2; ani_fadeout runs on img_mid at each change.
	 */
	private Animation ani_fadeout;
	private Animation ani_fadein;
	private Animation ani_goleft;
	private Animation ani_goleft2;
	private Animation ani_goright;
	private Animation ani_goright2;
	/**
	 * Month position shown, 0 to 13. Every path that changes it keeps it in that range; it indexes
	 * InterFunc.calWeight and picks the case in changeCalImg.
	 */
	private int currentMonthLocation=0;
	/**
	 * Weight of the shown month taken from InterFunc.calWeight, written only by setDayWeight.
	 */
	private int dayWeight=0;
	RelativeLayout topFilm;
	
	/**
	 * x1 and x2 are the touch x positions at finger down and finger up on topFilm; pos is x1 minus
	 * x2.
	 */
	int x1,x2,pos;
	Intent itnt_setting; 

	private ImageButton ibtn_setting;

	/**
	 * Banner view looked up in onCreate; it is loaded even when ads are off and then only hidden.
	 */
	private AdView mAdView;



	/**
	 * Handles only the back key. With InterFunc.Star set, the activity closes and the key is
	 * consumed. Otherwise a dialog offers closing or opening the store page; both choices finish
	 * the activity, and the method returns false while the dialog stays up.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (InterFunc.Star){
				finish();
				return true;
			}else {
				AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
				alertDlg.setMessage(getString(R.string.star_txt1));
				alertDlg.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				alertDlg.setPositiveButton(getString(R.string.givestar), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(context, getString(R.string.star_txt2), Toast.LENGTH_SHORT).show();

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=com.dorsanex.softcalender"));
						// With no app to take the market scheme, startActivity throws and the
						// exception is caught with no action, so the flow still goes on to save
						// the flag and close.
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
						}
						// The flag is set once the store page has been asked for, whatever the user
						// does there or when no store app takes the link. commit writes it before
						// finish so the dialog is not shown on the next run.
						InterFunc.Star = true;
						SharedPreferences.Editor editor = InterFunc.SETTING.edit();
						editor.putBoolean("STAR", InterFunc.Star);
						editor.commit();
						finish();
					}
				});
				AlertDialog alert = alertDlg.create();
				alert.setIcon(R.drawable.ic_launcher);
				// The title is a fixed string in code, not a resource, so it does not follow the
				// device language.
				alert.setTitle("별점 5개 부탁해요~!");
				alert.show();
			}
        }
        // Any other key, and the back key when the dialog was shown, reaches here; super.onKeyDown
        // is not called.
        return false;
    } 


    /**
     * Inflates a layout, wires views and listeners, loads today's date, shows today's month with
     * its marker, then starts the ad banner.
     */
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Configuration config = getResources().getConfiguration();

		Log.d("DorsaNex","testW mmmmm");
		// The layout depends on smallestScreenWidthDp: 411 falls in 399 to 599 and gets
		// activity_main2560, 600 or more gets the tablet layout, and 360 falls to activity_main.
		// The single & evaluates both comparisons, which for booleans gives the same result as &&.
		if(config.smallestScreenWidthDp >=399 & config.smallestScreenWidthDp <600){
			setContentView(R.layout.activity_main2560);
		}else if (config.smallestScreenWidthDp >=600){
			setContentView(R.layout.activity_main_tablet);
		}else{
			setContentView(R.layout.activity_main);
		  }

		// init must follow setContentView and come before the lines below: it looks up lb_now and
		// the other views, and sets InterFunc.SETTING and NOAD, which the ad check at the end
		// reads.
		init();

		InterFunc.getDate(getApplicationContext());	
		lb_now.setText(InterFunc.nowStr);

		
		// The shown position and the saved today position start equal, so changeCalImg makes the
		// marker visible and setCirclePosition draws it.
		currentMonthLocation = InterFunc.getCalLocation();
		InterFunc.CnowDayLocation = currentMonthLocation;
		// changeCalImg draws the month and sets marker visibility first; setCirclePosition then
		// picks the marker drawable.
		changeCalImg();
		setCirclePosition();

	    // Initialize the Mobile Ads SDK.
	    MobileAds.initialize(this);

	    mAdView = findViewById(R.id.adView);

	    AdRequest adRequest = new AdRequest.Builder()
	        .build();

	    // Start loading the ad in the background.
	    mAdView.loadAd(adRequest);

		// The ad request is always sent; with NOAD set the banner is only hidden.
		if (InterFunc.NOAD){
			mAdView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Looks up every view, loads the six animations, reads the saved flags and attaches all
	 * listeners. Every findViewById here reads the inflated layout, so it must run after
	 * setContentView.
	 */
	private void init(){
				
		 ibtn_setting = findViewById(R.id.ibtn_setting);
		 itnt_setting = new Intent(this,pop_setting.class);
		 
		 context = this;
		 btn_o12 = findViewById(R.id.btn_o12);
		 btn_1 = findViewById(R.id.btn_1);
		 btn_2 = findViewById(R.id.btn_2);
		 btn_3 = findViewById(R.id.btn_3);
		 btn_4 = findViewById(R.id.btn_4);
		 btn_5 = findViewById(R.id.btn_5);
		 btn_6 = findViewById(R.id.btn_6);
		 btn_7 = findViewById(R.id.btn_7);
		 btn_8 = findViewById(R.id.btn_8);
		 btn_9 = findViewById(R.id.btn_9);
		 btn_10 = findViewById(R.id.btn_10);
		 btn_11 = findViewById(R.id.btn_11);
		 btn_12 = findViewById(R.id.btn_12);
		 btn_n1 = findViewById(R.id.btn_n1);
		 
		 btn_goleft = findViewById(R.id.btn_goleft);
		 btn_goright = findViewById(R.id.btn_goright);
		 btn_today = findViewById(R.id.btn_gotoday);
		 
		 img_cal = findViewById(R.id.img_cal);
		 img_mid = findViewById(R.id.img_mid);
		 img_circle = findViewById(R.id.img_circle);
		 
		 lb_now = findViewById(R.id.lb_now);
		 
		 ani_fadeout = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout);
		 ani_fadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
		 ani_goleft = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_l);
		 ani_goleft2 = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_l2);
		 ani_goright = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_r);
		 ani_goright2 = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_r2);
		 
		 topFilm = findViewById(R.id.rlay_topfilm);
		 x1=0;
		 x2=0;
		 pos=0;

	    // getPreferences with MODE_PRIVATE opens this activity's own preference file; storing it
	    // in InterFunc lets onKeyDown write the STAR flag to the same file. Both flags default to
	    // false on first run.
	    InterFunc.SETTING = getPreferences(MODE_PRIVATE);
	    InterFunc.NOAD = InterFunc.SETTING.getBoolean("NOAD", false);
		InterFunc.Star = InterFunc.SETTING.getBoolean("STAR",false);

		 // At the end of the first right-slide stage changeCalImg swaps in the image for the value
		 // currentMonthLocation holds at that moment, then ani_goright2 starts; a click that
		 // changes the position during the first stage decides which month appears.
		 ani_goright.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					changeCalImg();
					img_cal.startAnimation(ani_goright2);
					
				}
			});
		 
		 // Same two-stage pattern as ani_goright, used by goLeft when the position goes up.
		 ani_goleft.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				changeCalImg();
				img_cal.startAnimation(ani_goleft2);
				
			}
		});		
		 

		ibtn_setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(itnt_setting);
			}
		});
		 // Each month button sets its own fixed position and always uses the right-slide
		 // animation, whichever way the jump goes; the marker drawable is not recomputed, only
		 // shown or hidden by changeCalImg.
		 btn_o12.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=0;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=1;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=2;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 btn_3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=3;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=4;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 btn_5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=5;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		btn_6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=6;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 btn_7.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=7;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		
		 btn_8.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=8;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_9.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=9;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_10.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=10;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
	
		 btn_11.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=11;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 btn_12.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentMonthLocation=12;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 btn_n1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// btn_n1 takes the top position 13, which changeCalImg draws through its
					// default case.
					currentMonthLocation=13;
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 // The button with id btn_goleft calls goRight, which lowers the position by one, and
		 // btn_goright calls goLeft, which raises it.
		 btn_goleft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					goRight();
					
				}
			});
		 
		 btn_goright.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					goLeft();
					
				}
			});
		 
		 // Rereads today's date each time, so the label, the saved today position and the marker
		 // follow the device date even if it changed since onCreate; the slide then swaps in
		 // today's month image.
		 btn_today.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InterFunc.getDate(getApplicationContext());
					lb_now.setText(InterFunc.nowStr);
					currentMonthLocation = InterFunc.getCalLocation();
					InterFunc.CnowDayLocation = currentMonthLocation;
					setCirclePosition();
					img_mid.startAnimation(ani_fadeout);
					img_cal.startAnimation(ani_goright);
					
				}
			});
		 
		 // Returning true consumes ACTION_DOWN, which this view needs in order to receive the
		 // matching ACTION_UP that completes the swipe.
		 topFilm.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						x1 = (int)event.getX();
						break;
					case MotionEvent.ACTION_UP:
						x2 = (int)event.getX();
						// A positive distance means the finger moved left, which shows the next
						// month. A zero distance, such as a plain tap, changes nothing.
						pos = x1 - x2;
						
							// For x1 = 500 and x2 = 200, pos is 300 and goLeft raises the position
							// by one; any nonzero distance counts, with no minimum length.
							if(pos>0){
								goLeft();
							}else if(pos<0){
								goRight();
							}
						
						break;
					}
					return true;
				}
			});
	}
	
	
	/**
	 * Raises the position by one, held at 13. At 13 the value stays put but the slide still plays
	 * and redraws the same month.
	 */
	private void goLeft(){
		currentMonthLocation++;
		if(currentMonthLocation>13){
			currentMonthLocation=13;
		}
		img_mid.startAnimation(ani_fadeout);
		img_cal.startAnimation(ani_goleft);
	}
	
	/**
	 * Lowers the position by one, held at 0; at 0 the slide still plays and redraws the month at
	 * position 0.
	 */
	private void goRight(){
		currentMonthLocation--;
		if(currentMonthLocation<0){
			currentMonthLocation=0;
		}
		img_mid.startAnimation(ani_fadeout);
		img_cal.startAnimation(ani_goright);
	}
	
	/**
	 * Draws the marker only when the shown position equals InterFunc.CnowDayLocation, otherwise
	 * hides it. setDayWeight first computes InterFunc.nowCircle, and the switch maps values 1 to
	 * 42 to a drawable whose two digits are (n - 1) / 7 and (n - 1) % 7: n = 10 gives ac_12, n =
	 * 42 gives ac_56. A value outside 1 to 42 leaves the view transparent but visible.
	 */
	@SuppressWarnings("deprecation")
	private void setCirclePosition(){
		
		if(InterFunc.CnowDayLocation==currentMonthLocation){
			setDayWeight();
		img_circle.setVisibility(View.VISIBLE);
		img_circle.setImageResource(android.R.color.transparent);
		switch(InterFunc.nowCircle){
		case 1:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_00));
			break;
		case 2:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_01));
			break;
		case 3:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_02));
			break;
		case 4:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_03));
			break;
		case 5:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_04));
			break;
		case 6:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_05));
			break;
		case 7:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_06));
			break;
		case 8:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_10));
			break;
		case 9:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_11));
			break;
		case 10:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_12));
			break;
		case 11:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_13));
			break;
		case 12:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_14));
			break;
		case 13:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_15));
			break;
		case 14:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_16));
			break;
		case 15:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_20));
			break;
		case 16:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_21));
			break;
		case 17:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_22));
			break;
		case 18:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_23));
			break;
		case 19:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_24));
			break;
		case 20:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_25));
			break;
		case 21:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_26));
			break;
		case 22:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_30));
			break;
		case 23:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_31));
			break;
		case 24:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_32));
			break;
		case 25:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_33));
			break;
		case 26:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_34));
			break;
		case 27:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_35));
			break;
		case 28:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_36));
			break;
		case 29:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_40));
			break;
		case 30:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_41));
			break;
		case 31:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_42));
			break;
		case 32:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_43));
			break;
		case 33:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_44));
			break;
		case 34:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_45));
			break;
		case 35:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_46));
			break;
		case 36:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_50));
			break;
		case 37:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_51));
			break;
		case 38:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_52));
			break;
		case 39:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_53));
			break;
		case 40:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_54));
			break;
		case 41:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_55));
			break;
		case 42:
			img_circle.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_56));
			break;
		}
		}else{
			img_circle.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * The cell index is the month's weight from InterFunc.calWeight plus
	 * InterFunc.curruntDayLocation; a weight of 3 and a day location of 5 give 8, which
	 * setCirclePosition draws as ac_10. currentMonthLocation must be a valid index of calWeight.
	 */
	private void setDayWeight(){
			dayWeight = InterFunc.calWeight[currentMonthLocation];
			InterFunc.nowCircle = dayWeight + InterFunc.curruntDayLocation;
	}

	/**
	 * Sets marker visibility with the same position check as setCirclePosition and swaps the month
	 * image; it does not change the marker drawable.
	 */
	private void changeCalImg(){
		
		if(InterFunc.CnowDayLocation==currentMonthLocation){
			img_circle.setVisibility(View.VISIBLE);
		}else{
			img_circle.setVisibility(View.INVISIBLE);
		}
		img_cal.setImageResource(android.R.color.transparent);
		// Positions 0 to 12 have their own case and any other value, in practice 13, falls to the
		// default; InterFunc.langcode of 1 selects the j_ image set, any other value the plain
		// set.
		switch(currentMonthLocation){
		case 0:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_12o);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_12o);
			}
			
			break;
		case 1:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_1);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_1);				
			}
			break;
		case 2:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_2);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_2);				
			}
			break;
		case 3:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_3);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_3);				
			}
			break;
		case 4:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_4);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_4);				
			}
			break;
		case 5:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_5);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_5);
			}
			break;
		case 6:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_6);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_6);				
			}
			break;
		case 7:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_7);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_7);				
			}
			break;
		case 8:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_8);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_8);				
			}
			break;
		case 9:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_9);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_9);				
			}
			break;
		case 10:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_10);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_10);				
			}
			break;
		case 11:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_11);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_11);				
			}
			break;
		case 12:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_12);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_12);				
			}
			break;
		default:
			if(InterFunc.langcode!=1){
				img_cal.setImageResource(R.drawable.cal_1n);
			}else{
				img_cal.setImageResource(R.drawable.j_cal_1n);				
			}
			break;
		}
	}

	/**
	 * Hides the banner again when NOAD is true, so a flag turned on while this activity was paused
	 * takes effect on return; it never makes the banner visible again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (mAdView != null && InterFunc.NOAD==true ) {
			mAdView.setVisibility(View.GONE);
		}

		System.out.println("Dorsanex :: " + InterFunc.NOAD);
	}
}
