/*
 * Runs a store screen where the player earns coins by sharing a link, opening a download page,
 * sending an invite, watching a rewarded video, or buying coin packs. The coin total and the
 * per-action counters live in shared preferences. onCreate reads those preferences, hides any
 * button whose limit or cooldown has been reached, and wires the listeners. Share, invite and
 * download clicks set pending flags while a one-second timer counts ticks. When the activity
 * resumes, the matching check method grants 100 coins only if enough seconds passed, then clears
 * the flags and ticks; purchases come back through onActivityResult to the billing helper.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.m;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analyis.utils.g.BillingHelper;
import com.google.android.gms.analyis.utils.g.BillingResult;
import com.google.android.gms.analyis.utils.g.Inventory;
import com.google.android.gms.analyis.utils.g.Purchase;

import java.util.Timer;
import java.util.TimerTask;

import store.app.game.spotthedifference.R;

public class str extends Activity implements RewardedVideoAdListener {
		
		TextView coinsText;
		TextView titleText,text1,text2;
		Typeface typeface;
		SoundPool soundPool;
		private RewardedVideoAd rewardedVideoAdController;
		SharedPreferences prefs;
		String prefsName;
		String[] config;
		String shareLink, downloadUrl,shareUrl,shareCaption,billingKey,coinsKey,videoKey;
		int clickSoundId,coinSoundId,successSoundId,coins;
		BillingHelper billingHelper;
		private Button shareButton,downloadButton,buy500Button,buy1000Button,inviteButton,videoButton;
		private ImageView helpImage,closeImage;
		/**
		 * Seconds counted by the timer while actionPending is true; the check methods compare it
		 * with 10 or 15 and then set it back to zero.
		 */
		int clickTicks=0;
		Handler handler=new Handler();
		/**
		 * Gate for the tick counter: set by the share, invite and download clicks and cleared by
		 * every check method, whether or not a reward was granted.
		 */
		boolean actionPending=false;
		boolean sharePending=false;
		boolean downloadPending=false;
		boolean invitePending=false;
		boolean adLoaded=false;
		/**
		 * Set by onRewarded and read when the ad closes, to decide whether to show the reward and
		 * close the screen.
		 */
		boolean rewardEarned=false;
		boolean adFailed=false;
		Timer timer=new Timer();
		ShareDialog shareDialog;
		MessageDialog linkShareDialog;
		private CallbackManager callbackManager;
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// The callback manager has to exist before the share dialog registers its callback
			// below.
			callbackManager = CallbackManager.Factory.create();
			setContentView(R.layout.store);
			
			//Rewarded Video Ad
			rewardedVideoAdController=MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAdController.setRewardedVideoAdListener(this);
			// The controller and its listener are set first because the load callbacks set
			// adLoaded or adFailed, which the video button reads.
			loadRewardedVideo();
			
			
			m.b(this);
			
			
			//prefs setup
			prefsName=getString(R.string.file);
			// All counters, cooldown timestamps and the coin total are kept in this one preference
			// file, whose name comes from a string resource.
			prefs=getApplicationContext().getSharedPreferences(prefsName, MODE_PRIVATE);
			
			
			
			typeface=Typeface.createFromAsset(getAssets(), getString(R.string.fonty));

			// The pool allows up to 10 simultaneous streams; the ids returned by load are the ones
			// passed to every later play call.
			soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			clickSoundId=soundPool.load(this, R.raw.button, 1);
			coinSoundId=soundPool.load(this, R.raw.money, 1);
			successSoundId=soundPool.load(this, R.raw.success, 1);
			
			//bind Views
			
			shareButton=findViewById(R.id.bu_share);
			downloadButton=findViewById(R.id.bu_down);
			buy500Button=findViewById(R.id.bu_buy500);
			buy1000Button=findViewById(R.id.bu_buy1000);
			inviteButton=findViewById(R.id.bu_invte);
			videoButton=findViewById(R.id.bu_playvideo);
			
			
			coinsText=findViewById(R.id.tv_coins);
			coinsText.setTypeface(typeface);
			
			titleText=findViewById(R.id.tv_title);
			titleText.setTypeface(typeface);
			
			text1=findViewById(R.id.text1);
			text1.setTypeface(typeface);
			text2=findViewById(R.id.text2);
			text2.setTypeface(typeface);
			
			shareDialog = new ShareDialog(this);
			shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    result.getPostId();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {

                }
            });
			
			Resources resources=getResources();
			
			// The array needs at least five entries, because index 4 is read below and a shorter
			// array throws ArrayIndexOutOfBoundsException.
			config=resources.getStringArray(R.array.conf);
			// 0  shareLink, 1 downloadUrl,2 shareUrl,3 shareCaption,4 billingKey
			
			shareLink=config[0];
			downloadUrl=config[1];
			shareUrl=config[2];
			
			shareCaption=config[3];
			billingKey=config[4];
			
			coinsKey=getString(R.string.coins);
			videoKey=getString(R.string.video_cont);
			
			
			// initialize billing
	        billingHelper = new BillingHelper( this, billingKey);
	        
            billingHelper.startSetup(new BillingHelper.OnSetupFinishedListener() {
            public void onSetupFinished(BillingResult result) {
            String inappmsg="";
            if (!result.isSuccess()) {
                inappmsg=getString(R.string.inappfail)+result; 
            } else {
            	inappmsg=getString(R.string.inappok);
            }
            
            Log.d("inapp_billing",inappmsg);
            
            }
            });
            
            // views 
            helpImage=findViewById(R.id.iv_help);
            closeImage=findViewById(R.id.iv_close);
	        
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
    		helpImage.startAnimation(anim);
    		
    		//Volume
    		int volState=prefs.getInt(getString(R.string.volume), 0);
    		
    		// A stored volume flag of 1 releases the pool immediately, so the click, coin and
    		// success sounds stay silent on this screen.
    		if (volState==1) {
    			soundPool.release();
    		}
    		
	        
	        
	        
	       //get prefs for shares, downloads, invites and coins
	        int shareCount=prefs.getInt(getString(R.string.share_count), 0);
	        int downCount=prefs.getInt(getString(R.string.down_app), 0);
	        int inviteCount=prefs.getInt(getString(R.string.invite_count), 0);
	        coins=prefs.getInt(coinsKey, 0);
	        coinsText.setText(String.valueOf(coins));
	        
	        
	        //Enable,Disable buttons
	        if (downCount==2) {
	        	downloadButton.setVisibility(View.GONE);
	        }
	        if (shareCount==8) {
	        	shareButton.setVisibility(View.GONE);
	        }
	        if (inviteCount==8) {
	        	inviteButton.setVisibility(View.GONE);
	        }
	        
	        if (adFailed==true) {
	        	videoButton.setVisibility(View.GONE);
	        }
	        
	        
	        //COOLDOWNS
	        long lastInviteTime=prefs.getLong("invite_f_LR", 0);
	        // Three hours is 1000*60*60*3 = 10,800,000 ms; an invite stamped one hour ago gives
	        // 3,600,000 < 10,800,000 and hides the button. A missing key reads as 0, so the
	        // difference is the whole current time and the button stays visible.
	        if ((System.currentTimeMillis()-lastInviteTime) < (1000*60*60*3)) {
	        	inviteButton.setVisibility(View.GONE);
	        }
	        long lastShareTime=prefs.getLong("sharefb_LR", 0);
	        // Two hours is 7,200,000 ms, measured from the stamp that checkShareReward writes
	        // under the same key.
	        if ((System.currentTimeMillis()-lastShareTime) < (1000*60*60*2)) {
	        	shareButton.setVisibility(View.GONE);
	        }
	        
	        //Rewarded Video Cooldown
	        if (prefs.getInt(videoKey, 0) >= 3) {
	        	videoButton.setVisibility(View.GONE);
	        	if (hoursPassed("vidLastrun",3)==true) {
	        		//more than 3 hours
	        		saveInt(videoKey, 0);
	        		videoButton.setVisibility(View.VISIBLE);
	        	}
	        	
	        }
	        
	        
	            
	            
	        //Start timer counting seconds while an action is pending
	        timer.schedule(new TimerTask() {
			            	  @Override
			            	  public void run() {
			            	    runOnUiThread(new Runnable() {
			            	    	
			            	      @Override
			            	      public void run() {
			            	    	  if (actionPending==true) {
			            	    		  clickTicks++;
			            	    	  }
			            	    	  
			            	        
			            	      }

		            	    });
			            	  }
			            	}, 0, 1000);

	        
	        
	        
	      //Click listeners
	        videoButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Once loading has either finished or failed, a click shows the ad only if one
					// is actually loaded, and a failed load gives no feedback. Before either
					// callback, a "loading" toast is shown instead.
					if (adLoaded==true || adFailed==true) {
						if (rewardedVideoAdController.isLoaded()==true) {
							soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
							
							rewardedVideoAdController.show();
						}
						
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.rewardloading), Toast.LENGTH_SHORT).show();
					}
					
				}
			});
	        
	        shareButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					// sharePending makes onResume run checkShareReward when the user returns, and
					// actionPending starts the tick count.
					sharePending=true;
					actionPending=true;
					
					showShareDialog();
					
				}
			});
	        
	        inviteButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					invitePending=true;
					actionPending=true;
					showInviteDialog();
				}
			});
	        
	        downloadButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					downloadPending=true;
					actionPending=true;
					// The reward depends on time spent on the opened page; returning to this
					// activity triggers checkDownloadReward through onResume.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
					startActivity(intent);
					overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
					
				}
			});
	        
	        buy500Button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					
					// Both purchase buttons use request code 10001. The result comes back through
					// onActivityResult to billingHelper, which then calls purchaseListener.
					billingHelper.launchPurchaseFlow( str.this, "coins_1000",  10001, purchaseListener,"mypurchasetoken");
				}
			});
	        
	        buy1000Button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					billingHelper.launchPurchaseFlow( str.this, "coins_2000",  10001, purchaseListener,"mypurchasetoken");
					
				}
			});
	        
	        //Apply lang
	        applyLanguage();
	        
	        closeImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					finish();
					
				}
			});
	        
	       
			
		}
		
		/**
		 * The link is shared only when the message dialog can show it; otherwise nothing opens,
		 * but the pending flags set by the caller still lead to a check on resume.
		 */
		private void showShareDialog() {
			linkShareDialog=new MessageDialog(this);
			// Check if the link share dialog can be shown
			if (MessageDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent.Builder shareBuilder = new ShareLinkContent.Builder();
			    shareBuilder.setContentUrl(Uri.parse(shareLink));
			    ShareLinkContent shareContent= shareBuilder.build();
			    linkShareDialog.show(shareContent);
			}
			
		}
		
		/**
		 * shareUrl becomes the app link, and shareCaption is passed as the preview image URL. When
		 * the dialog cannot show, nothing opens, but the pending flags stay set.
		 */
		private void showInviteDialog() {
			
			if (AppInviteDialog.canShow()) {
				
				AppInviteContent.Builder builder= new AppInviteContent.Builder();
				builder.setApplinkUrl(shareUrl);
				builder.setPreviewImageUrl(shareCaption);
				AppInviteContent inviteContent=builder.build();
				AppInviteDialog.show(this, inviteContent);	
			} 
		}
		
		/**
		 * Example: the user is away 20 seconds, so ticks reach about 20, which is at least 15; the
		 * count goes from 0 to 1 and 100 coins are added. A second rewarded visit makes the count
		 * 2 and hides the button. A 9-second visit grants nothing.
		 */
		private void checkDownloadReward() {
			int downCount=prefs.getInt(getString(R.string.down_app), 0);
			
			if (clickTicks>=15) {
				downCount++;
				// Any exception is printed, and the reset below still runs.
				try {
					//Set prefs
					saveInt(getString(R.string.down_app), downCount);
					coins=coins+100;
					saveInt(coinsKey, coins);
					coinsText.setText(String.valueOf(coins));
					
					playRewardEffect();
					soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
					Toast.makeText(getApplicationContext(), getString(R.string.success_share), Toast.LENGTH_SHORT).show();
					
					//Check count, if final, hide button
					if (downCount==2) {
						downloadButton.setVisibility(View.GONE);
					}
					
					// Closing 2.5 s later leaves time for the blink animation and the toast.
					finishDelayed();
				} catch (Exception e) {
					e.printStackTrace();
				}		
			}
			
			//Reset pending state
			actionPending=false;
			clickTicks=0;
			downloadPending=false;
		}
		
		/**
		 * Works like the share check with a 10-second threshold, but shows no toast and has no try
		 * block. It stamps invite_f_LR, which onCreate compares against a three-hour cooldown.
		 */
		private void checkInviteReward() {
			int inviteCount=0;
			
			if (clickTicks>=10) {
				inviteCount=prefs.getInt(getString(R.string.invite_count), 0);
				inviteCount++;
				
				saveInt(getString(R.string.invite_count), inviteCount);
				saveInt("invite_fin", 1);
				//Prefs last run time
				Editor editor=prefs.edit();
				editor.putLong("invite_f_LR", System.currentTimeMillis());
				editor.apply();
				
				coins=coins+100;
				saveInt(coinsKey, coins);
				coinsText.setText(String.valueOf(coins));
				playRewardEffect();
				soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
				finishDelayed();
			}
			
			//Reset pending state
			invitePending=false;
			actionPending=false;
			clickTicks=0;
			
		}
		
		
		/**
		 * A request is made only when no ad is ready; the ad unit id comes from a string resource.
		 */
		private void loadRewardedVideo() {
			if (!rewardedVideoAdController.isLoaded()) {
				rewardedVideoAdController.loadAd(getString(R.string.rewd), new AdRequest.Builder().build());
			}
		}
		
		
		/**
		 * Example: returning after 12 seconds gives 12 >= 10, so the share count rises, 100 coins
		 * are added, and sharefb_LR is stamped for the two-hour cooldown checked in onCreate.
		 */
		private void checkShareReward() {
		
			int shareCount=prefs.getInt(getString(R.string.share_count), 0);
			
			if (clickTicks>=10) {
			
				shareCount++;
				try {
					saveInt(getString(R.string.share_count), shareCount);
					saveInt("sharef_fin", 1);
					//Prefs last run time
					Editor editor=prefs.edit();
					editor.putLong("sharefb_LR", System.currentTimeMillis());
					editor.apply();
					
					coins=coins+100;
					saveInt(coinsKey, coins);
					coinsText.setText(String.valueOf(coins));
					playRewardEffect();
					soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
					Toast.makeText(getApplicationContext(), getString(R.string.success_share), Toast.LENGTH_SHORT).show();
				
					finishDelayed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
				//Change to normal mode
				sharePending=false;
				actionPending=false;
				clickTicks=0;
				
		}
		
		
		/**
		 * apply writes in the background; if an exception is thrown it is printed and the value is
		 * not stored.
		 */
		private void saveInt(String key,int value) {
			try {
				Editor editor=prefs.edit();
				editor.putInt(key, value);
				editor.apply();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		private void saveTime(String key) {
			try {
				Editor editor=prefs.edit();
				editor.putLong(key, System.currentTimeMillis());
				editor.apply();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The target is computed in int arithmetic, so 3 hours gives 3*60*60*1000 = 10,800,000 ms.
		 * The test is strict, and a key never written reads as 0, so it passes.
		 */
		private boolean hoursPassed(String key, int hours) {
			//key=prefs key, hours=delay in hours
			boolean passed=false;
			
			long lastTime=prefs.getLong(key, 0);
			long timenow=System.currentTimeMillis();
			
			long delay=timenow-lastTime;
			long targetdelay=hours*60*60*1000;
			
			if (delay>targetdelay) {
				passed=true;
			}
			
			return passed;
			
		}
		
		
		/**
		 * Blinks the coin total and plays the success sound; callers play the coin sound
		 * separately.
		 */
		private void playRewardEffect() {
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
			coinsText.startAnimation(anim);
			soundPool.play(successSoundId, 1, 1, 0, 0, 1);	
		}

		
		/**
		 * A stored "en" value of 1 swaps every button background for its English drawable; any
		 * other value keeps the layout's defaults.
		 */
		private void applyLanguage() {
			//Get lang setting
			int lang=prefs.getInt("en", 0);
			if (lang==1) {
				shareButton.setBackgroundResource(R.drawable.share_app_en);
				inviteButton.setBackgroundResource(R.drawable.invite_f_en);
				downloadButton.setBackgroundResource(R.drawable.down_app_en);
				buy500Button.setBackgroundResource(R.drawable.buy500_en);
				buy1000Button.setBackgroundResource(R.drawable.buy1000_en);
				videoButton.setBackgroundResource(R.drawable.play_video_en);
			}
			
		}
		
		/**
		 * Uses the handler created with the activity, so finish runs on the main thread 2500 ms
		 * later.
		 */
		private void finishDelayed() {
			
			//Start timer to close activity/
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					finish();
					
				}
			}, 2500);
			
		}
		
		
		public void queryInventory() 
		{
			
				billingHelper.queryInventory(mGotInventoryListener);
		}
		
		/**
		 * Only the coins_1000 purchase is looked up in the inventory and handed to consume,
		 * whichever SKU triggered the query.
		 */
		BillingHelper.QueryInventoryFinishedListener mGotInventoryListener = new BillingHelper.QueryInventoryFinishedListener() {
            public void onQueryInventoryFinished(BillingResult result, Inventory inventory) 
            {     

                if (!result.isFailure()) 
                {
                    
                	billingHelper.consume(inventory.getPurchase("coins_1000"), mConsumeFinishedListener);
                }
            }
        };
        
        BillingHelper.OnConsumeFinishedListener mConsumeFinishedListener = new BillingHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, BillingResult result) {
                result.isSuccess();
            }
        };
        
        
        /**
         * On failure, it returns without changing coins. coins_1000 adds 1000 and coins_2000 adds
         * 2500; any other SKU is ignored. The credit is saved right away rather than after
         * consumption.
         */
        BillingHelper.OnPurchaseFinishedListener purchaseListener
        = new BillingHelper.OnPurchaseFinishedListener() {
            public void onPurchaseFinished(BillingResult result, Purchase purchase) 
            {
                if (result.isFailure()) {                   
                    return;
                }

               if (purchase.getSku().equals("coins_1000")) {

                    queryInventory();
                    soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
                    Toast.makeText(getApplicationContext(), getString(R.string.buy500), Toast.LENGTH_LONG).show();
                    coins=coins+1000;
                    coinsText.setText(String.valueOf(coins));
                    saveInt(coinsKey, coins);
                } 
            	else if (purchase.getSku().equals("coins_2000")) {
                    queryInventory();
                    soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
                    Toast.makeText(getApplicationContext(), getString(R.string.buy1000), Toast.LENGTH_LONG).show();
                    coins=coins+2500;
                    coinsText.setText(String.valueOf(coins));
                    saveInt(coinsKey, coins);
               }
            }
        };
		
		@Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
		}
	        

		
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Returning false leaves touches outside the views unconsumed.
			event.getAction();

			return false;
		}
		
		@Override
		public void onBackPressed() {
			finish();
		}
		
		@Override
		protected void onDestroy() {
			// Ad resources and sounds are released, the billing helper is disposed once and
			// nulled, and the timer is cancelled so its thread stops posting ticks.
			rewardedVideoAdController.destroy(this);
			soundPool.release();
			 super.onDestroy();
		      if (billingHelper != null) {
		         try {
					billingHelper.dispose();
					billingHelper = null;
				} catch (IllegalArgumentException ex) {

					ex.printStackTrace();
				}
		      }
		      //timer stop
		      timer.cancel();
		      timer.purge();
		      timer=null;
		}
		
		@Override
			public void onPause() {
				// The ad controller's pause and resume are forwarded from the activity lifecycle.
				rewardedVideoAdController.pause(this);
				super.onPause();
				
				
			}
		
		@Override
		public void onResume() {
			rewardedVideoAdController.resume(this);
			 super.onResume();
			 //do we have something pending?
			 if (sharePending==true) {
				 checkShareReward();
			 }
			 
			 if (downloadPending==true) {
				 checkDownloadReward();
			 }
			 
			 if (invitePending==true) {
				 checkInviteReward();
			 }
		}

		@Override
		public void onRewarded(RewardItem reward) {

			// Ten coins per completed view are saved immediately, while the displayed total is
			// refreshed only when the ad closes.
			coins=coins+10;
			saveInt(coinsKey, coins);
			//indicate that we have a reward earned
			rewardEarned=true;
			//Set prefs 
			saveTime("vidLastrun");   
			int vidPlayedCounter=prefs.getInt(videoKey, 0);
			vidPlayedCounter++;
			saveInt(videoKey, vidPlayedCounter);
			
		}

		

		@Override
		public void onRewardedVideoAdClosed() {

			// The screen closes only after a reward; closing the ad without one leaves it open.
			if (rewardEarned==true) {
				Toast.makeText(this, getString(R.string.rewarded), Toast.LENGTH_SHORT).show();
				coinsText.setText(String.valueOf(coins));
				playRewardEffect();
				soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
				finishDelayed();
			}
			
			
		}

		@Override
		public void onRewardedVideoAdLoaded() {

			adLoaded=true;
		}

		
		@Override
		public void onRewardedVideoAdLeftApplication() {
			
			
		}

		@Override
		public void onRewardedVideoAdOpened() {
			
			
		}

		@Override
		public void onRewardedVideoCompleted() {

			
		}

		@Override
		public void onRewardedVideoStarted() {

			
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {

			// With adFailed set, a video click skips the loading toast and checks isLoaded
			// instead.
			adFailed=true;
			
		}

}
