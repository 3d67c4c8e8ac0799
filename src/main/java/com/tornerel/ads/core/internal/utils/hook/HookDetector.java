package com.tornerel.ads.core.internal.utils.hook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tornerel.ads.StringLookup;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HookDetector {
    private static String TAG = "com.tornerel.ads.core.internal.utils.a.a";

    public static boolean isHooked(Context context) {
        return checkInstalledApps(context) || checkStackTrace(context) || checkProcessFile();
    }

    private static boolean checkInstalledApps(Context context) {
        boolean isDetect = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ApplicationInfo> applicationInfoList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            if (applicationInfoList == null) {
                return false;
            }
            for (ApplicationInfo info : applicationInfoList) {
                if (info.packageName.equals(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode(""));
                    isDetect = true;
                }
                if (info.packageName.equals(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode(""));
                    isDetect = true;
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, StringLookup.decode(""));
        }
        return isDetect;
    }

    private static boolean checkStackTrace(Context context) {
        boolean isDetect = false;
        try {
            // Thrown only to inspect the current call stack
            throw new Exception(StringLookup.decode(""));
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            int matchCount = 0;

            for (StackTraceElement ele : elements) {
                if (ele.getClassName().equals(StringLookup.decode(""))) {
                    matchCount++;
                    if (matchCount == 2) {
                        LogUtil.d(TAG, StringLookup.decode(""));
                        isDetect = true;
                    }
                }
                if (ele.getClassName().equals(StringLookup.decode(""))
                        && ele.getMethodName().equals(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode(""));
                    isDetect = true;
                }
                if (ele.getClassName().equals(StringLookup.decode(""))
                        && ele.getMethodName().equals(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode(""));
                    isDetect = true;
                }
                if (ele.getClassName().equals(StringLookup.decode(""))
                        && ele.getMethodName().equals(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode(""));
                    isDetect = true;
                }
            }

        }
        return isDetect;
    }

    private static boolean checkProcessFile() {
        boolean isDetect = false;
        try {
            Set<String> names = new HashSet<>();
            String path = StringLookup.decode("") + android.os.Process.myPid()
                                      + StringLookup.decode("");
            BufferedReader reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(StringLookup.decode("")) || line
                                                                 .endsWith(StringLookup.decode(""))) {
                    int n = line.lastIndexOf(" ") + 1;
                    names.add(line.substring(n));
                }
            }
            for (String name : names) {
                if (name.contains(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode("") + name);
                    isDetect = true;
                }
                if (name.contains(StringLookup.decode(""))) {
                    LogUtil.d(TAG, StringLookup.decode("") + name);
                    isDetect = true;
                }
            }
            reader.close();
        } catch (Exception e) {
            LogUtil.e(TAG, StringLookup.decode(""));
        }
        return isDetect;
    }
}
