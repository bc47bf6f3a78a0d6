/*
 * Runs the game's main menu. On creation it opens a private preferences file, applies the stored
 * or device-derived language before inflating the layout, loads a banner, and seeds the coin
 * balance on first run. It then wires five buttons and a settings icon to the other screens and
 * may grant a daily coin reward. All state it shares with other screens lives in that preferences
 * file: the "en" language flag, the coin count, the first-run and tgo flags and the last reward
 * time. The order in onCreate matters: prefs and font must exist before applyLocale and initViews
 * read them.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mcorona.conc;

import java.util.Locale;

import store.app.game.spotthedifference.R;

/**
 * Main menu of the game: starts the next level, opens the store,
 * the level list and the settings, and switches the language.
 */

public class ma extends Activity implements InterstitialAdListener {
    
    
    /**
     * Facebook interstitial, created only when button 1 is tapped. This activity is its listener,
     * so onAdLoaded shows it; onDestroy frees it when it exists.
     */
    private InterstitialAd interstitialAd;
    
    TextView coinsText ;
    Handler handler = new Handler();
    MediaPlayer music;
    /**
     * Cached coin count. It is read in initViews and reloaded from prefs in onResume.
     */
    int coins;
    
    /**
     * Both keys come from string resources in onCreate and must be set before initViews reads
     * them.
     */
    String firstRunKey;
    String coinsKey;
    SharedPreferences prefs;
    
    /**
     * Sized 6 but only indices 1 to 5 are filled, so index 0 stays null.
     */
    Button[] buttons = new Button[6] ;
    
    Typeface font;
    
    ImageView logoView;
    ImageView settingsView;
    ImageView flareView;
 
    
    /**
     * Only en == 1 swaps in the English logo; otherwise the layout's own background stays.
     */
    private void updateLogoLanguage() {
        int en = prefs.getInt("en", 0);
        if (en == 1) 
            logoView.setBackgroundResource(R.drawable.title_logo_en);
    }
    
    /**
     * Posts to the main-thread handler. After the delay it starts the slide animation and makes
     * the view visible. Callers hide the view first, so it appears only when its slide begins.
     */
    private void animateInDelayed(final View v , int milis) {
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                Animation slideIn = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.mainbus) ;
                v.startAnimation(slideIn);
                v.setVisibility(View.VISIBLE);
            }
        }, milis);
    } 
    
    /**
     * apply() writes to disk in the background, but the in-memory prefs change at once, so a later
     * getInt in this activity already sees the new value.
     */
    private void saveInt(String key , int value_) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value_);     
        edit.apply();
    }
    
    /**
     * Any exception from the editor is printed and the value is not saved.
     */
    private void saveLong(String key, Long time) {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key, time);
            edit.apply();
        } catch (Exception e) { 
            e.printStackTrace();
        }
    }
    
    /**
     * The dialog cannot be cancelled, so only the yes button closes it. That button shows the
     * coins field and blinks it.
     */
    private void showGainGoldDialog() {
        final Dialog dialog = new Dialog(this,R.style.customDialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.gaingold);
    
        TextView text = dialog.findViewById(R.id.tv_text);
        text.setTypeface(font);
        text.setText(getString(R.string.dailygold));
    
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setTypeface(font);
        title.setText(getString(R.string.gaingold));
        
        Button yes = dialog.findViewById(R.id.bu_yes);
    
        yes.setTypeface(font);
    
        yes.setOnClickListener(new View.OnClickListener() {
    
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                coinsText.setText(String.valueOf(coins));
                SoundEffects.play(7);
                Animation blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                coinsText.startAnimation(blink);
               
                dialog.dismiss();              
            }
    
        });
    
        dialog.show();
    }
    
    /**
     * Setting tgo to 1 makes onCreate redirect again on every later launch. finish() removes the
     * menu from the back stack.
     */
    private void goToFallback() {
        saveInt(getString(R.string.tgo),1);
        startActivity(new Intent(getApplicationContext() , conc.class));
        finish();
    }
    
    /**
     * Each call builds a new ad and replaces the old reference. The ad is shown from onAdLoaded as
     * soon as it loads.
     */
    private void loadInterstitial() {
        AdSettings.addTestDevice(getString(R.string.device));
        interstitialAd = new InterstitialAd(this, getString(R.string.facbid) );
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }
    
    /**
     * The language is chosen from the device only once, while the setlan flag is 0. Any device
     * language other than "ar" sets en = 1. For example, "fr" gives en = 1 and locale "en", while
     * "ar" leaves en at 0 and gives locale "ar". After that, the stored flag decides. On an
     * exception the current configuration is left as is.
     */
    private void applyLocale() {
        try {
            String languageSetKey = getString(R.string.setlan); 
            int languageSet = prefs.getInt(languageSetKey, 0);
            if (languageSet == 0) {             
                String currentLanguage = Locale.getDefault().getLanguage();
                if (!currentLanguage.equals("ar"))
                    saveInt("en", 1); //Default Value
                saveInt(languageSetKey, 1); // Lan flag
            }
            int en = prefs.getInt("en", 0);
            // Only two locales are possible: "en" when the flag is 1, otherwise "ar".
            Locale locale = new Locale(en == 1 ? "en" : "ar");
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, metrics);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void initViews() {
        coinsText = findViewById(R.id.tv_coins);
        // Coins are read before the first-run seed below. On a first launch the field and text
        // show 0 even though 200 is saved, until onResume rereads the key right after onCreate.
        coins = prefs.getInt(coinsKey, 0);
        
        int firstRun = prefs.getInt(firstRunKey, 0);
        if (firstRun == 0) {
            saveInt(firstRunKey, 1);
            saveInt(coinsKey, 200);
        }
        coinsText.setText(String.valueOf(coins));
        coinsText.setTypeface(font);
        
        // The package name is compared with the two joined values. On a mismatch goToFallback sets
        // the tgo flag and leaves this screen.
        String naM = getPackageName();
        PackageNamePrefix packageNamePrefix = new PackageNamePrefix();
        StringTable packageNameExt = new StringTable();

        // Redirect when the package name is not the expected one
        if (!(packageNamePrefix.get() + packageNameExt.get()).equals(naM))
            goToFallback();
        
         naM = getPackageName();
        
           // Ids bu1 to bu5 are looked up by name. A missing id gives 0, findViewById returns
           // null, and setTypeface would throw.
           for (int i = 1 ; i<=5 ; i++) {
               int id_ = getResources().getIdentifier("bu" + i, "id", naM);
               buttons[i] = findViewById(id_);
               buttons[i].setTypeface(font);
            }      
    }
    
    /**
     * After updating the configuration, the activity restarts itself. The new instance runs
     * applyLocale, which reads the "en" flag the caller has already saved, so the choice persists.
     */
    public void changeLanguage(String lan){
        try {
            Locale locale = new Locale(lan);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);
            
            Intent refresh = new Intent(this, ma.class);
            finish();
            startActivity(refresh);
        }
        catch (Exception e) {
            e.printStackTrace();
        }  
    }
    
    
    public void onAdClicked(Ad ad) {
        
    }

    /**
     * Shows the ad as soon as it loads. The other listener callbacks do nothing.
     */
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    public void onError(Ad ad, AdError error) {
    };
     
    public void onInterstitialDisplayed(Ad ad) {
        
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
        
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       
        String file = getString(R.string.file);
        prefs = getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        
        font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));
    
        // The locale is applied before setContentView so the inflated layout picks up the chosen
        // language's strings.
        applyLocale();
        
        setContentView(R.layout.start_activity);
        
        // The completion callback is empty, so the banner request below does not wait for
        // initialisation.
        MobileAds.initialize(this,  new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        }); 
        
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        
        firstRunKey = getString(R.string.first);
        coinsKey = getString(R.string.coins);
        
        initViews();
        
        music = MediaPlayer.create(this, R.raw.intro);
        // Music stays off when the volume setting is 1.
        boolean vol = prefs.getInt(getString(R.string.volume), 0) == 1 ;
        // initViews may have just written tgo, and apply() makes that visible here at once. In
        // that case goToFallback runs again and the music is not started.
        boolean flag = prefs.getInt(getString(R.string.tgo) , 0) == 1 ;
        
        if (flag)
            goToFallback();
        
        if (!vol && !flag )
          music.start(); 
        
        logoView = findViewById(R.id.iv_logo); 
        settingsView = findViewById(R.id.iv_settings);
        flareView = findViewById(R.id.flare);

        Animation flare = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fla_anim);
        flareView.startAnimation(flare);
 
        // Buttons 2 to 5 are hidden so that animateInDelayed can reveal them one by one, 500 ms
        // apart.
        buttons[2].setVisibility(View.INVISIBLE);
        buttons[3].setVisibility(View.INVISIBLE);
        buttons[4].setVisibility(View.INVISIBLE);
        buttons[5].setVisibility(View.INVISIBLE);

        //Animate from left to right delayed
        animateInDelayed(buttons[2], 500);
        animateInDelayed(buttons[3], 1000);
        animateInDelayed(buttons[4], 1500);
        animateInDelayed(buttons[5], 2000);
        
        
        // The settings icon and button 4 both open setg and finish the menu.
        settingsView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                SoundEffects.play(1);
                Intent intent = new Intent(getApplicationContext(), setg.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
                           
            }
        });
        
        Animation rot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rot);
        settingsView.startAnimation(rot);
        
        
        // Starts loading an interstitial, then opens the level screen without finishing, so the
        // menu stays on the back stack.
        buttons[1].setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
               
                loadInterstitial();
                SoundEffects.play(1);              
                Intent intent = new Intent(getApplicationContext(), nxt.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
                         
            }
        });
        
        // The store opens over the menu with a pop-up animation, and the menu is kept.
        buttons[2].setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                try {
                    SoundEffects.play(1);             
                    Intent intent = new Intent(getApplicationContext(), str.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.popup_in, 0);
                          
                }
                catch (Exception e) {
                    e.printStackTrace();
                }  
            }
        });
        
        buttons[3].setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                try {
                    SoundEffects.play(1);             
                    Intent intent = new Intent(getApplicationContext(), glst.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
                          
                }
                catch (Exception e) {
                    e.printStackTrace();
                }  
            }
        });
        
        buttons[4].setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                try {
                    SoundEffects.play(1);             
                    Intent intent = new Intent(getApplicationContext(), setg.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
                    finish();          
                }
                catch (Exception e) {
                    e.printStackTrace();
                }  
            }
        });
        // Flips the "en" flag, saves it, then restarts with the matching locale.
        buttons[5].setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                int en = prefs.getInt("en", 0);
                if (en == 0) {
                    saveInt("en", 1);
                    changeLanguage("en");
                }
                else {
                    saveInt("en", 0);
                    changeLanguage("ar");
                }    
            }
        });
        
        
        //-------- Daily Points ---------
        // 100 coins when the app is opened between 20 and 24 hours after the last reward
        
        String lastRewardKey = getString(R.string.checkit);
        // A stored time of 0 means no reward time has been recorded yet, so the current time is
        // simply saved.
        long time = prefs.getLong(lastRewardKey, 0);
        
        if (time == 0){
            long current = System.currentTimeMillis();
            saveLong(lastRewardKey, current);
        }
        else {
            long current = System.currentTimeMillis();
            long interval = current - time;
            // 20 hours is 72,000,000 ms and 24 hours is 86,400,000 ms. Both fit in int arithmetic.
            long ihour = 1000 * 60 * 60 * 20;
            long iday  = 1000 * 60 * 60 * 24;
            // Both bounds are exclusive. Before 20 hours the stored time is not updated; after a
            // whole day it starts again, so the next reward comes 20 to 24 hours from now.
            if (interval>ihour && interval<iday) {
                // For example, 21 h since the last reward grants it, 19 h does nothing, and 25 h
                // only resets the time.
                showGainGoldDialog();
                // The balance is reread from prefs rather than taken from the field, so the 100 is
                // added to the stored value.
                int newCoins  = prefs.getInt(coinsKey, 0);
                newCoins =  newCoins + 100;
                saveInt(coinsKey, newCoins);
                saveLong(lastRewardKey, current);
            }
            else if (interval >= iday)
                saveLong(lastRewardKey, current);
        }
        updateLogoLanguage();        
    }      
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {     
        // The interstitial exists only if button 1 was tapped, hence the null check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (music != null)
            music.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the balance so coins changed on other screens, such as the store, show on
        // return. The current field is the default.
        coins = prefs.getInt(getString(R.string.coins), coins);
        coinsText.setText(String.valueOf(coins));   
    }
}
