/*
 * Wraps the Zoom SDK meeting service behind the YSX meeting interface, and adds a quota check for
 * trial users and status reports to a backend. Each start, join or instant-meeting call first
 * saves the meeting id, number, type and mode in fields. For trial users it then asks the server
 * how many meetings they have used. It then calls the SDK and passes the SDK's return code to the
 * caller's message listener. The SDK sends status events back through onMeetingStatusChanged,
 * which runs the trial countdown, posts status notices and instant-meeting records, and forwards a
 * translated status to the app listener. Every SDK call goes through getMeetingService, which
 * yields null until the SDK is initialized.
 */
package com.chinamobile.ysx;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.chinamobile.ysx.utils.AppUtil;
import com.chinamobile.ysx.utils.OkHttpManage;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4APIUser;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * One instance tracks one meeting at a time. The fields are overwritten by each start or join, and
 * the SDK callbacks read whatever the last call left there, so two overlapping meetings on one
 * instance would share a single id, number and mode.
 */
public class YSXMeetingServiceImpl implements YSXMeetingService, MeetingServiceListener, DialOutStatusListener{
    private static final String TAG = YSXMeetingServiceImpl.class.getName();
    /**
     * Forwards the raw status int unchanged. addDialOutListener sets the field before it registers
     * this object with the SDK, so the field is filled by the time the SDK can call here.
     */
    @Override
    public void onDialOutStatusChanged(int status) {
        ysxDialOutStatusListener.onDialOutStatusChanged(status);
    }
    /**
     * A single slot: each addDialOutListener or removeDialOutListener call replaces whatever
     * listener was stored before.
     */
    YSXDialOutStatusListener ysxDialOutStatusListener;

    /**
     * Each event is handled in a fixed order: the trial countdown first, then cancelling the timer
     * on disconnect, then backend notices for the in-meeting, failed and disconnecting states, and
     * last the translated status to the app listener. Of all SDK states, only those three cause a
     * server notice.
     */
    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        Log.i(TAG,"onMeetingEvent, meetingEvent=" + meetingStatus + ", errorCode=" + errorCode + ", internalErrorCode="+ internalErrorCode);
        if (AppUtil.getInstance().getYSXUser().isTrial() && meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else {
                // Re-arms the five-minute warning, so it is sent once for each run of the timer.
                isFirstShow = true;
                // The timer is built on the first in-meeting event for a trial user and is kept
                // for later meetings on this instance.
                if (countDownTimer == null) {
                    // Trial users are limited to 30 minutes, with a warning 5 minutes before the end
                    countDownTimer = new CountDownTimer(30 * 60 * 1000, 5000) {
                        // Ticks arrive every 5000 ms, so the warning comes within about five
                        // seconds after the 25-minute mark. For example, a tick with 299,800 ms
                        // left passes the 300,000 ms test and sends
                        // MEETING_ERROR_MEETING_WILL_FINISH. Clearing isFirstShow then stops the
                        // warning from repeating on the ticks that follow.
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished <= 5 * 60 * 1000 && isFirstShow) {
                                if (ysxMessageListener != null) {
                                    ysxMessageListener.onCallBack(YSXMeetingError.MEETING_ERROR_MEETING_WILL_FINISH, "Leave the meeting in five minutes");
                                }
                                isFirstShow = false;
                            }
                        }

                        // When the 30 minutes run out, this leaves with endIfPossible set to
                        // false, so the user leaves without ending the meeting for the other
                        // participants.
                        @Override
                        public void onFinish() {
                            MeetingService meetingService = getMeetingService();
                            meetingService.leaveCurrentMeeting(false);
                        }
                    };
                }
                // Cancelling first stops any countdown that is already running. Each in-meeting
                // event, including a repeated one, therefore restarts a single countdown at the
                // full 30 minutes.
                countDownTimer.cancel();
                countDownTimer.start();
            }
        }
        // A disconnect cancels the timer for every kind of user, so onFinish cannot try to leave a
        // meeting that is already ending.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // Only 3, 6 and 7 are ever sent to the server. The starting value 0 is never reported.
        int status = 0;
        if (MeetingStatus.MEETING_STATUS_INMEETING == meetingStatus) {
            status = 3;
            ZoomSDK sdk = ZoomSDK.getInstance();
            MeetingService meetingService = sdk.getMeetingService();
            // For an instant meeting, the number and id come from the SDK at this point. The
            // status-3 notice is sent only from the response callback of createInstanceMeeting, so
            // the record is posted before the status. Start and join already hold both values from
            // the call, so their notice goes out at once.
            if (meetingMode.equals(INSTANCEMEETING)) {
                meetingNo = String.valueOf(meetingService.getCurrentRtcMeetingNumber());
                meetingId = meetingService.getCurrentRtcMeetingID();
                createInstanceMeeting(topic, participants);
            } else {
                notifyMeetingStatusChange(status, meetingId, meetingNo);
            }
            // Only after joining an invited meeting (type 1). By now meetingNo holds the number
            // looked up in joinMeetingWithParams, and action 1 is sent through postInviteMeeting.
            if (meetingMode.equals(JOINMEETING) && meetingType == 1) {
                // 通知邀请方会议开始
                postInviteMeeting(1);
            }

        }
        // Failed (6) and disconnecting (7) use the id and number of the last start or join. For an
        // instant meeting that never reached in-meeting the number is still null, so
        // notifyMeetingStatusChange returns without sending anything.
        if (MeetingStatus.MEETING_STATUS_FAILED == meetingStatus) {
            status = 6;
            notifyMeetingStatusChange(status, meetingId, meetingNo);
        }
        if (MeetingStatus.MEETING_STATUS_DISCONNECTING == meetingStatus) {
            status = 7;
            notifyMeetingStatusChange(status, meetingId, meetingNo);
        }
        // The app listener is called last, after the server requests have been handed to
        // OkHttpManage. The SDK's errorCode and internalErrorCode pass through unchanged; only the
        // status is mapped.
        ysxMeetingServiceListener.onMeetingStatusChanged(transferMeetingStatus(meetingStatus), errorCode, internalErrorCode);
    }

    YSXSdk mYsxSDK = null;

    public YSXMeetingServiceImpl(YSXSdk ysxSDK) {
        this.mYsxSDK = ysxSDK;
    }

    /**
     * The single app status listener. addListener replaces any listener stored earlier.
     */
    YSXMeetingServiceListener ysxMeetingServiceListener;
    /**
     * Replaced by each start or join call. commonJoinMeeting and the trial-timer warning read it
     * later, so they report to the listener of the most recent call.
     */
    YSXMessageListener ysxMessageListener;
    Handler handler = new Handler();
    /**
     * Null until the first in-meeting event for a trial user; onMeetingStatusChanged creates it
     * once and reuses it.
     */
    CountDownTimer countDownTimer;
    /**
     * A trial user may start or join only while the server count is below this. A count of 0 or 1
     * goes ahead, and a count of 2 or more gives MEETING_ERROR_LIMIT.
     */
    int limitCount = 2;

    /**
     * Returns null until ZoomSDK reports that it is initialized. Every caller checks for null and
     * then either skips the SDK call or returns a default value.
     */
    private MeetingService getMeetingService() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        MeetingService meetingService = null;
        if (sdk.isInitialized()) {
            meetingService = sdk.getMeetingService();
        }
        return meetingService;
    }


    /**
     * Copies the caller's display flags but forces four values whatever the caller asks: driving
     * mode stays on (no_driving_mode false), the invite button is hidden (no_invite true), and
     * phone dial-in and dial-out stay enabled. A null opts returns the SDK's default options
     * object with nothing copied.
     */
    private StartMeetingOptions getStartMeetingOpts(YSXStartMeetingOptions opts) {
        StartMeetingOptions options = new StartMeetingOptions();
        if (opts != null) {
            options.no_driving_mode = false;
            options.no_invite = true;
            options.no_meeting_end_message = opts.no_meeting_end_message;
            options.no_meeting_error_message = opts.no_meeting_error_message;
            options.no_titlebar = opts.no_titlebar;
            options.no_bottom_toolbar = opts.no_bottom_toolbar;
            options.no_dial_in_via_phone = false;
            options.no_dial_out_to_phone = false;
            options.no_disconnect_audio = opts.no_disconnect_audio;
            options.no_share = opts.no_share;
            options.no_video = opts.no_video;
            options.invite_options = opts.invite_options;
            options.meeting_views_options = opts.meeting_views_options;
            options.participant_id = opts.participant_id;
            options.custom_meeting_id = opts.custom_meeting_id;
            options.no_audio = opts.no_audio;
        }
        return options;
    }

    /**
     * Copies only meetingNo and vanityID. Any other field on the params object is not passed to
     * the SDK.
     */
    private StartMeetingParams4NormalUser getStartMeetingParamsNormalUser(YSXStartMeetingParams params) {
        StartMeetingParams4NormalUser startMeetingParams = new StartMeetingParams4NormalUser();
        startMeetingParams.meetingNo = params.meetingNo;
        startMeetingParams.vanityID = params.vanityID;
        return startMeetingParams;
    }

    /**
     * Returns null when params is not the API-user type. Both callers run the same instanceof test
     * first, so they never get that null.
     */
    private StartMeetingParams4APIUser getStartMeetingParams4APIUser(YSXStartMeetingParams params) {
        if (params instanceof YSXStartMeetingParams4APIUser) {
            StartMeetingParams4APIUser startMeetingParams = new StartMeetingParams4APIUser();
            startMeetingParams.meetingNo = params.meetingNo;
            startMeetingParams.vanityID = params.vanityID;

            startMeetingParams.displayName = ((YSXStartMeetingParams4APIUser) params).displayName;
            startMeetingParams.userId = ((YSXStartMeetingParams4APIUser) params).userId;
            startMeetingParams.zoomToken = ((YSXStartMeetingParams4APIUser) params).zoomToken;
            return startMeetingParams;
        }
        return null;
    }

    /**
     * Same pattern as the API-user version, but it also copies userType and zoomAccessToken along
     * with the display name, user id and token.
     */
    private StartMeetingParamsWithoutLogin getStartMeetingParamsWithoutLogin(YSXStartMeetingParams params) {
        if (params instanceof YSXStartMeetingParamsWithoutLogin) {
            StartMeetingParamsWithoutLogin startMeetingParams = new StartMeetingParamsWithoutLogin();
            startMeetingParams.meetingNo = params.meetingNo;
            startMeetingParams.vanityID = params.vanityID;

            startMeetingParams.displayName = ((YSXStartMeetingParamsWithoutLogin) params).displayName;
            startMeetingParams.userId = ((YSXStartMeetingParamsWithoutLogin) params).userId;
            startMeetingParams.userType = ((YSXStartMeetingParamsWithoutLogin) params).userType;
            startMeetingParams.zoomAccessToken = ((YSXStartMeetingParamsWithoutLogin) params).zoomAccessToken;
            startMeetingParams.zoomToken = ((YSXStartMeetingParamsWithoutLogin) params).zoomToken;
            return startMeetingParams;
        }
        return null;
    }

    /**
     * Unlike the start options, this keeps the caller's driving-mode and dial-in/dial-out choices.
     * The invite button is still forced off.
     */
    private InstantMeetingOptions getInstantMeetingOpts(YSXInstantMeetingOptions opts) {
        InstantMeetingOptions options = new InstantMeetingOptions();
        if (opts != null) {
            options.no_driving_mode = opts.no_driving_mode;
            options.no_invite = true;
            options.no_meeting_end_message = opts.no_meeting_end_message;
            options.no_meeting_error_message = opts.no_meeting_error_message;
            options.no_titlebar = opts.no_titlebar;
            options.no_bottom_toolbar = opts.no_bottom_toolbar;
            options.no_dial_in_via_phone = opts.no_dial_in_via_phone;
            options.no_dial_out_to_phone = opts.no_dial_out_to_phone;
            options.no_disconnect_audio = opts.no_disconnect_audio;
            options.no_share = opts.no_share;
            options.no_video = opts.no_video;
            options.invite_options = opts.invite_options;
            options.meeting_views_options = opts.meeting_views_options;
            options.participant_id = opts.participant_id;
            options.custom_meeting_id = opts.custom_meeting_id;
        }
        return options;
    }

    /**
     * Produces instant-meeting options with the same forced values as getStartMeetingOpts.
     * no_audio is not copied here.
     */
    private InstantMeetingOptions getInstantMeetingOptsFromStartOptions(YSXStartMeetingOptions opts) {
        InstantMeetingOptions options = new InstantMeetingOptions();
        if (opts != null) {
            options.no_driving_mode = false;
            options.no_invite = true;
            options.no_meeting_end_message = opts.no_meeting_end_message;
            options.no_meeting_error_message = opts.no_meeting_error_message;
            options.no_titlebar = opts.no_titlebar;
            options.no_bottom_toolbar = opts.no_bottom_toolbar;
            options.no_dial_in_via_phone = false;
            options.no_dial_out_to_phone = false;
            options.no_disconnect_audio = opts.no_disconnect_audio;
            options.no_share = opts.no_share;
            options.no_video = opts.no_video;
            options.invite_options = opts.invite_options;
            options.meeting_views_options = opts.meeting_views_options;
            options.participant_id = opts.participant_id;
            options.custom_meeting_id = opts.custom_meeting_id;

        }
        return options;
    }

    /**
     * Keeps the caller's driving-mode flag and webinar token. It forces the invite button off and
     * phone dial-in and dial-out on, and null opts gives SDK defaults.
     */
    private JoinMeetingOptions getJoinMeetingOptions(YSXJoinMeetingOptions opts) {
        JoinMeetingOptions options = new JoinMeetingOptions();
        if (opts != null) {
            options.no_driving_mode = opts.no_driving_mode;
            options.no_invite = true;
            options.no_meeting_end_message = opts.no_meeting_end_message;
            options.no_meeting_error_message = opts.no_meeting_error_message;
            options.no_titlebar = opts.no_titlebar;
            options.no_bottom_toolbar = opts.no_bottom_toolbar;
            options.no_dial_in_via_phone = false;
            options.no_dial_out_to_phone = false;
            options.no_disconnect_audio = opts.no_disconnect_audio;
            options.no_share = opts.no_share;
            options.no_video = opts.no_video;
            options.invite_options = opts.invite_options;
            options.meeting_views_options = opts.meeting_views_options;
            options.participant_id = opts.participant_id;
            options.custom_meeting_id = opts.custom_meeting_id;
            options.no_audio = opts.no_audio;
            options.webinar_token = opts.webinar_token;
        }
        return options;
    }

    /**
     * The listener is stored before this object is registered, so the first status event already
     * has a target. If the SDK is not yet initialized, the listener is stored but this object is
     * not registered, and no events arrive until addListener is called again.
     */
    @Override
    public void addListener(YSXMeetingServiceListener ysxMeetingServiceListener) {
        this.ysxMeetingServiceListener = ysxMeetingServiceListener;
        MeetingService m = getMeetingService();
        if (m != null) {
            m.addListener(this);
        }
    }

    /**
     * Unregisters this object from the SDK. After that no status events arrive, whatever the slot
     * now holds.
     */
    @Override
    public void removeListener(YSXMeetingServiceListener ysxMeetingServiceListener) {
        this.ysxMeetingServiceListener = ysxMeetingServiceListener;
        MeetingService m = getMeetingService();
        if (m != null) {
            m.removeListener(this);
        }
    }

    /**
     * Same order as addListener: store the listener first, then register this object for dial-out
     * events only if the SDK is initialized.
     */
    @Override
    public void addDialOutListener(YSXDialOutStatusListener ysxDialOutStatusListener) {
        this.ysxDialOutStatusListener = ysxDialOutStatusListener;
        MeetingService m = getMeetingService();
        if (m != null) {
            m.addDialOutListener(this);
        }

    }

    /**
     * Unregisters this object from dial-out events. The slot is overwritten with the argument.
     */
    @Override
    public void removeDialOutListener(YSXDialOutStatusListener ysxDialOutStatusListener) {
        this.ysxDialOutStatusListener = ysxDialOutStatusListener;
        MeetingService m = getMeetingService();
        if (m != null) {
            m.removeDialOutListener(this);
        }

    }

    /**
     * The fields are written before validation, so even a rejected call replaces the id, number,
     * type and mode of any earlier meeting. An empty id or number shows a toast and returns -1
     * without calling the listener. The SDK call uses the stored user's id and token; meetingId is
     * only used for the server notices. The return value is -1 on every path, and the SDK result
     * reaches the listener.
     */
    @Override
    public int startMeeting(Context context, String meetingId, int userType, int meetingType, String meetingNo, String displayName, YSXStartMeetingOptions opts, YSXMessageListener ysxMessageListener) {
        this.ysxMessageListener = ysxMessageListener;
        this.meetingId = meetingId;
        this.meetingNo = meetingNo;
        this.meetingType = meetingType;
        meetingMode = STARTMEETING;
        if (TextUtils.isEmpty(meetingId)) {
            Toast.makeText(context, context.getResources().getString(R.string.needmeetingid), Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (TextUtils.isEmpty(meetingNo)) {
            Toast.makeText(context, context.getResources().getString(R.string.needmeetingnum), Toast.LENGTH_SHORT).show();
            return -1;
        }
        // Trial users wait for the asynchronous count query before the SDK is called. A success
        // with count below the limit starts the meeting, a higher count reports
        // MEETING_ERROR_LIMIT, and a failed query reports MEETING_ERROR_CAN_NOT_GET_TIMES. Other
        // users start at once. In either path, if the SDK is not initialized the listener is not
        // called.
        if (AppUtil.getInstance().getYSXUser().isTrial()) {
            OkHttpManage.getInstance().queryNotVipCount(new YSXMeetingCountCallBackListener() {
                @Override
                public void countCallBackSuccess(int count) {
                    if (count < limitCount) {
                        int rec = -1;
                        MeetingService meetingService = getMeetingService();
                        if (meetingService != null) {
                            rec = meetingService.startMeeting(context, AppUtil.getInstance().getYSXUser().getUserId(),
                                    AppUtil.getInstance().getYSXUser().getToken(), userType, meetingNo, displayName,
                                    getStartMeetingOpts(opts));
                            ysxMessageListener.onCallBack(rec, "");
                        }
                    } else {
                        ysxMessageListener.onCallBack(YSXMeetingError.MEETING_ERROR_LIMIT, context.getResources().getString(R.string.limittwo));
                    }
                }

                @Override
                public void countCallBackFail(int code, String msg) {
                    ysxMessageListener.onCallBack(YSXMeetingError.MEETING_ERROR_CAN_NOT_GET_TIMES, context.getResources().getString(R.string.cannotgettimes));
                }
            });
        } else {
            int rec = -1;
            MeetingService meetingService = getMeetingService();
            if (meetingService != null) {
                rec = meetingService.startMeeting(context, AppUtil.getInstance().getYSXUser().getUserId(),
                        AppUtil.getInstance().getYSXUser().getToken(), userType,
                        meetingNo, displayName, getStartMeetingOpts(opts));
                ysxMessageListener.onCallBack(rec, "");
            }
        }
        return -1;
    }

    /**
     * Applies the same validation and trial gate as startMeeting. The SDK start call is then
     * chosen by the runtime type of params instead of using the stored user's credentials.
     */
    @Override
    public int startMeetingWithParams(Context context, String meetingId, int meetingType, String meetingNo, YSXStartMeetingParams params, YSXStartMeetingOptions options, YSXMessageListener messageListener) {
        ysxMessageListener = messageListener;
        this.meetingId = meetingId;
        this.meetingNo = meetingNo;
        this.meetingType = meetingType;
        meetingMode = STARTMEETING;
        if (TextUtils.isEmpty(meetingId)) {
            Toast.makeText(context, context.getResources().getString(R.string.needmeetingid), Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (TextUtils.isEmpty(meetingNo)) {
            Toast.makeText(context, context.getResources().getString(R.string.needmeetingnum), Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (AppUtil.getInstance().getYSXUser().isTrial()) {
            OkHttpManage.getInstance().queryNotVipCount(new YSXMeetingCountCallBackListener() {
                @Override
                public void countCallBackSuccess(int count) {
                    if (count < limitCount) {
                        MeetingService meetingService = getMeetingService();
                        if (meetingService != null) {
                            int rec = -1;
                            // Each params type starts the meeting once, with its own SDK params;
                            // the base type starts as a normal user. A null params matches none of
                            // the checks, and rec stays -1.
                            if ((params instanceof YSXStartMeetingParams || params instanceof YSXStartMeetingParams4NormalUser)
                                    && !(params instanceof YSXStartMeetingParamsWithoutLogin || params instanceof YSXStartMeetingParams4APIUser)) {
                                rec = meetingService.startMeetingWithParams(context, getStartMeetingParamsNormalUser(params), getStartMeetingOpts(options));
                            }

                            if (params instanceof YSXStartMeetingParamsWithoutLogin) {
                                rec = meetingService.startMeetingWithParams(context, getStartMeetingParamsWithoutLogin(params), getStartMeetingOpts(options));
                            }

                            if (params instanceof YSXStartMeetingParams4APIUser) {
                                rec = meetingService.startMeetingWithParams(context, getStartMeetingParams4APIUser(params), getStartMeetingOpts(options));
                            }
                            messageListener.onCallBack(rec, "");
                        }
                    } else {
                        messageListener.onCallBack(YSXMeetingError.MEETING_ERROR_LIMIT, context.getResources().getString(R.string.limittwo));
                    }
                }

                @Override
                public void countCallBackFail(int code, String msg) {
                    messageListener.onCallBack(YSXMeetingError.MEETING_ERROR_CAN_NOT_GET_TIMES, context.getResources().getString(R.string.cannotgettimes));
                }
            });
        } else {
            MeetingService meetingService = getMeetingService();
            if (meetingService != null) {
                int rec = -1;
                // Same three-way dispatch as the trial branch, run at once for users who are not
                // on trial.
                if ((params instanceof YSXStartMeetingParams || params instanceof YSXStartMeetingParams4NormalUser)
                        && !(params instanceof YSXStartMeetingParamsWithoutLogin || params instanceof YSXStartMeetingParams4APIUser)) {
                    rec = meetingService.startMeetingWithParams(context, getStartMeetingParamsNormalUser(params), getStartMeetingOpts(options));
                }

                if (params instanceof YSXStartMeetingParamsWithoutLogin) {
                    rec = meetingService.startMeetingWithParams(context, getStartMeetingParamsWithoutLogin(params), getStartMeetingOpts(options));
                }

                if (params instanceof YSXStartMeetingParams4APIUser) {
                    rec = meetingService.startMeetingWithParams(context, getStartMeetingParams4APIUser(params), getStartMeetingOpts(options));
                }
                messageListener.onCallBack(rec, "");
            }
        }
        return -1;
    }

    /**
     * The topic must be non-empty. The topic and participants are kept in fields so
     * createInstanceMeeting can send them once the SDK reports the meeting in progress.
     */
    @Override
    public int startInstantMeeting(Context context, String topic, String participant, YSXInstantMeetingOptions opts, YSXMessageListener messageListener) {
        ysxMessageListener = messageListener;
        this.topic = topic;
        this.participants = participant;
        // The number and id of an instant meeting are known only once it is in progress.
        this.meetingId = null;
        this.meetingNo = null;
        // The instance mode sends the in-meeting handler to createInstanceMeeting instead of
        // sending a direct status notice.
        meetingMode = INSTANCEMEETING;
        if (TextUtils.isEmpty(topic)) {
            Toast.makeText(context, context.getResources().getString(R.string.pleaseinputtopic), Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (AppUtil.getInstance().getYSXUser().isTrial()) {
            OkHttpManage.getInstance().queryNotVipCount(new YSXMeetingCountCallBackListener() {
                @Override
                public void countCallBackSuccess(int count) {
                    if (count < limitCount) {
                        MeetingService meetingService = getMeetingService();
                        if (meetingService != null) {
                            // The SDK's return code goes straight to the listener. A negative
                            // count query or an uninitialized SDK means no instant meeting is
                            // started.
                            int rec = meetingService.startInstantMeeting(context, getInstantMeetingOpts(opts));
                            messageListener.onCallBack(rec, "");
                        }
                    } else {
                        messageListener.onCallBack(YSXMeetingError.MEETING_ERROR_LIMIT, context.getResources().getString(R.string.limittwo));
                    }
                }

                @Override
                public void countCallBackFail(int code, String msg) {
                    messageListener.onCallBack(YSXMeetingError.MEETING_ERROR_CAN_NOT_GET_TIMES, context.getResources().getString(R.string.cannotgettimes));
                }
            });
        } else {
            MeetingService meetingService = getMeetingService();
            if (meetingService != null) {
                int rec = meetingService.startInstantMeeting(context, getInstantMeetingOpts(opts));
                messageListener.onCallBack(rec, "");
            }
        }
        return -1;
    }

    /**
     * Builds join params from the separate arguments and delegates. For an invited meeting (type
     * 1) the meetingNo given here is later replaced by the looked-up number.
     */
    @Override
    public int joinMeeting(Context context, String meetingId, String meetingNo, int meetingType, String displayName, String password, YSXJoinMeetingOptions opts, YSXMessageListener messageListener) {
        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.meetingNo = meetingNo;
        params.displayName = displayName;
        params.password = password;
        return joinMeetingWithParams(context, meetingId, meetingNo, meetingType, params, opts, messageListener);
    }

    /**
     * Compared with equals in onMeetingStatusChanged to decide between creating an instant-meeting
     * record, sending a plain status notice and answering an invite.
     */
    private final String INSTANCEMEETING = "instance";
    private final String STARTMEETING = "start";
    private final String JOINMEETING = "join";

    /**
     * State of the most recent start or join. The SDK status callbacks and the server requests
     * read it later, after the call that set it has returned.
     */
    String meetingId;
    String meetingNo;
    int meetingType;
    String topic;
    String participants;
    String meetingMode;

    /**
     * For type 1 the meeting number is fetched from the server by meeting id before joining.
     * Otherwise an empty number is rejected with a toast. Both paths end in commonJoinMeeting,
     * which checks the id and the trial quota. The return value is always -1, and results arrive
     * through the listener.
     */
    @Override
    public int joinMeetingWithParams(final Context context, String meetingId, String meetingNo, final int meetingType, final YSXJoinMeetingParams params, final YSXJoinMeetingOptions options, final YSXMessageListener messageListener) {
        ysxMessageListener = messageListener;
        this.meetingId = meetingId;
        this.meetingNo = meetingNo;
        this.meetingType = meetingType;
        meetingMode = JOINMEETING;
        // The type-1 path does not check the meetingNo argument, because the lookup replaces it.
        if (meetingType == 1) {
            // Invited meetings: look up the meeting number from the meeting id first
            OkHttpClient client = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("Id", meetingId)
                    .add("Token", AppUtil.getInstance().getYSXUser().getToken())
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.conference.example/meeting/getJoinMeetingNo")
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            // The request is asynchronous, so this method returns -1 before the lookup has
            // finished.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jobj = new JSONObject(response.body().string());
                                // The Data value is stored in the field before it is checked. For
                                // example, "0" sends the server's Code and Message to the listener
                                // and does not join, while a non-zero number is copied into params
                                // and the join goes ahead.
                                YSXMeetingServiceImpl.this.meetingNo = jobj.getString("Data");
                                if (TextUtils.isEmpty(YSXMeetingServiceImpl.this.meetingNo) || "0".equals(YSXMeetingServiceImpl.this.meetingNo)) {
                                    messageListener.onCallBack(jobj.getInt("Code"), jobj.getString("Message"));
                                } else {
                                    params.meetingNo = YSXMeetingServiceImpl.this.meetingNo;
                                    commonJoinMeeting(YSXMeetingServiceImpl.this.meetingNo, context, params, options);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } else {
            // Outside the invite flow the caller must supply the number, because there is no
            // lookup.
            if (TextUtils.isEmpty(meetingNo)) {
                Toast.makeText(context, context.getResources().getString(R.string.needmeetingnum), Toast.LENGTH_SHORT).show();
                return -1;
            }
            commonJoinMeeting(meetingNo, context, params, options);
        }

        return -1;
    }

    /**
     * Checks the meetingId field set by joinMeetingWithParams rather than an argument. The number
     * sent to the SDK is the one in params. Results go to the ysxMessageListener field, which is
     * the listener of the latest call.
     */
    private void commonJoinMeeting(String meetingNo, final Context context, final YSXJoinMeetingParams params, final YSXJoinMeetingOptions options) {
        if (TextUtils.isEmpty(meetingId)) {
            Toast.makeText(context, context.getResources().getString(R.string.needmeetingid), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same quota gate as the start methods: a count below limitCount joins, and a higher
        // count or a failed query is reported to the listener instead.
        if (AppUtil.getInstance().getYSXUser().isTrial()) {
            OkHttpManage.getInstance().queryNotVipCount(new YSXMeetingCountCallBackListener() {
                @Override
                public void countCallBackSuccess(int count) {
                    if (count < limitCount) {
                        int rec = -1;
                        MeetingService meetingService = getMeetingService();
                        if (meetingService != null) {
                            rec = meetingService.joinMeetingWithParams(context, params, getJoinMeetingOptions(options));
                            ysxMessageListener.onCallBack(rec, "");
                        }
                    } else {
                        ysxMessageListener.onCallBack(YSXMeetingError.MEETING_ERROR_LIMIT, context.getResources().getString(R.string.limittwo));
                    }
                }

                @Override
                public void countCallBackFail(int code, String msg) {
                    ysxMessageListener.onCallBack(YSXMeetingError.MEETING_ERROR_CAN_NOT_GET_TIMES, context.getResources().getString(R.string.cannotgettimes));
                }
            });
        } else {
            MeetingService meetingService = getMeetingService();
            if (meetingService != null) {
                int rec = meetingService.joinMeetingWithParams(context, params, getJoinMeetingOptions(options));
                ysxMessageListener.onCallBack(rec, "");
            }
        }
    }

    /**
     * Returns null when the SDK is not initialized, which is different from
     * MEETING_STATUS_UNKNOWN. The latter means an SDK state that transferMeetingStatus does not
     * map.
     */
    @Override
    public YSXMeetingStatus getMeetingStatus() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return transferMeetingStatus(meetingService.getMeetingStatus());
        }
        return null;
    }

    /**
     * Like the other pass-through methods below, this does nothing when the SDK is not
     * initialized.
     */
    @Override
    public void leaveCurrentMeeting(boolean endIfPossible) {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            meetingService.leaveCurrentMeeting(endIfPossible);
        }
    }

    @Override
    public void pauseCurrentMeeting() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            meetingService.pauseCurrentMeeting();
        }
    }

    @Override
    public void resumeCurrentMeeting() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            meetingService.resumeCurrentMeeting();
        }
    }

    @Override
    public void returnToMeeting(Context context) {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            meetingService.returnToMeeting(context);
        }
    }

    /**
     * Returns an empty string when the SDK is not initialized, and whatever the SDK reports
     * otherwise.
     */
    @Override
    public String getCurrentMeetingID() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentRtcMeetingID();
        }
        return "";
    }

    /**
     * Returns 0 when the SDK is not initialized. The number comes from the SDK, not from the
     * meetingNo field.
     */
    @Override
    public long getCurrentMeetingNumber() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentRtcMeetingNumber();
        }
        return 0;
    }

    /**
     * Returns null, not an empty string, when the SDK is not initialized.
     */
    @Override
    public String getCurrentMeetingUrl() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentMeetingUrl();
        }
        return null;
    }

    /**
     * This and the boolean queries below return false when the SDK is not initialized, so false
     * can mean either "no" or "no SDK".
     */
    @Override
    public boolean isCurrentMeetingLocked() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.isCurrentMeetingLocked();
        }
        return false;
    }

    @Override
    public boolean isCurrentMeetingHost() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.isCurrentMeetingHost();
        }
        return false;
    }

    /**
     * The returned boolean only tells whether the request was accepted. Progress arrives later
     * through onDialOutStatusChanged.
     */
    @Override
    public boolean dialOutUser(String number, String userName, boolean isCallMe) {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.dialOutUser(number, userName, isCallMe);
        }
        return false;
    }

    @Override
    public boolean cancelDialOut(boolean isCallMe) {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.cancelDialOut(isCallMe);
        }
        return false;
    }

    @Override
    public boolean isDialOutInProgress() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.isDialOutInProgress();
        }
        return false;
    }

    @Override
    public boolean isDialoutSupported() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.isDialoutSupported();
        }
        return false;
    }

    @Override
    public boolean isInviteRoomSystemSupported() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.isInviteRoomSystemSupported();
        }
        return false;
    }

    @Override
    public boolean tryRetrieveMicrophone() {
        MeetingService meetingService = getMeetingService();
        if (meetingService != null) {
            return meetingService.tryRetrieveMicrophone();
        }
        return false;
    }

    /**
     * True until the five-minute warning has been sent for the current timer run. Each in-meeting
     * event resets it.
     */
    private boolean isFirstShow = true;
    /**
     * The three request maps are created on first use and then reused, so each call overwrites the
     * keys of the previous one.
     */
    private HashMap<String, Object> notifyMap;
    private HashMap<String, Object> creatInstanceMap;
    private HashMap<String, Object> postInviteMap;

    /**
     * The map is reused across calls, so each call overwrites the same keys. A meeting with no
     * number yet (an instant meeting that never got in progress) has no record to report to.
     * Otherwise meetingNo must be a decimal string in long range: Long.parseLong throws on letters.
     */
    private synchronized void notifyMeetingStatusChange(int status, String meetingId, String meetingNo) {
        if (TextUtils.isEmpty(meetingNo)) {
            return;
        }
        if (notifyMap == null) {
            notifyMap = new HashMap<>();
        }
        notifyMap.put("Status", status);
        notifyMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        notifyMap.put("MeetingId", meetingId);
        notifyMap.put("MeetingNo", Long.parseLong(meetingNo));
        // The server's answer is only logged. Neither a failure nor the response body reaches the
        // app listeners.
        OkHttpManage.getInstance().notifyMeetingStatusChange("https://api.conference.example/message/meetingStatusChange",
                notifyMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ex", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("response", response.body().string());
            }
        });
    }

    /**
     * meetingId and meetingNo are read from the fields, which the in-meeting handler set just
     * before this call from the SDK's long meeting number. That number is turned into a string and
     * parsed back to a long here. OpenHostVideo is always true.
     */
    private void createInstanceMeeting(String topic, String participants) {
        if (creatInstanceMap == null) {
            creatInstanceMap = new HashMap<>();
        }
        creatInstanceMap.put("MeetingId", meetingId);
        creatInstanceMap.put("Topic", topic);
        creatInstanceMap.put("Participants", participants);
        creatInstanceMap.put("MeetingNo", Long.parseLong(meetingNo));
        creatInstanceMap.put("OpenHostVideo", true);
        creatInstanceMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        OkHttpManage.getInstance().createInstanceMeeting("https://api.conference.example/meeting/createInstantMeeting", creatInstanceMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is not read, so it is closed to release the connection. Status 3 is
                // then reported with the field values as they stand when the response arrives,
                // whatever the HTTP status code.
                response.close();
                notifyMeetingStatusChange(3, meetingId, meetingNo);
            }
        });
    }

    /**
     * Uses the stored meeting fields and the user's API ticket. It shares postInviteMap with
     * postInviteAnswer, so both methods write the same keys into one map.
     */
    private void postInviteMeeting(int action) {
        if (postInviteMap == null) {
            postInviteMap = new HashMap<>();
        }
        postInviteMap.put("Ticket", AppUtil.getInstance().getYSXUser().getApiTicket());
        postInviteMap.put("MeetingId", meetingId);
        postInviteMap.put("MeetingNo", Long.parseLong(meetingNo));
        postInviteMap.put("Action", action);
        postInviteMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        OkHttpManage.getInstance().postInviteMeeting("https://api.conference.example/message/inviteAnswer", postInviteMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ex", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("response", response.body().string());
            }
        });
    }

    /**
     * Takes the meeting id and number from the caller rather than the stored fields, and leaves
     * the stored meeting state untouched. meetingNo must parse as a long; a null or non-numeric
     * value throws NumberFormatException before any request is made.
     */
    @Override
    public void postInviteAnswer(String meetingId, String meetingNo, int action) {
        if (postInviteMap == null) {
            postInviteMap = new HashMap<>();
        }
        postInviteMap.put("Ticket", AppUtil.getInstance().getYSXUser().getApiTicket());
        postInviteMap.put("MeetingId", meetingId);
        postInviteMap.put("MeetingNo", Long.parseLong(meetingNo));
        postInviteMap.put("Action", action);
        postInviteMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        OkHttpManage.getInstance().postInviteMeeting("https://api.conference.example/message/inviteAnswer", postInviteMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ex", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("response", response.body().string());
            }
        });
    }

    /**
     * Maps the eight SDK states one-to-one by identity. Any other value, including null, becomes
     * MEETING_STATUS_UNKNOWN, because no branch matches it.
     */
    private YSXMeetingStatus transferMeetingStatus(MeetingStatus meetingStatus) {
        if (MeetingStatus.MEETING_STATUS_IDLE == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_IDLE;
        }

        if (MeetingStatus.MEETING_STATUS_CONNECTING == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_CONNECTING;
        }

        if (MeetingStatus.MEETING_STATUS_WAITINGFORHOST == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_WAITINGFORHOST;
        }

        if (MeetingStatus.MEETING_STATUS_INMEETING == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_INMEETING;
        }

        if (MeetingStatus.MEETING_STATUS_DISCONNECTING == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_DISCONNECTING;
        }

        if (MeetingStatus.MEETING_STATUS_RECONNECTING == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_RECONNECTING;
        }

        if (MeetingStatus.MEETING_STATUS_FAILED == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_FAILED;
        }

        if (MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM == meetingStatus) {
            return YSXMeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
        }

        return YSXMeetingStatus.MEETING_STATUS_UNKNOWN;
    }

}
