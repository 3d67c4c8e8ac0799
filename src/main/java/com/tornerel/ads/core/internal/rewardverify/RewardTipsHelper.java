package com.tornerel.ads.core.internal.rewardverify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornerel.ads.R;
import com.tornerel.ads.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.internal.lifecycle.LifecycleManager;
import com.tornerel.ads.core.internal.adconfig.model.TipsConfig;
import com.tornerel.ads.core.internal.lineitem.LineItem;

import java.lang.ref.WeakReference;

public class RewardTipsHelper {

    private static volatile RewardTipsHelper instance = null;

    private WeakReference<Activity> activityRef;
    private SimpleLifecycleListener lifecycleListener = new SimpleLifecycleListener() {
        @Override
        public void onCreate(@NonNull Activity activity) {
            activityRef = new WeakReference<>(activity);
            LogUtil.d(RewardTipsHelper.class.getSimpleName(), "CurrentActivity is : " + activityRef.get().getClass().getName());
        }
    };

    private RewardTipsHelper() {
    }

    public static RewardTipsHelper getInstance() {
        if (instance == null) {
            synchronized (RewardTipsHelper.class) {
                if (instance == null) {
                    instance = new RewardTipsHelper();
                }
            }
        }
        return instance;
    }

    public void startListening() {
        LogUtil.d(RewardTipsHelper.class.getSimpleName(), "Start listening activity.");
        LifecycleManager.getInstance().addListener(lifecycleListener);
    }

    public boolean shouldAddTips(Network network, TipsConfig config, LineItem lineItem) {
        try {
            if (config == null || config.getWhiteList() == null || config.getStyleId() == 0) {
                LogUtil.e(RewardTipsHelper.class.getSimpleName(), "TipsConfig is null or White list is null or style id error.");
            } else {
                LogUtil.d(RewardTipsHelper.class.getSimpleName(), "CheckNeedAddTips : " + network + ", white_list is : " + config.getWhiteList());
                // 若为聚合平台，取对应的二级networkName与whiteList做匹配
                if (network == Network.MOBRAIN || network == Network.APPLOVIN_MAX || network == Network.MOPUB) {
                    SecondaryLineItem secondaryLineItem = lineItem.getSecondaryLineItem();
                    if (secondaryLineItem != null && secondaryLineItem.getNetwork() != null) {
                        return config.getWhiteList().contains(String.valueOf(secondaryLineItem.getNetwork().getNetworkId()));
                    }
                    return false;
                }
                return config.getWhiteList().contains(String.valueOf(network.getNetworkId()));
            }
        } catch (Exception | Error e){
            LogUtil.e(RewardTipsHelper.class.getSimpleName(), "checkNeedAddTips Fail");
        }
        return false;
    }

    public void addRewardTips(Network network, TipsConfig config, LineItem lineItem) {
        try {
            boolean canAddTips;
            LogUtil.d(RewardTipsHelper.class.getSimpleName(), "Start add reward tips, style id is : " + config.getStyleId());
            // 若为聚合平台，取对应的二级networkName与各平台packageName作判断进行添加
            if (network == Network.MOBRAIN || network == Network.APPLOVIN_MAX || network == Network.MOPUB) {
                network = lineItem.getSecondaryLineItem().getNetwork();
            }
            String activityClassName = activityRef.get().getClass().getName();
            switch (network) {
                case TOUTIAO:
                    canAddTips = activityClassName.startsWith("com.bytedance.sdk.openadsdk");
                    break;
                case GDT:
                    canAddTips = activityClassName.startsWith("com.qq.e.ads");
                    break;
                case KUAISHOU:
                    canAddTips = activityClassName.startsWith("com.kwad.sdk.api");
                    break;
                case BAIDU:
                    canAddTips = activityClassName.startsWith("com.baidu.mobads.sdk");
                    break;
                case UNITY:
                    canAddTips = activityClassName.startsWith("com.unity3d.services.ads");
                    break;
                case MINTEGRAL:
                    canAddTips = activityClassName.startsWith("com.mbridge.msdk.reward");
                    break;
                case YKY:
                    canAddTips = activityClassName.startsWith("com.tencent.klevin.ads");
                    break;
                case SIGMOB:
                    canAddTips = activityClassName.startsWith("com.sigmob.sdk");
                    break;
                default:
                    canAddTips = false;
                    LogUtil.d(RewardTipsHelper.class.getSimpleName(), "UnSupport netWork or packageName is error.");
                    break;
            }
            if (canAddTips) {
                LogUtil.d(RewardTipsHelper.class.getSimpleName(), "Support add rewardAd tip.");
                showTips(config);
            }
        } catch (Exception | Error e){
            LogUtil.e(RewardTipsHelper.class.getSimpleName(), "addRewardTips Fail");
        }
    }

    private void showTips(TipsConfig config) {
        switch (config.getStyleId()) {
            case 1:
                // 添加视频上方的提示样式页面
                addCustomView(config);
                break;
            case 2:
                final Toast toast = Toast.makeText(activityRef.get(), config.getTipText(), Toast.LENGTH_LONG);
                toast.show();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.show();
                    }
                }, 6000L);
                break;
            default:
                LogUtil.d(RewardTipsHelper.class.getSimpleName(), "Unsupported ad style");
                break;
        }
    }

    private void addCustomView(TipsConfig config) {
        LogUtil.d(RewardTipsHelper.class.getSimpleName(), "addCustomView.");
        ViewGroup viewGroup = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.rewardvideoad_tip, null);
        if (!TextUtils.isEmpty(config.getTipText())) {
            TextView textView = view.findViewById(R.id.reward_video_tip_desc);
            textView.setText(config.getTipText());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,  ScreenUtil.getScreenHeight(activityRef.get()) / 5 , 0, 0);
        viewGroup.addView(view, layoutParams);
    }

}
