package com.quavoto.module.products;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.helper.Tools;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.ProtocolTaskMsg;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.BannerUtil;
import com.quavoto.plugins.module.NativeUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.splash.hot.HotSplashAdParams;
import com.vivo.mobilead.splash.hot.VivoHotSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import protocol.ProtocolActivity;
import protocol.SharedInfoService;

public class VivoModule extends Module implements ProtocolTaskMsg.ProtocolTask {
	/**
	 * Created lazily on the first getInstance call; the private constructor makes that the only
	 * way to get an instance.
	 */
	static private VivoModule _instance = null;
	
	private VivoModule(){
	}
	
	static public Module getInstance(){
		if(_instance == null){
			_instance = new VivoModule();
		}
		return _instance;
	}
	
	@Override
	public void doApplicationOnCreate(Context mContext){
		super.doApplicationOnCreate(mContext);
ProductConfig config = getConfig();
        
        // 2 = landscape, 1 = portrait
        if (PropertyHelper.readConfig(AppConfig.getContext(), "adSplashLand", "0").equals("1")) {
        	orientation = 2;
        } else {
        	orientation = 1;
        }
		LogHelper.printE("appId===" + config.mAppId);
        // mContext must be the Application object, or this cast throws ClassCastException.
        VivoAdManager.getInstance().init((Application)mContext, config.mAppId);
        
        // Hot splash is enabled only when at least one OpenScreen unit is configured.
        ControlItem item = getSplashData();
        if (item != null) {
            VivoAdManager.getInstance().enableHotSplash((Application)mContext, item.mUnitParam, orientation);
        }
		// Registers this module under "PROTOCOL_TASK" in ProtocolTaskMsg.tasks.
		ProtocolTaskMsg.tasks.put("PROTOCOL_TASK", this);
	}
	
	private ControlItem getSplashData() {
        // Picks one unit uniformly; nextInt(size) gives 0 to size-1, e.g. 0, 1 or 2 for three
        // units.
        ArrayList<ControlItem> items = PluginControlDataCenter.findProductAllUnitsofType(SProduct.EMPTY, SType.OpenScreen, true);
        if (items != null && items.size() != 0) {
            Random rd = new Random();
            return items.get(rd.nextInt(items.size()));
        }
        return null;
    }
	
	@Override
	public SProduct getProduct() {
		return SProduct.vivo;
	}
	@Override
	public boolean isLoadReady(ControlItem data){
		return getAdStatus(data);
	}
	@Override
	public boolean hasType(SType type) {
		switch (type) {
	        case ScreenAd:
	        case Banner:
	        case OpenScreen:
	        case Video:
            case Native:
				return true;
			default:
				return false;
		}
	}
	@Override
	protected void loadAd(final ControlItem data) {
		// Status and cached view are cleared before each load, so a play request during loading
		// finds nothing and reports failure.
		setVdStatus(data,false);
		switch (data.mType) {
			case ScreenAd:
				LogHelper.printE("-----插屏加载中-----");
				setVdView(data,null);
				createScreenAd(data);// 加载插屏
				break;
			case Banner:
				setVdView(data,null);
				createBanner(data);// 加载banner
				break;
			case Video:
				LogHelper.printE("-----视频加载中-----");
				setVdView(data,null);
				createVideoAd(data);
				break;
            default:
                break;
		}
	}
    
    private boolean isFirstLoad(SType type){
         // Flags live in "vivo_status" under keys like "is_first_Native"; an absent key reads as
         // 0, meaning first load.
         SharedPreferences pref = AppConfig.getContext().getSharedPreferences("vivo_status", Context.MODE_PRIVATE);
         return pref.getInt("is_first_"+type.name(),0) == 0;
    }
    private void setNoFirst(SType type, boolean flag){
        SharedPreferences pref = AppConfig.getContext().getSharedPreferences("vivo_status", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the flag is stored before any delayed retry reads it.
		pref.edit().putInt("is_first_"+type.name(), flag?1:0).commit();
    }
	
		
		
	private void createScreenAd(final ControlItem item){
        InterstitialAdParams.Builder interstitialAdParamsBuilder = new InterstitialAdParams.Builder(item.mUnitParam);
        // The one-element array lets the listener reach the ad object created in this same
        // statement; a plain local would not yet be assigned when the anonymous class captures it.
        final VivoInterstitialAd[] tmp = new VivoInterstitialAd[] {null};
        tmp[0] = new VivoInterstitialAd(getActivity(), interstitialAdParamsBuilder.build(),
                new IAdListener() {
                    @Override
                    public void onAdShow() {
                        LogHelper.printI("onAdShow");
                    }
                    @Override
                    public void onAdFailed(VivoAdError adError) {
                    	onUnitLoadResult(item, false, adError.getErrorMsg());
                    }

                    @Override
                    public void onAdReady() {
                    	onUnitLoadResult(item, true, "");
                    	// The object stored here is cast back to VivoInterstitialAd in
                    	// doPlayScreenAd, so the stored type must stay the same.
                    	setVdView(item, tmp[0]);
                    }

                    @Override
                    public void onAdClick() {
                        LogHelper.printI("onAdClick");
                    }

                    @Override
                    public void onAdClosed() {
                    	onAdPlaySuc(item);
                    }
                });
        tmp[0].load();
    }
	
	@Override
	protected boolean doLoadScreenAd(List<ControlItem> units) {
		// An empty or null list loads nothing and returns false.
		if (units == null || units.isEmpty()) {
			return false;
		}
		for (int i = 0; i < units.size(); i++) {
			ControlItem item = units.get(i);
	        createScreenAd(item);
		}
		return true;
	}
	
	@Override
	protected boolean doPlayScreenAd(int nIndex, ControlItem data) {
		LogHelper.printI("doPlayScreenAd " + data.mUnitParam);
		// A null cache means the unit never reached onAdReady, or was reset by a newer load.
		VivoInterstitialAd screenAd = (VivoInterstitialAd) getAdView(data);
		if (screenAd == null) {
			onAdPlayFail(data, "插屏缓存错误");
			return false;
		}
		screenAd.showAd();
		return true;
	}

	@Override
	protected boolean doLoadVideoAd(List<ControlItem> units) {
		LogHelper.printE("doLoadVideoAd===");
		if (units == null || units.isEmpty()) {
			return false;
		}
		for (int i = 0; i < units.size(); i++) {
			ControlItem item = units.get(i);
			LogHelper.printE("vivo: video="+item.mUnitParam);
			createVideoAd(item);
		}
		return true;
	}

	private void createVideoAd(final ControlItem item){
                
        VideoAdParams.Builder videoAdParamsBuilder = new VideoAdParams.Builder(item.mUnitParam);
        final VivoVideoAd[] tmp = new VivoVideoAd[] {null};
        tmp[0] = new VivoVideoAd(getActivity(), videoAdParamsBuilder.build(),
                new VideoAdListener() {
            // Kept per listener, so each video unit tracks its own completion.
            boolean isCompleted = false;
            @Override
            public void onAdLoad() {
            	LogHelper.printE("onAdLoad===Respone");
            	onUnitLoadResult(item, true, "");
        		setVdView(item, tmp[0]);
            }

            @Override
            public void onAdFailed(String msg) {
                println("onAdFailed：" + msg);
                LogHelper.printE("onAdFailed===" + msg);
                onUnitLoadResult(item, false, msg);
            }

            @Override
            public void onVideoStart() {
            	println("onVideoStart");
            }

            @Override
            public void onVideoCompletion() {
            	println("onVideoCompletion");
            	isCompleted = true;
            }

            @Override
            public void onVideoClose(int position) {
            	println("onVideoClose");
            	// A close without completion is a play failure; a completed video reports success
            	// through onVideoCloseAfterComplete instead.
            	if (!isCompleted) {
                    onAdPlayFail(item, "");            		
            	}
            }

            @Override
            public void onVideoCloseAfterComplete() {
                println("onReward");
                onAdPlaySuc(item);
            }

            @Override
            public void onVideoError(String msg) {
            	println("onVideoError");
            	onAdPlayFail(item, msg);
            }

            @Override
            public void onFrequency() {
                // Hitting the frequency cap is reported as a failed load for this unit.
                onUnitLoadResult(item, false, "Frequency");
                println("onFrequency");
                LogHelper.printE("onFrequency===");
            }

            @Override
            public void onNetError(String code) {
                println("onNetError"+code);
            }

            @Override
            public void onRequestLimit() {
            }
        });
        tmp[0].loadAd();
    }
  
	@Override
	protected boolean doPlayVideoAd(int nIndex, ControlItem data) {
		LogHelper.printE("doPlayVideoAd===");
		// The stored object must be the VivoVideoAd set in onAdLoad.
		VivoVideoAd videoAd = (VivoVideoAd) getAdView(data);
		if (videoAd == null) {
			onAdPlayFail(data,"视频缓存错误");
			return false;
		}
		// Showing a rewarded video needs the current activity.
		videoAd.showAd(getActivity());
		return true;
	}	    
	
	private void createBanner(final ControlItem item) {
		// The current banner is hidden before a new one is built.
		BannerUtil.hide();
        BannerAdParams.Builder bannerAdParamsBuilder = new BannerAdParams.Builder(item.mUnitParam);
        // The SDK refreshes the banner every 30 seconds.
        bannerAdParamsBuilder.setRefreshIntervalSeconds(30);
        VivoBannerAd bannerAd = new VivoBannerAd(getActivity(), bannerAdParamsBuilder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // Banner success is counted when it is shown, not on click or close.
                onAdPlaySuc(item);
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
            	onUnitLoadResult(item, false, adError.getErrorMsg());
            }

            @Override
            public void onAdReady() {
            	onUnitLoadResult(item, true, "");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // When getAdView returns null nothing is cached, and doPlayBannerAd then reports
        // "banner缓存错误".
        View adView = bannerAd.getAdView();
        if (adView != null) {
        	setVdView(item, adView);
        }
    }
    
	@Override
	protected boolean doLoadBannerAd(List<ControlItem> units) {
		LogHelper.printE("doLoadBannerAd===");
        if (units == null || units.isEmpty()) {
            return false;
        }

        for (int i = 0; i < units.size(); i++) {
            ControlItem item = units.get(i);
            // Banners go through loadAd so their status and view are reset the same way as the
            // other types.
            loadAd(item);
        }
		return true;
	}
	
	@Override
	protected boolean doPlayBannerAd(int nIndex, DisplayInfo dispInfo, ControlItem data){
		LogHelper.printE("doPlayBannerAd===");
		View view = (View)getAdView(data);
		if (view == null) {
			onAdPlayFail(data, "banner缓存错误");
			return false;
		}
		BannerUtil.displayBanner(data, view, true);
		return true;
	}
	
    private void createNative(final ControlItem item) {
        if (isFirstLoad(item.mType)) {
            setNoFirst(item.mType, true);
            GlobalHandler.getInstance().waitForSeconds(1.0f, new BooleanResultCB() {
                @Override
                public void OnResult(boolean ret) {
                    createNative(item);
                }
            });
        } else {
            NativeAdParams.Builder nativeAdParamsBuilder = new NativeAdParams.Builder(item.mUnitParam);
            VivoNativeAd nativeAd = new VivoNativeAd(getActivity(), nativeAdParamsBuilder.build(), new NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeResponse> list) {
                    onUnitLoadResult(item, true, "");
                    setVdView(item, list.get(0));
                }

                @Override
                public void onNoAD(AdError error) {
                    onUnitLoadResult(item, false, error.getErrorMsg());
                }
            });
            nativeAd.loadAd();
        }
    }
    
    @Override
    protected boolean doLoadNativeAd(List<ControlItem> units) {
        if (units == null || units.isEmpty()) {
            return false;
        }
        for (int i = 0; i < units.size(); i++) {
            ControlItem item = units.get(i);
             createNative(item);
        }
        return true;
    }
    
    @Override
    protected boolean doPlayNativeAd(int nIndex, DisplayInfo dispInfo, final ControlItem data) {
        NativeResponse nativeResponse = (NativeResponse) getAdView(data);
        if (nativeResponse != null) {
        	int res = Tools.getLayout(getActivity(), "vivo_native_ad");
            View nativeView = View.inflate(getActivity(), res, null);
            NativeUtil.showNative(nativeView, dispInfo, new BooleanResultCB() {
                @Override
                public void OnResult(boolean ret) {
                    createNative(data);
                }
            });
        }
        return false;
    }
    
	@Override
	protected boolean doPlayOpenScreenAd(Activity pActivity, final ControlItem item){
		try {
            LogHelper.printE("positionId===" + item.mUnitParam);
            SplashAdParams.Builder splashAdParamsBuilder = new SplashAdParams.Builder(item.mUnitParam);
            // Splash fetch gives up after 3000 ms.
            splashAdParamsBuilder.setFetchTimeout(3000);
            // getAppName can return null here if the label lookup fails.
            splashAdParamsBuilder.setAppTitle(getAppName());
            splashAdParamsBuilder.setAppDesc(getAppName());
            splashAdParamsBuilder.setSplashOrientation(orientation);
            // A splash counts as loaded when presented and as played when dismissed.
            VivoSplashAd splashAd = new VivoSplashAd(pActivity, new SplashAdListener(){
                @Override
                public void onADDismissed() {
                	println("onADDismissed");
                    onAdPlaySuc(item);
                }
                @Override
                public void onNoAD(AdError error) {
                	println("onNoAD:" + error.getErrorMsg() + "," + error.getErrorCode());
                	onUnitLoadResult(item, false, error.getErrorMsg());
                }
                @Override
                public void onADPresent() {
                	println("onADPresent");
                	onUnitLoadResult(item, true, "");
                }
                @Override
                public void onADClicked() {
                	println("onADClicked");
                }
            }, splashAdParamsBuilder.build());
            splashAd.loadAd();
        }catch(Exception e){
        	println("ex: " + e.getMessage());
        	e.printStackTrace();
        	onUnitLoadResult(item, false, e.getMessage());
        }
		// Always returns true; success or failure, including a thrown exception, is reported only
		// through onUnitLoadResult and onAdPlaySuc.
		return true;
	}
    
    public String getAppName() {
    	String appName = null;
    	try {
	        PackageManager packageManager = getActivity().getPackageManager();
	        PackageInfo packageInfo = packageManager
	                .getPackageInfo(getActivity().getPackageName(), 0);
	        // labelRes is 0 when the label is a literal string, and getString(0) then throws, so
	        // the caught path returns null.
	        int labelRes = packageInfo.applicationInfo.labelRes;
	        appName = getActivity().getResources().getString(labelRes);
    	}catch(Exception ex) {
    		ex.printStackTrace();
    		appName = null;
    	}
        return appName;
    }
    
    @Override
    public void doActivityOnResume(Activity pActivity) {
        // isPaused starts false, so the first resume never shows a hot splash; only a resume after
        // a pause does.
        if (isPaused) {
            isPaused = false;
            hotSplash();
        }
    }

    @Override
    public void doActivityOnPause(Activity pActivity) {
        isPaused = true;
    }
    
    public void hotSplash() {
        HotSplashAdParams.Builder hotSplashAdParamsBuilder = new HotSplashAdParams.Builder();
        hotSplashAdParamsBuilder.setAppTitle(getAppName());
        hotSplashAdParamsBuilder.setAppDesc(getAppName());
        VivoHotSplashAd hotSplashAd = new VivoHotSplashAd(getActivity(), hotSplashAdParamsBuilder.build(), new HotSplashAdListener(){
            @Override
            public void onHotSplashSuccess(View view) {
                if (view != null) {
                	// The hot splash view goes into the shared native container, which
                	// onADDismissed clears.
                	ViewGroup root = NativeUtil.getNativeContainer();
                	root.addView(view);
                }
            }

            @Override
            public void onADDismissed() {
            	//移除广告容器
            	NativeUtil.hideAdClear();
            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.printI("暂无热启动开屏广告:" + error.toString());
            }

            @Override
            public void onADPresent() {
            	LogHelper.printI("热启动开屏广告展示曝光");
            }

            @Override
            public void onADClicked() {
            	LogHelper.printI("热启动开屏广告被点击");
            }
        });

        //主动调用开始加载广告；
        hotSplashAd.loadAd();
    }
    
    // ----- vivo private -----
     private boolean isPaused = false;
    /**
     * Stays 0 until doApplicationOnCreate sets it to 1 or 2.
     */
    private int orientation = 0;
    
	@Override
	public boolean isSplashInMainActivity() {
		// The open-screen ad is not shown inside the main activity for this product.
		return false;
	}
	@Override
    public void showProtocol(Activity pActivity, BooleanResultCB cb) {
        //是否显示用户协议和隐私政策
        SharedInfoService shareInfoService = SharedInfoService.getInstance(pActivity);
        // cb is called here only when agreement is already stored; the other branch starts
        // ProtocolActivity with request code 100 and does not call cb in this method.
        if(!shareInfoService.getIsAgreeProtocol()) {
            Intent intent = new Intent(pActivity, ProtocolActivity.class);
            pActivity.startActivityForResult(intent, 100);
        }else {
            cb.OnResult(true);
        }
    }
}
