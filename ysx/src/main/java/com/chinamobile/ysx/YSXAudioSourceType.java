/*
 * Integer codes for the audio output route, with -1 meaning no source.
 */
package com.chinamobile.ysx;

public interface YSXAudioSourceType {
    int AUDIO_SOURCE_NONE = -1;
    int AUDIO_SOURCE_SPEAKER_PHONE = 0;
    int AUDIO_SOURCE_EAR_PHONE = 1;
    int AUDIO_SOURCE_WIRED = 2;
    int AUDIO_SOURCE_BLUETOOTH = 3;
}
