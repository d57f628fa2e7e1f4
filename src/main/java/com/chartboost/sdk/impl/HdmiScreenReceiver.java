/*
 * Broadcast receiver whose behaviour is chosen by classId: 0 records the HDMI audio plug state in
 * a static field, and any other value mirrors screen on and off broadcasts into the shared
 * ScreenState singleton.
 */
package com.chartboost.sdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class HdmiScreenReceiver extends BroadcastReceiver {
    public final int classId;

    public HdmiScreenReceiver(int classId) {
        this.classId = classId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (classId) {
            case 0:
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())){
                    // The -1 default means a missing extra leaves audioPlugState unchanged, while
                    // unplugged (0) maps to 1 and plugged (1) maps to 2.
                    int state=intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    if(state==0) HdmiState.audioPlugState=1;
                    else if(state==1) HdmiState.audioPlugState=2;
                }
                break;
            default:
                boolean isScreenOff = intent.getAction().equals(Intent.ACTION_SCREEN_OFF);
                ScreenState instance = ScreenState.instance;
                if (isScreenOff) {
                    // Keeps the current backgrounded flag and passes only the new screen-off value
                    // to update.
                    instance.update(true, instance.backgrounded);
                    instance.screenOff = true;
                } else {
                    // Actions other than screen on or off return without touching state.
                    if (!intent.getAction().equals(Intent.ACTION_SCREEN_ON)) return;
                    instance.update(false, instance.backgrounded);
                    instance.screenOff = false;
                }
        }
    }
}
