package com.tornerel.ads.core.internal.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.satori.sdk.io.event.core.openapi.EventIoConfigFactory;
import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.segment.Segment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker {
    private static Context appContext;

    public static void init(Context context) {
        if (!isEnabled()) return;
        try {
            appContext = context.getApplicationContext();
            EventIoHolder holder = EventIoHolder.createHolder(
                    EventIoConfigFactory.toBuilder((Application) appContext).build());
            holder.fire();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void trackEvent(int event_id, JSONObject args_json) {
        if (!isEnabled()) return;
        try {
            if (args_json == null) return;
            String event_name = eventName(event_id);
            if (TextUtils.isEmpty(event_name)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            Iterator<String> iterator = args_json.keys();
            // Nested objects are flattened into the top-level map
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = args_json.opt(key);
                if (value instanceof JSONObject) {
                    JSONObject nested = (JSONObject) value;
                    Iterator<String> nestedKeys = nested.keys();
                    while (nestedKeys.hasNext()) {
                        String nestedKey = nestedKeys.next();
                        Object nestedValue = nested.opt(nestedKey);
                        map.put(nestedKey, nestedValue);
                    }
                } else {
                    map.put(key, value);
                }
            }
            map.put("appid", TorneRelAds.getDefault().getAppId());
            map.put("sdk_ver", 273);
            Segment segment = TorneRelAds.getDefault().getSegment();
            if (segment != null) {
                String ch = segment.getChannel();
                if (!TextUtils.isEmpty(ch)) {
                    map.put("ch", ch);
                }
            }
            EventIoHolder.getHolder().trackEvent(event_name, map);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    private static String eventName(int event_id) {
        switch (event_id) {
            case 1000:
                return "med_app_start";
            case 1001:
                return "med_sdk_init_start";
            case 1002:
                return "med_sdk_init_end";
            case 2000:
                return "med_req_adunit_start";
            case 2001:
                return "med_req_adunit_end";
            case 2002:
                return "med_req_adconfig_start";
            case 2003:
                return "med_req_adconfig_end";
            case 3002:
                return "med_ad_is_ready";
            case 3000:
                return "med_req_lineitem_start";
            case 3001:
                return "med_req_lineitem_end";
            case 3005:
                return "med_ad_imp";
            case 3006:
                return "med_ad_click";
            case 3004:
                return "med_ad_call_show";
            case 3007:
                return "med_ad_skip";
            case 3008:
                return "med_video_play_start";
            case 3009:
                return "med_video_play_end";
            case 3010:
                return "med_reward_result";
            case 4001:
                return "med_gm_show_error";
            case 4002:
                return "med_accessbility_service";
            default:
                return "";
        }
    }

    private static boolean isEnabled() {
        return true;
    }
}
