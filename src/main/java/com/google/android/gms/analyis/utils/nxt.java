/*
 * Shows level progress between levels. It reads the level and coin count from shared preferences
 * and maps the level onto a five-level bar from 0 to 100 in steps of 20. A Timer ticks every 100
 * ms and moves the bar on the UI thread. By default it fills forward from the current level's step
 * to the next. With intent extra "time" equal to 1, it shows the following level and drains back
 * one step. When the bar meets its target, showNextLevelReward marks the milestone and reveals the
 * Next button, which opens ga. Levels past maxLevel show a finished state whose button opens glst.
 * The screen also loads AdMob ads and may offer a rate dialog.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mcorona.lan;

import java.util.Timer;
import java.util.TimerTask;

import store.app.game.spotthedifference.R;

public class nxt extends Activity implements InterstitialAdListener {
    
    private InterstitialAd interstitialAd;
    
    private TextView levelLabelText,levelText,coinsText,levelHeaderText;
    private TextView previousLevelText,nextLevelText;
    private TextView milestone1Text, milestone2Text, milestone3Text, milestone4Text, milestone5Text; 
    
    //Indicators
    Handler handler; 
    /**
     * Runs on its own thread, so each tick hops to the UI thread. It keeps ticking until onDestroy
     * cancels it.
     */
    Timer timer;
    
    /**
     * Forward-fill mode. It is cleared by showNextLevelReward, which stops the bar.
     */
    boolean autoAdvancing ;
    /**
     * Drain mode, set only when the extra "time" is 1.
     */
    boolean decreasing ;
    
    //Game Vars
    int level;
    int coins;
    /**
     * Progress and target are bar values from 0 to 100. The timer moves one toward the other until
     * they are equal.
     */
    int progressTarget;
    int progress;
    
    //Preferences
    SharedPreferences prefs;
    
    //Typefaces
    Typeface font;
    
    //Buttons 
    Button nextButton;
    ImageView storeView;
    //Ad
    com.google.android.gms.ads.InterstitialAd interstitial;
    ImageView logoView;
    ProgressBar progressBar;
    
    boolean gameFinished ;
    /**
     * Levels above this show the finished state instead of a bar animation.
     */
    int maxLevel = 90;
    
    String [] conf;
    
    private void updateLogoLanguage() {
        int en = prefs.getInt("en", 0);
        if (en == 1) 
            logoView.setBackgroundResource(R.drawable.title_logo_en);
    }
    
    /**
     * Any exception from the editor is printed and the value is not saved.
     */
    private void saveInt(String key , int value_) {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value_);     
            edit.apply();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void  onBackPressed() {
        finish();
    }
    
    /**
     * The dialog cannot be cancelled. Later only dismisses it, while rate opens rateUrl and sets
     * the evalateapp flag so the dialog is not offered again.
     */
    private void showRateDialog() {
        final Dialog dialog = new Dialog(this,R.style.customDialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.urfdback);
        
        TextView text = dialog.findViewById(R.id.tv_text);
        text.setTypeface(font);
        
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setTypeface(font); 
        
        Button btnNo = dialog.findViewById(R.id.later);
        btnNo.setTypeface(font);
    
        btnNo.setOnClickListener(new View.OnClickListener() {
    
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                dialog.dismiss();              
            }
    
        });
        
        Button btnYes = dialog.findViewById(R.id.rate);
        btnYes.setTypeface(font);
    
        btnYes.setOnClickListener(new View.OnClickListener() {
    
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                Intent intent = new Intent(Intent.ACTION_VIEW,    Uri.parse(rateUrl));
                startActivity(intent);
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                saveInt(getString(R.string.evalateapp), 1);
                dialog.dismiss();    
                      
            }
    
        });
    
        dialog.show();
    }
    
    
    /**
     * Setting tgo to 1 records the redirect in prefs. onCreate still runs to the end after this
     * call.
     */
    private void goToFallback() {
        saveInt(getString(R.string.tgo),1);
        startActivity(new Intent(getApplicationContext() , lan.class));
        finish();
    }
    
    /**
     * Loads the AdMob interstitial built in onCreate with a plain request.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
    
    
    public void onAdClicked(Ad ad) {
        
        
    }
    

    public void onLoggingImpression(Ad ad) {
        
    }

    private void continueGame() {
        openGameActivity();
    } 

    


    public void onInterstitialDismissed(Ad ad) {
        
    }
    

    public void onInterstitialDisplayed(Ad ad) {
        
    }

    

    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }
    
    String rateUrl;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.next_level);
        
        // The completion callback is empty, and the ad loads below do not wait for it.
        MobileAds.initialize(this,  new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        }); 
        
        String file = getString(R.string.file);
        prefs = getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        
        font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));
        
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        //AdMob interstitial
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id must be set before loadInterstitial requests an ad.
        interstitial.setAdUnitId(getString(R.string.Interstitia));
        
        loadInterstitial();
        
        logoView = findViewById(R.id.iv_logo);
        
        String naM = getPackageName();
        
        PackageNamePrefix packageNamePrefix = new PackageNamePrefix();
        StringTable packageNameExt = new StringTable();

        // Redirect when the package name is not the expected one
        if (!(packageNamePrefix.get() + packageNameExt.get()).equals(naM))
            goToFallback();
                
        // bindViews must run before the setTypeface calls below, or those fields are still null.
        bindViews();
        
        levelHeaderText.setTypeface(font);
        levelLabelText.setTypeface(font);
        coinsText.setTypeface(font);
        levelText.setTypeface(font);
        
        milestone1Text = findViewById(R.id.pos1);
        milestone2Text = findViewById(R.id.pos2);
        milestone3Text = findViewById(R.id.pos3);
        milestone4Text = findViewById(R.id.pos4);
        milestone5Text = findViewById(R.id.pos5);
        
        storeView = findViewById(R.id.iv_store); 
        progressBar = findViewById(R.id.progress_bar);
        
        handler = new Handler();
        timer = new Timer();
        
        autoAdvancing = false;
        decreasing = false;
        gameFinished = false;
        
        nextButton = findViewById(R.id.bu1);
        nextButton.setTypeface(font);
        
        // The Next button and all five milestone labels stay hidden until showNextLevelReward
        // reveals them.
        nextButton.setVisibility(View.INVISIBLE);
        milestone1Text.setVisibility(View.INVISIBLE);
        milestone2Text.setVisibility(View.INVISIBLE);
        milestone3Text.setVisibility(View.INVISIBLE);
        milestone4Text.setVisibility(View.INVISIBLE);
        milestone5Text.setVisibility(View.INVISIBLE);
        
        storeView = findViewById(R.id.iv_store);
        
        
        //Game Vars
        level = prefs.getInt(getString(R.string.level), 1);
        coins = prefs.getInt(getString(R.string.coins), 0);
        
        
        
        //Selections
        
        int choice;
        // Extra "time" equal to 1 drains the bar and shows level + 1. Any other non-zero value
        // leaves both modes off, so the bar never moves. A missing or 0 extra fills forward.
        if (getIntent().hasExtra("time") && (choice = getIntent().getExtras().getInt("time")) != 0) {
            if (choice == 1) {
                decreasing = true;
                level++;
            }
        }
        else
            autoAdvancing = true;
        
        //Set rectangle progress text
        
        int v = (level + 4 ) / 5 * 5;     
        previousLevelText.setText(String.valueOf(v - 5));
        nextLevelText.setText(String.valueOf(v));
        
        // This is the bar value where the level's step starts. Level 7 gives 11 % 5 * 20 = 20,
        // with target 40. Level 5 gives 80, with target 100.
        progress = (level + 4 ) % 5 * 20;
        progressTarget = progress + 20 ;
        
        levelLabelText.setText(getString(R.string.leveltxt) + " " + String.valueOf(level));
        levelText.setText(String.valueOf(level));
        coinsText.setText(String.valueOf(coins));
        
        // Past the last level the bar is full, auto advance and the drain stop, and the button
        // leads to the level list.
        if (level > maxLevel) {
            autoAdvancing = false;
            decreasing = false;
            previousLevelText.setText(String.valueOf(maxLevel - 5));
            nextLevelText.setText(String.valueOf(maxLevel));
            progressBar.setProgress(100);
            milestone5Text.setVisibility(View.VISIBLE);
         
            milestone5Text.setText(String.valueOf(maxLevel));
     
            levelText.setText(String.valueOf(maxLevel));
            levelLabelText.setText(getString(R.string.finshgame));
            
            gameFinished = true;
            
            nextButton.setText(getString(R.string.visitstore));
            nextButton.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
        }
        // Starts at once, repeating every 100 ms, so a 20-point step takes about 2 s.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                    
                        if (autoAdvancing) {
                            progress++;
                            progressBar.setProgress(progress);
                            // Level 7 fills from 20 to 40, then marks milestone 2 with 7.
                            if (progress == progressTarget) {              
                                showNextLevelReward();
                            }
                        }
                        // With "time" equal to 1 and saved level 7, the level becomes 8, progress
                        // 40 and target 60. The target counts down to 40, the level goes back to
                        // 7, and milestone 2 shows 7.
                        if (decreasing) {
                            progressTarget--;
                            progressBar.setProgress(progressTarget);
                            if (progressTarget == progress) {
                                level = level - 1;
                                showNextLevelReward();
                                decreasing = false;
                                Animation anim_ = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.popup_in);
                                levelLabelText.startAnimation(anim_);
                            }
                        }
                    }
                });
            }
        }, 0, 100);
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                // In the finished state the button opens the level list and leaves this screen
                // open.
                if (gameFinished) {
                    Intent intent = new Intent(getApplicationContext(), glst.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                    return;
                }
                continueGame();
               
                      
            }
        });
        
        storeView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                Intent intent = new Intent(getApplicationContext(), str.class);
                startActivity(intent);
                overridePendingTransition(R.anim.popup_in, 0);
                      
            }
        });
        updateLogoLanguage();
        //Prepare config var
        conf = getResources().getStringArray(R.array.conf);
        // rateUrl is set here, before the rate dialog can be shown below, so its button has a
        // target.
        rateUrl = conf[0];
        
        int rated = prefs.getInt(getString(R.string.evalateapp), 0);
        // Offered at levels 7, 14, 21 and so on until the player chooses rate. The level used is
        // after any increment from the extra.
        if (level > 2 && rated == 0 && level % 7 == 0) {
            showRateDialog();
        }
    }
   
    /**
     * This turns forward mode off. It picks the milestone label whose step equals progressTarget,
     * which in drain mode already equals progress. After 500 ms it reveals the Next button,
     * reusing the same animation.
     */
    private void showNextLevelReward() {
        autoAdvancing = false;
        Animation anim_ = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.popup_in);
        levelLabelText.setText(getString(R.string.leveltxt) + " " + String.valueOf(level));
        levelText.setText(String.valueOf(level));
        SoundEffects.play(8);
        if (progressTarget == 20) {
            milestone1Text.setVisibility(View.VISIBLE);
            milestone1Text.setText(String.valueOf(level));
            milestone1Text.startAnimation(anim_);
        }
        if (progressTarget == 40) {
            milestone2Text.setVisibility(View.VISIBLE);
            milestone2Text.setText(String.valueOf(level));
            milestone2Text.startAnimation(anim_);
        }
        if (progressTarget == 60) {
            milestone3Text.setVisibility(View.VISIBLE);
            milestone3Text.setText(String.valueOf(level));
            milestone3Text.startAnimation(anim_);
        }
        if (progressTarget == 80) {
            milestone4Text.setVisibility(View.VISIBLE);
            milestone4Text.setText(String.valueOf(level));
            milestone4Text.startAnimation(anim_);
        }
        if (progressTarget == 100) {
            milestone5Text.setVisibility(View.VISIBLE);
            milestone5Text.setText(String.valueOf(level));
            milestone5Text.startAnimation(anim_);
        }        
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.startAnimation(anim_);
                     
            }
        }, 500);
    }
    
    private void bindViews() {
        levelLabelText = findViewById(R.id.tv_level_txt);
        previousLevelText = findViewById(R.id.tv1);
        nextLevelText = findViewById(R.id.tv2);
        coinsText = findViewById(R.id.tv_coins);
        levelText = findViewById(R.id.tv_level);
        levelHeaderText = findViewById(R.id.level_txt);   
    }
    
    /**
     * finish() removes this screen, so back from the game does not return here.
     */
    private void openGameActivity() {   
        Intent intent = new Intent(getApplicationContext(), ga.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    public void onError(Ad ad, AdError ex) {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after the screen is gone, and purge
        // drops the cancelled task.
        timer.cancel();
        timer.purge();
        timer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Reads the literal key "coins" to show the balance on return, for example from the store.
        coins = prefs.getInt("coins", 0);
        coinsText.setText(String.valueOf(coins));
        
    }


    
}
