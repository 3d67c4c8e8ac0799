package com.qq.e.ads;

import android.app.Activity;

/** Test activity in GDT's package, standing for its reward-video activity. */
public class RewardActivity extends Activity {
}
