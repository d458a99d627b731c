/*
 * Runs the main screen of a calendar that shows one prebuilt image per month for the fifteen month
 * indexes -1 through 13, in one of seven language image sets. onCreate restores preferences, binds
 * views in Init, places the today marker with TodayCircle, and wires buttons, a swipe gesture and
 * chained fade animations. Every navigation path changes now_month and starts a fade-out whose end
 * listener calls setCalImg, so the image is swapped while it is hidden. getCalbyYYMM turns the
 * value from getYYMM into that index, and TodayCircle turns a day into a grid cell and a pixel
 * offset. A banner ad is shown unless a market-page flow recorded in preferences is recent; that
 * flow is timed by a repeating TimerTask that counts ticks while the page is open.
 */
package com.dorsanex.softcalender;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Uses getYYMM, getYYMMDD, getDD, getNowDate and EngineInit from BaseEngine. All state lives in
 * fields shared by the listeners, which run on the UI thread, and the timer body is posted to that
 * same thread through Timer_handler.
 */
public class CalenderMain extends BaseEngine{
	
	/*
	 * for android admob
	 */
	public AdView adView;
	
	
	/*
	 * Timer
	 */
	private Handler Timer_handler = new Handler();
	/**
	 * Runs TimerMainS every 2000 ms after a 1000 ms delay on its own thread, and is cancelled in
	 * onDestroy.
	 */
	private Timer secondTimer;
	/**
	 * Counts timer ticks seen while switch_startimer is true. onActivityResult for request 1001
	 * needs more than 4, so at least five ticks, which is about ten seconds at the 2000 ms period.
	 */
	int cnt_star = 0;
	
	
	/*
	 * device size
	 */
	int mx100 ;
	/**
	 * Init sets mx100, mx90 and mx10 to all, 90 percent and 10 percent of Interface_.device_x,
	 * truncated; for example 720 gives 720, 648 and 72.
	 */
	int mx90 ;
	int mx10 ;
	
	/*
	 * image resource
	 */
	ImageView img_backcal;
	/**
	 * img_main carries the month image, img_mid a second layer driven by an_fo and an_fi, and
	 * img_circle the today marker placed by TodayCircle.
	 */
	ImageView img_main;
	ImageView img_mid;//left & Right
	ImageView img_circle;
	
	/*
	 * TextView
	 */
	TextView txt_date;
	
	/*
	 * buttons
	 */
	Button btn_info;
	/**
	 * btn_tl and btn_tr are the same views as btn_ltn and btn_rtn, because Init binds both pairs
	 * to R.id.btn_tl and R.id.btn_tr. Making them visible in the ad paths therefore reveals the
	 * arrow buttons.
	 */
	Button btn_tl;
	Button btn_tr;
	Button btn_c1;
	Button btn_c2;
	Button btn_c3;
	Button btn_c4;
	Button btn_c5;
	Button btn_c6;
	Button btn_c7;
	Button btn_c8;
	Button btn_c9;
	Button btn_c10;
	Button btn_c11;
	Button btn_c12;
	Button btn_ltn;
	Button btn_rtn;
	Button btn_today;
	Button btn_closead;
	
	/*
	 * switch
	 */
	float old_tx = 0;
	/**
	 * Current month as returned by getYYMM(). It is set at Init and read again by btn_today, which
	 * also moves the today circle, so both follow the clock while the activity lives.
	 */
	int nowyymm = 0;
	/**
	 * Index of the displayed month image. The arrow and swipe clamps keep it in -1..13, and
	 * setCalImg reads it when a fade-out ends.
	 */
	int now_month = 0;
	/**
	 * Snapshot of Interface_.LangSet taken before Setting opens, so onActivityResult can tell
	 * whether the language changed.
	 */
	int old_lang = 0;
	/**
	 * switch_start and dateSetted come from the O_START and O_SEVEN preferences written by
	 * StarProcess, and onCreate uses them to decide whether the ad starts hidden.
	 */
	boolean switch_start = false;
	long dateSetted = 0;
	/**
	 * Set by the swipe handler: true after a swipe to the right, false after a swipe to the left.
	 */
	boolean switch_lr = true;
	/**
	 * Lets closing the ad reach startMsg at most once per activity instance.
	 */
	boolean switch_startup = true;
	/**
	 * True from the click that launches the market page until its result returns. While it is
	 * true, each timer tick adds one to cnt_star.
	 */
	public boolean switch_startimer = false;
	boolean switch_quit = false;
	long dateNow = 0;
	/**
	 * Set to true whenever the ad is hidden, either by the time check in onCreate or by
	 * StarProcess.
	 */
	boolean switch_noad = false;
	
	/*
	 * for aimation
	 */
	Animation an_fadein;
	/**
	 * All are loaded in Init. an_fadeout and an_fadeoutR begin a month change, and their end
	 * listeners swap the image and start an_fadeinR or an_fadein. an_fo and an_fi run the same
	 * out-then-in chain on img_mid, and alpha_circle animates the marker.
	 */
	Animation an_fadeout;
	Animation an_fi;
	Animation an_fo;
	Animation an_fadeinR;
	Animation an_fadeoutR;
	Animation alpha_circle;
	Animation alpha_circle_R;
	

	/*
	 * for ads_information 
	 */
	LinearLayout Adlayout;
	
	
	/**
	 * Order matters. restoreSetting must set Interface_.LangSet before Init calls setCalImg. Init
	 * must bind the views and set mx10, mx90 and nowyymm before TodayCircle and the listeners use
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calander_main);
		restoreSetting();
		EngineInit();
		Init();
		
		secondTimer = new Timer();
		secondTimer.schedule(TimerMainS, 1000, 2000);
		// Builds the banner with the ad unit id from Interface_ and adds it to ly_googlead before
		// the ad is requested.
		adView = new AdView(this, AdSize.BANNER, Interface_.googleAdId);
		AdRequest adRequest = new AdRequest();
		Adlayout = findViewById(R.id.ly_googlead);
		Adlayout.addView(adView);
		adView.loadAd(adRequest);
		
		
		// Hides the ad when the googlemarket flag is on and StarProcess has run before, as long as
		// the current getYYMMDD value is less than 7 above the stored one. For example, a stored
		// value of 100 and a current value of 106 differ by 6, so the ad stays hidden, while 107
		// shows it.
		if(Interface_.googlemarket && switch_start ){
			dateNow = getYYMMDD();
			if(dateNow - dateSetted<7){
				switch_noad= true;
				Adlayout.setVisibility(View.GONE);
				btn_closead.setVisibility(View.GONE);
				btn_tl.setVisibility(View.VISIBLE); 
				btn_tr.setVisibility(View.VISIBLE); 
			}
		}
		// The circle is positioned for today in the current month here and again by btn_today. The
		// other month handlers only show or hide it.
		TodayCircle(getCalbyYYMM(nowyymm), getDD());
		
		// Closing the ad reveals the arrow buttons. The first close per activity, with
		// googlemarket set, also calls startMsg, whose dialog appears only if O_START was false.
		btn_closead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Adlayout.setVisibility(View.GONE);
				btn_closead.setVisibility(View.GONE);
				btn_tl.setVisibility(View.VISIBLE); 
				btn_tr.setVisibility(View.VISIBLE); 
				if(Interface_.googlemarket && switch_startup ){
					switch_startup = false;
					startMsg();
				}
				
			}
		});
		
		// Left arrow: starts both fade-outs and steps back one month, clamped at -1; the image
		// itself changes only when an_fadeout ends. The marker hides unless the new index equals
		// the current month's, in which case alpha_circle runs.
		btn_ltn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					img_main.startAnimation(an_fadeout);
					img_mid.startAnimation(an_fo);
					now_month--;
					if(now_month < -1)now_month = -1;
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		// Right arrow: works like the left arrow but uses an_fadeoutR and steps forward, clamped
		// at 13. For example, a click at 13 keeps 13 yet still replays the fade.
		btn_rtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				img_main.startAnimation(an_fadeoutR);
				img_mid.startAnimation(an_fo);
				now_month++;
				if(now_month > 13)now_month = 13;
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		
		// Re-reads the current month, so the marker position and the jump target follow the clock.
		// Because now_month is set from the same nowyymm just before the test, the marker always
		// takes the alpha_circle branch.
		btn_today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nowyymm = getYYMM();
				TodayCircle(getCalbyYYMM(nowyymm), getDD());
				now_month = getCalbyYYMM(nowyymm);
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		
		// Returning true for every event consumes the gesture, which is what lets the view receive
		// the ACTION_UP that follows ACTION_DOWN.
		img_main.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					old_tx = event.getX();
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					// A horizontal move of more than a quarter of Interface_.device_x (integer
					// division) counts as a swipe. For example, with 720 the threshold is 180 px,
					// so a down at 500 and an up at 250 (difference 250) goes forward.
					if(Math.abs(old_tx - event.getX() ) > Interface_.device_x/4 ){
						// A negative difference means the finger moved right, which goes to the
						// previous month with the same steps as the left arrow.
						if (old_tx - event.getX()<0){
							switch_lr = true;
							img_main.startAnimation(an_fadeout);
							img_mid.startAnimation(an_fo);
							now_month--;
							if(now_month < -1)now_month = -1;
							if(getCalbyYYMM(nowyymm)!= now_month){
								img_circle.setVisibility(View.INVISIBLE);
							}else{
								img_circle.startAnimation(alpha_circle);
							}
						}else
							if (old_tx - event.getX()>0){
								switch_lr = false;
								img_main.startAnimation(an_fadeoutR);
								img_mid.startAnimation(an_fo);
								now_month++;
								if(now_month > 13)now_month = 13;
								if(getCalbyYYMM(nowyymm)!= now_month){
									img_circle.setVisibility(View.INVISIBLE);
								}else{
									img_circle.startAnimation(alpha_circle);
								}
						}
					}
				}
				return true;
			}
		});
		
		// Shows the marker while alpha_circle_R plays and hides it when the animation ends.
		alpha_circle_R.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_circle.setVisibility(View.INVISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_circle.setVisibility(View.VISIBLE);
			}
		});
		
		// Keeps the marker hidden while alpha_circle plays and shows it when the animation ends.
		alpha_circle.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_circle.setVisibility(View.VISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_circle.setVisibility(View.INVISIBLE);
			}
		});
		
		
		an_fi.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_mid.setVisibility(View.VISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_mid.setVisibility(View.INVISIBLE);
			}
		});
		
		// When img_mid's fade-out ends, the view is hidden and an_fi starts; the an_fi listener
		// makes it visible again at its end.
		an_fo.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_mid.setVisibility(View.INVISIBLE);
				img_mid.startAnimation(an_fi);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_mid.setVisibility(View.VISIBLE);
			}
		});
		
		an_fadein.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_main.setVisibility(View.VISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_main.setVisibility(View.INVISIBLE);
			}
		});
		
		// At the end of the backward fade-out, hides img_main, starts an_fadeinR and calls
		// setCalImg in the same callback, so the new background is set as the fade-in begins.
		// now_month is read here rather than at click time, so a later click made during the fade
		// decides which image appears.
		an_fadeout.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_main.setVisibility(View.INVISIBLE);
				img_main.startAnimation(an_fadeinR);
				setCalImg(now_month);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_main.setVisibility(View.VISIBLE);
			}
		});
		
		an_fadeinR.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_main.setVisibility(View.VISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_main.setVisibility(View.INVISIBLE);
			}
		});
		
		// Mirrors the an_fadeout listener for forward moves, ending in an_fadein instead.
		an_fadeoutR.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				img_main.setVisibility(View.INVISIBLE);
				img_main.startAnimation(an_fadein);
				setCalImg(now_month);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
				img_main.setVisibility(View.VISIBLE);
			}
		});
		
		
		
		// Month buttons c1 to c12 jump straight to indexes 1 to 12 using the backward fade. Each
		// shows the marker only when its index is the current month's.
		btn_c1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 1;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 2;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 3;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 4;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 5;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 6;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 7;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 8;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 9;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 10;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 11;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		btn_c12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				now_month = 12;
				img_main.startAnimation(an_fadeout);
				img_mid.startAnimation(an_fo);
				if(getCalbyYYMM(nowyymm)!= now_month){
					img_circle.setVisibility(View.INVISIBLE);
				}else{
					img_circle.startAnimation(alpha_circle);
				}
			}
		});
		
		// Saves the current language index, then opens Setting with request code 11001 so the
		// result handler can compare the two.
		btn_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				old_lang = Interface_.LangSet;
			      Intent intent = new Intent(CalenderMain.this, Setting.class);
			      startActivityForResult(intent, 11001);
			}
		});
		
	}
	
	/**
	 * Binds views, loads animations, sizes the stacked calendar views and shows the current month.
	 * It must run before any listener is attached, because the listeners dereference these fields.
	 */
	public void Init(){
		mx100 = Interface_.device_x ;
		mx90 = (int) (Interface_.device_x* 0.9);
		mx10 = (int) (Interface_.device_x* 0.1);
		
		
		btn_info = findViewById(R.id.btn_info);
		img_backcal = findViewById(R.id.img_calender_bg);
		btn_closead = findViewById(R.id.btn_closead);
		img_main = findViewById(R.id.img_calender_main);
		txt_date = findViewById(R.id.txt_nowdate);
		btn_tl = findViewById(R.id.btn_tl);
		btn_tr = findViewById(R.id.btn_tr);
		img_circle = findViewById(R.id.img_calender_circle);
		
		an_fadein = AnimationUtils.loadAnimation(this, R.anim.alpha);
		an_fadeout = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout);
		an_fi = AnimationUtils.loadAnimation(this, R.anim.alpha_2);
		an_fo = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_2);
		an_fadeinR = AnimationUtils.loadAnimation(this, R.anim.alpha_r);
		an_fadeoutR = AnimationUtils.loadAnimation(this, R.anim.alpha_fadeout_r);
		alpha_circle = AnimationUtils.loadAnimation(this, R.anim.alpha_circle);
		alpha_circle_R = AnimationUtils.loadAnimation(this, R.anim.alpha_circle_fade);
		
		// Uses the same ids as btn_tr and btn_tl above, so the arrow buttons are reachable under
		// both names.
		btn_rtn = findViewById(R.id.btn_tr);
		btn_ltn = findViewById(R.id.btn_tl);
		btn_today = findViewById(R.id.btn_today);
		btn_c1 = findViewById(R.id.btn_c1);
		btn_c2= findViewById(R.id.btn_c2);
		btn_c3 = findViewById(R.id.btn_c3);
		btn_c4 = findViewById(R.id.btn_c4);
		btn_c5 = findViewById(R.id.btn_c5);
		btn_c6 = findViewById(R.id.btn_c6);
		btn_c7 = findViewById(R.id.btn_c7);
		btn_c8 = findViewById(R.id.btn_c8);
		btn_c9 = findViewById(R.id.btn_c9);
		btn_c10 = findViewById(R.id.btn_c10);
		btn_c11 = findViewById(R.id.btn_c11);
		btn_c12 = findViewById(R.id.btn_c12);
		img_mid = findViewById(R.id.img_calender_mid);
		
		
		nowyymm = getYYMM();
		
		// The three stacked calendar views are mx90 squares centred in the parent; for example,
		// device_x 720 makes them 648 by 648 px.
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(mx90, mx90);
		rlParams.setMargins(0, 0, 0, 0);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		img_backcal.setLayoutParams(rlParams);
		
		RelativeLayout.LayoutParams rlParams1 = new RelativeLayout.LayoutParams(mx90, mx90);
		rlParams1.setMargins(0, 0, 0, 0);
		rlParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
		img_mid.setLayoutParams(rlParams1);
		
		RelativeLayout.LayoutParams rlParams2 = new RelativeLayout.LayoutParams(mx90, mx90);
		rlParams2.setMargins(0, 0, 0, 0);
		rlParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		img_main.setLayoutParams(rlParams2);
		
		// The marker is (int)(mx10*0.9) square, 64 px for mx10 72, and gets no position rule here;
		// TodayCircle sets its margins later.
		RelativeLayout.LayoutParams rlParams3 = new RelativeLayout.LayoutParams((int) (mx10*0.9), (int) (mx10*0.9));
		rlParams3.setMargins(0, 0, 0, 0);
		img_circle.setLayoutParams(rlParams3);
		
		txt_date.setText(getNowDate());
		// The start month comes from getCalbyYYMM, so a current month outside its table lands on
		// index 0.
		now_month = getCalbyYYMM(nowyymm);
		setCalImg(now_month);
	}
	
	/**
	 * Sets img_main's background for index nowM from the image set chosen by Interface_.LangSet: 0
	 * uses cal_, 1 j_cal_, 2 t_cal_, 3 g_cal_, 4 p_cal_, 5 u_cal_ and 6 r_cal_. Each set covers
	 * indexes -1 to 13, with -1 and 0 using the 11o and 12o images and 13 the 1n image. A language
	 * or index outside those ranges leaves the background unchanged.
	 */
	public void setCalImg(int nowM){
		if(Interface_.LangSet == 0 ){
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.cal_1n);
				break;
				
			}
		}else if(Interface_.LangSet == 1 ){
			
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.j_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.j_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.j_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.j_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.j_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.j_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.j_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.j_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.j_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.j_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.j_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.j_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.j_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.j_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.j_cal_1n);
				break;
				
			}
			
		}else if(Interface_.LangSet == 2 ){
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.t_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.t_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.t_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.t_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.t_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.t_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.t_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.t_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.t_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.t_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.t_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.t_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.t_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.t_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.t_cal_1n);
				break;
				
			}
			
		}else if(Interface_.LangSet == 3 ){

			switch(nowM){
			case -1://11old
				img_main.setBackgroundResource(R.drawable.g_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.g_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.g_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.g_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.g_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.g_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.g_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.g_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.g_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.g_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.g_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.g_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.g_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.g_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.g_cal_1n);
				break;
				
			}
		}else if(Interface_.LangSet == 4 ){
			
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.p_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.p_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.p_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.p_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.p_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.p_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.p_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.p_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.p_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.p_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.p_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.p_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.p_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.p_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.p_cal_1n);
				break;
				
			}
			
		}else if(Interface_.LangSet == 5 ){
			
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.u_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.u_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.u_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.u_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.u_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.u_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.u_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.u_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.u_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.u_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.u_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.u_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.u_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.u_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.u_cal_1n);
				break;
				
			}
			
		}else if(Interface_.LangSet == 6 ){
			
			switch(nowM){
			
			case -1://11old
				img_main.setBackgroundResource(R.drawable.r_cal_11o);
				break;
				
			case 0://12old
				img_main.setBackgroundResource(R.drawable.r_cal_12o);
				break;
				
			case 1:
				img_main.setBackgroundResource(R.drawable.r_cal_1);
				break;
			case 2:
				img_main.setBackgroundResource(R.drawable.r_cal_2);
				break;
			case 3:
				img_main.setBackgroundResource(R.drawable.r_cal_3);
				break;
			case 4:
				img_main.setBackgroundResource(R.drawable.r_cal_4);
				break;
			case 5:
				img_main.setBackgroundResource(R.drawable.r_cal_5);
				break;
			case 6:
				img_main.setBackgroundResource(R.drawable.r_cal_6);
				break;
			case 7:
				img_main.setBackgroundResource(R.drawable.r_cal_7);
				break;
			case 8:
				img_main.setBackgroundResource(R.drawable.r_cal_8);
				break;
			case 9:
				img_main.setBackgroundResource(R.drawable.r_cal_9);
				break;
			case 10:
				img_main.setBackgroundResource(R.drawable.r_cal_10);
				break;
			case 11:
				img_main.setBackgroundResource(R.drawable.r_cal_11);
				break;
			case 12:
				img_main.setBackgroundResource(R.drawable.r_cal_12);
				break;
				
			case 13://1new
				img_main.setBackgroundResource(R.drawable.r_cal_1n);
				break;
				
			}
			
		}
	}
	
	/**
	 * Maps codes to indexes: 1311 gives -1, 1312 gives 0, 1401 to 1412 give 1 to 12, and 1501
	 * gives 13. Any other value falls through the switch and also returns 0, so it shows the same
	 * image as 1312.
	 */
	public int getCalbyYYMM(int yymm){
		int rtnvalue = 0;
		switch (yymm) {
		case 1311:
			rtnvalue = -1;
			break;
		case 1312:
			rtnvalue = 0;
			break;
		case 1401:
			rtnvalue = 1;
			break;
		case 1402:
			rtnvalue = 2;
			break;
		case 1403:
			rtnvalue = 3;
			break;
		case 1404:
			rtnvalue = 4;
			break;
		case 1405:
			rtnvalue = 5;
			break;
		case 1406:
			rtnvalue =6 ;
			break;
		case 1407:
			rtnvalue = 7;
			break;
		case 1408:
			rtnvalue = 8;
			break;
		case 1409:
			rtnvalue = 9;
			break;
		case 1410:
			rtnvalue = 10;
			break;
		case 1411:
			rtnvalue = 11;
			break;
		case 1412:
			rtnvalue = 12;
			break;

		case 1501:
			rtnvalue = 13;
			break;
		}
		return rtnvalue;
	}
	
	/**
	 * Places the marker over a day of a given month index. interval is the column of day 1 in a
	 * seven-column grid, and an index outside -1..13 keeps interval 0.
	 */
	public void TodayCircle(int month ,int day ){
		int interval = 0;
		switch (month) {
		case -1:
			interval = 5;
			break;
		case 0:
			interval = 0;
			break;
		case 1:
			interval = 3;
			break;
		case 2:
			interval = 6;
			break;
		case 3:
			interval = 6;
			break;
		case 4:
			interval = 2;
			break;
		case 5:
			interval = 4;
			break;
		case 6:
			interval = 0;
			break;
		case 7:
			interval = 2;
			break;
		case 8:
			interval = 5;
			break;
		case 9:
			interval = 1;
			break;
		case 10:
			interval = 3;
			break;
		case 11:
			interval = 6;
			break;
		case 12:
			interval = 1;
			break;
		case 13:
			interval = 4;
			break;

		}
		
		// Counts cells from the top-left, so the row is position/7 and the column is position%7.
		// For example, month 1 (interval 3) and day 15 give position 17, row 2, column 3.
		int position = interval + day -1 ;
		int pval = position/7;
		int pmod = position%7;
		
		// Offsets scale with mx10 and mx90. With device_x 720 (mx10 72, mx90 648), left starts at
		// 97+3 = 100 and top at 152+3 = 155. A column step termWx is 61+15 = 76 and a row step
		// termHx is 71+3 = 74, so row 2, column 3 yields margins 328 and 303.
		int left = (int) (((mx10*0.5)+mx10)*0.9)+(int)(mx10*0.05);
		int top = (int) (mx10*2.35*0.9)+(int)(mx10*0.05);
		int termWt = (int) (mx10*0.21);
		int termWx = ((int) ((mx90*0.1)*0.95))+termWt;
		
		int termHt = (int) (mx10*0.05);
		int termHx = ((int) ((mx90*0.11)))+termHt;
		
		left += termWx*pmod;
		top += termHx*pval ;
		
		
		// Uses new params without CENTER_IN_PARENT, so the margins measure from the parent's
		// top-left; the size matches the one Init gives the marker.
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams((int) (mx10*0.9), (int) (mx10*0.9));
		rlParams.setMargins(left, top, 0, 0);
		img_circle.setLayoutParams(rlParams);
		
	}
	
	/**
	 * Reads the three saved values. USER_LANG 99, the default when nothing was saved, means there
	 * is no stored choice, so the language index comes from the locale's country code: KR gives 0,
	 * JP or JA 1, TR 2, GR 3, PL 4, RU 6, and any other code 5. The derived index is not written
	 * back to preferences here.
	 */
	private void restoreSetting() {
		SharedPreferences prefs = getSharedPreferences(Interface_.PREF_NAME, Context.MODE_PRIVATE);
		switch_start = prefs.getBoolean("O_START", false);
		dateSetted = prefs.getLong("O_SEVEN", 0L);
		Interface_.LangSet = prefs.getInt("USER_LANG", 99);
		
 		if(Interface_.LangSet == 99){
			String code = getResources().getConfiguration().locale.getCountry();
			if ("KR".equals(code.toUpperCase().trim())) {
				Interface_.LangSet = 0 ;
			}else if ("JP".equals(code.toUpperCase().trim())|| "JA".equals(code.toUpperCase().trim())) { 
				Interface_.LangSet = 1 ;
			}else if ("TR".equals(code.toUpperCase().trim())) {
				Interface_.LangSet = 2 ;
			}else if ("GR".equals(code.toUpperCase().trim())) {
				Interface_.LangSet = 3 ;
			}else if ("PL".equals(code.toUpperCase().trim())) {
				Interface_.LangSet = 4 ;
			}else if ("RU".equals(code.toUpperCase().trim())) {
				Interface_.LangSet = 6 ;
			}else{
				Interface_.LangSet = 5 ;
			}
		}
		
	}
	
	
	/**
	 * Request 1001 returns from the market page: clearing switch_startimer freezes the tick count,
	 * and five or more ticks lead to StarProcess; the decision rests only on elapsed ticks, not on
	 * resultCode. Request 11001 returns from Setting: if the language index changed, the view
	 * jumps back to the current month in the new image set and shows the marker at its last placed
	 * position.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
		case 1001:{
			switch_startimer = false;
			if (cnt_star > 4){
				StarProcess();
			}
        }
		break;
		
		case 11001:{
			if(old_lang != Interface_.LangSet){
				now_month = getCalbyYYMM(nowyymm);
				setCalImg(now_month);
				img_circle.setVisibility(View.VISIBLE);
			}
		}
			break;
		
		default:
			break;
        }
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so TimerMainS no longer posts work for this activity after it is
		// destroyed.
		secondTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Stores O_START as true and O_SEVEN as the current getYYMMDD value with a synchronous commit,
	 * then hides the ad and shows the arrows immediately. On later launches onCreate reads the
	 * same keys to keep the ad hidden within its window.
	 */
	public void StarProcess(){
		SharedPreferences prefs = getSharedPreferences(Interface_.PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("O_START", true);
		editor.putLong("O_SEVEN", getYYMMDD());
		editor.commit();
		
		Toast.makeText(this, getString(R.string.msg_star_ok),  Toast.LENGTH_SHORT).show();
		switch_noad= true;
		Adlayout.setVisibility(View.GONE);
		btn_closead.setVisibility(View.GONE);
		btn_tl.setVisibility(View.VISIBLE); 
		btn_tr.setVisibility(View.VISIBLE); 
	}
	
	

	
	/**
	 * Runs on the Timer's thread and only posts to Timer_handler, so the flag checks and the
	 * cnt_star increment happen on the thread that created the activity, the same one the
	 * listeners use.
	 */
	private TimerTask TimerMainS = new TimerTask(){
		@Override
		public void run() {
			Timer_handler.post(new Runnable(){
				public void run(){
					
					// Clears switch_quit on the next tick, at most about two seconds after it is
					// set.
					if(switch_quit){
						switch_quit = false;
					}
					
					if(switch_startimer){
						cnt_star++;
					}
					
				}
			});
		}
	};


	/**
	 * Shows the dialog only while O_START is false. The positive button sets switch_startimer
	 * before launching, so ticks count from the click; if no app handles the market URI, the flag
	 * is cleared and no ticks are counted.
	 */
	private void startMsg(){
		if(!switch_start){
	    	AlertDialog.Builder aDialog = new AlertDialog.Builder(this);
	    	aDialog
	    	.setTitle(getString(R.string.btn_star))
	    	.setMessage(getString(R.string.msg_star))
	    	.setPositiveButton(getString(R.string.btn_star), new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog,
	    				int which) {
					switch_startimer = true;
			      	String url = "market://details?id=" + "com.dorsanex.softcalender";
			      	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				    try {
				    	startActivityForResult(intent, 1001);
				    } catch (ActivityNotFoundException e) {
				    	switch_startimer = false;
				    }
	    		}
	    	})
	    	.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog,
	    				int which) {
	    		}
	    	})
	    	.show();
		}
	}
}
