/*
 * Content observer that tracks the music stream volume as a fraction from 0 to 1. onChange drives
 * the flow: getVolumeLevel reads the level, the volume field caches the last value, and
 * applyVolume runs only when that value changes. applyVolume stores the level in the shared
 * VolumeState and pushes it to the view of every session in the registry.
 */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;

public final class VolumeObserver extends ContentObserver {
    public float volume;
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeHelper volumeHelper;
    public final VolumeState volumeState;

    public VolumeObserver(Handler handler, Context context, VolumeHelper volumeHelper, VolumeState volumeState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeHelper = volumeHelper;
        this.volumeState = volumeState;
    }

    public float getVolumeLevel() {
        final AudioManager audio = this.audioManager;
        int currentVolume = audio.getStreamVolume(3);
        int maxVolume = audio.getStreamMaxVolume(3);
        // Ratio of the current to the maximum music stream volume, capped at 1
        float level;
        // A zero maximum would divide by zero, so that case and a muted stream both give 0; e.g. a
        // volume of 7 out of 15 gives about 0.47.
        if (maxVolume > 0 && currentVolume > 0) {
            level = (float) currentVolume / maxVolume;
            if (level > 1.0F) {
                level = 1.0F;
            }
        } else {
            level = 0.0F;
        }
        return level;
    }

    public void applyVolume() {
        float localVolume = volume;
        VolumeState state = volumeState;
        state.volume = localVolume;
        // Falls back to the SessionRegistry singleton on first use and keeps it for later calls.
        if (state.registry == null) {
            state.registry = SessionRegistry.instance;
        }
        // Iterates a read-only view of the sessions, and each session's view receives the new
        // level and its publisher id through the setDeviceVolume bridge call.
        for (Object item : Collections.unmodifiableCollection(state.registry.sessions)) {
            AdSession adSession = (AdSession) item;
            SessionPublisher publisher = adSession.publisher;
            VolumeHelper.bridge.callMethod(publisher.getView(), "setDeviceVolume", localVolume, publisher.id);
        }
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        final float newVolume = getVolumeLevel();
        // Uses an exact float comparison; since volume starts at 0, the first nonzero reading
        // always triggers applyVolume.
        if (newVolume != volume) {
            volume = newVolume;
            applyVolume();
        }
    }
}
