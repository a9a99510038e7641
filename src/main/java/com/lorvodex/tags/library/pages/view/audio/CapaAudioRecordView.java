/*
 * Provides a press-and-hold voice recording control: a bottom-centred button over a full-screen
 * black overlay that holds a RecordView showing the recording. Recording runs through the shared
 * AudioRecorder instance, whose callbacks post messages to a Handler so that state changes happen
 * on that handler's thread. The view moves between NORMAL and RECORDING: startRecording starts the
 * recorder, onPrepared posts MSG_PREPARED, and the handler enters RECORDING only while a finger is
 * still on the button. Lifting the finger calls finishRecording, which cancels or stops the
 * recorder, and onRecordEnd passes the file path and duration to the RecordListener. enable and
 * disable gate touches and the one-time guide bubble.
 */
package com.lorvodex.tags.library.pages.view.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.tags.library.R;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.audio.record.AudioRecorder;
import app.common.audio.record.RecordCallback;
import app.common.audio.record.RecordView;
import app.log2.AppLog;
import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import app.common.tags.ui.guide.TagGuideSettings;
import app.tags.audio.TagsAudioRecordView;
import xy.utils.device.DisplayUtils;
import app.common.utils.device.ViewUtils;
import ui.toast.ToastUtils;

public class CapaAudioRecordView extends FrameLayout implements RecordCallback, View.OnTouchListener {

    public enum RecordState {
        NORMAL, RECORDING, DISABLE
    }

    public interface RecordListener {
        void onRecordStart();

        void onRecordFinished(int duration, String path);
    }

    private static final int MSG_PREPARED = 0x110;
    private static final int MSG_START = 0x111;
    private static final int MSG_ENABLE_TOUCH = 0x112;
    private static final int MSG_CANCELED = 0x113;
    /**
     * Cap in milliseconds, applied to both the RecordView and the recorder so that the display and
     * the recording stop at the same limit.
     */
    private static final int MAX_RECORD_DURATION = 15000;

    private final String TAG = "AudioTag";

    private Context context;
    private RelativeLayout recordContainer;
    private RecordView recordView;

    private TagsAudioRecordView buttonView;
    private PopupWindow guidePopup;

    private boolean permission = false;
    private boolean disabled = false;
    /**
     * Cleared on each accepted press and set again one second later by MSG_ENABLE_TOUCH, so
     * onRecordStart fires at most once per second; disable also clears it.
     */
    private AtomicBoolean canRecord = new AtomicBoolean(true);
    private AudioRecorder recorder;
    private RecordState state = RecordState.NORMAL;
    private RecordListener recordListener;
    /**
     * Built without an explicit Looper, so it posts to the looper of the thread that constructs
     * the view; the SoftReference lets the view be collected while messages are still queued.
     */
    private Handler handler = new RecordHandler(new SoftReference<>(this));
    /**
     * Volatile because recorder callbacks may read or write it off the handler thread;
     * finishRecording reads it to decide whether anything is in progress.
     */
    private volatile boolean recording = false;
    /**
     * Set from onRecordEnd; when true, the next finishRecording clears it and does nothing, so a
     * finger lifted after the recorder has already ended does not stop it again.
     */
    private boolean isEnd = false;
    private boolean touching = false;

    public CapaAudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CapaAudioRecordView(Context context) {
        super(context);
        init(context, null);
    }

    public CapaAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CapaAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs) {
        // Children and the recorder are built only when both context and attrs are non-null; the
        // single-argument constructor passes null attrs, so in that case every child field stays
        // null.
        if (context == null || attrs == null) return;
        this.context = context;

        recordContainer = new RelativeLayout(context);
        recordContainer.setBackgroundColor(
                SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorBlack));
        recordContainer.setVisibility(GONE);

        recordView = new RecordView(context, attrs);
        recordView.setMaxRecordDuration(MAX_RECORD_DURATION);
        RelativeLayout.LayoutParams recordViewLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the rule centres the RecordView inside the overlay.
        recordViewLP.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        recordContainer.addView(recordView, recordViewLP);
        // The overlay is sized to the full screen rather than to this view, so the black backdrop
        // covers the display while recording.
        LayoutParams recordContainerLP = new LayoutParams(
                DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
        addView(recordContainer, recordContainerLP);

        buttonView = new TagsAudioRecordView(context, attrs);
        buttonView.setBackground(SkinResourceUtils.getSkinDrawable(R.drawable.tags_tag_audio_btn_box));
        buttonView.setOnTouchListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonView.setTranslationZ(DisplayUtils.dpToPx(4f));
        }
        LayoutParams buttonParams = new LayoutParams(
                getResources().getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_240),
                getResources().getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_42));
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        buttonParams.setMargins(0, 0, 0,
                getResources().getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_15));
        addView(buttonView, buttonParams);

        setupRecorder();
    }

    private void setupRecorder() {
        // The recorder is a single shared instance, so only the most recent view to register
        // receives its callbacks; onAttachedToWindow registers again for that reason.
        recorder = AudioRecorder.INSTANCE;
        recorder.setMaxDuration(MAX_RECORD_DURATION);
        recorder.setCallback(this);
    }

    private void setState(RecordState state) {
        // Re-entering the current state is ignored, so repeated messages never reapply the UI or
        // reset isEnd.
        if (state == this.state) return;
        log("status : " + state);
        this.state = state;
        switch (this.state) {
            // DISABLE changes no UI; disable() handles the look of the button separately.
            case DISABLE:
                break;
            case NORMAL:
                recordContainer.setVisibility(GONE);
                buttonView.setText(getContext().getResources().getString(R.string.tag_text_tag_audio_un_pressed));
                buttonView.setImageIconVisible(VISIBLE);
                synchronized (this) {
                    recording = false;
                }
                break;
            case RECORDING:
                // isEnd is cleared for each new recording so that a stale end flag from an earlier
                // take cannot swallow this take's finishRecording.
                recording = true;
                isEnd = false;
                recordContainer.setVisibility(VISIBLE);
                buttonView.setText(getContext().getResources().getString(R.string.tag_text_tag_audio_pressed));
                buttonView.setImageIconVisible(GONE);
                break;
        }
    }

    private void log(String msg) {
        AppLog.debugApp(TAG, "---- " + msg + " ----");
    }

    @Override
    public void onCanceled() {
        log("onCanceled");
        handler.sendEmptyMessage(MSG_CANCELED);
    }

    /**
     * Only posts a message; whether to keep recording is decided on the handler thread, where
     * touching is checked.
     */
    @Override
    public void onPrepared() {
        log("onPrepared");
        handler.sendEmptyMessage(MSG_PREPARED);
        recordView.reset();
    }

    @Override
    public void onRecordEnd(String path, boolean isEnd) {
        log("onRecordEnd isEnd : " + isEnd);
        this.isEnd = isEnd;
        // Returning to NORMAL clears recording, so a later finishRecording returns false.
        setState(RecordState.NORMAL);
        // The reported length comes from the RecordView's timer rather than from the recorder; a
        // zero duration or an empty path means nothing is passed to the listener.
        int duration = recordView.getRecordDuration();
        if (recordListener != null && !TextUtils.isEmpty(path) && duration != 0) {
            recordListener.onRecordFinished(duration, path);
            log("录音文件地址：" + path + "; 录制时长：" + recordView.getRecordDuration());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recorder != null) recorder.setCallback(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending prepared, cancel and enable-touch message so none of them runs
        // against a detached view.
        handler.removeCallbacksAndMessages(null);
        recorder.setCallback(null);
    }

    @Override
    public void onError(String msg) {
        log("onError : " + msg);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Only the first press in each one-second window notifies the listener, which is
                // expected to start recording; presses during that window just mark the finger as
                // down.
                if (canRecord.compareAndSet(true, false)) {
                    if (recordListener != null) recordListener.onRecordStart();
                    // Re-enable touch after a short debounce
                    handler.sendEmptyMessageDelayed(MSG_ENABLE_TOUCH, 1000);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without permission any finger movement counts as lifting, so a MSG_PREPARED
                // arriving afterwards cancels the recorder instead of entering RECORDING.
                touching = permission;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // When only one recording is allowed, the release shows a notice and falls back to
                // this layout's own touch handling instead of consuming the event.
                if (disabled) {
                    ToastUtils.showDarkCenterRes(R.string.tag_text_tag_audio_record_only_one);
                    return super.onTouchEvent(event);
                }
                boolean isFinished = finishRecording();
                // If nothing was recording, the release is handed to the FrameLayout's default
                // handling instead of being consumed.
                if (!isFinished) return super.onTouchEvent(event);
                break;
        }
        return true;
    }

    /**
     * Leaves the button visible but dimmed and blocks new presses through canRecord, and closes
     * any guide bubble that is showing.
     */
    public void disable() {
        buttonView.setAlpha(0.5f);
        buttonView.setImageIconVisible(VISIBLE);
        buttonView.setClickable(false);
        canRecord.set(false);
        disabled = true;
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    public void setAudioRecordListener(RecordListener l) {
        recordListener = l;
    }

    public void setPermission(boolean permission) {
        log("setPermission : " + permission);
        this.permission = permission;
    }

    public void enable() {
        buttonView.setAlpha(1f);
        buttonView.setImageIconVisible(VISIBLE);
        buttonView.setClickable(true);
        canRecord.set(true);

        // The guide is scheduled for the first time the current thread's message queue goes idle,
        // so it is measured and shown after pending layout work; returning false removes the idle
        // handler after that single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                showGuide(3000);
                return false;
            }
        });
    }

    /**
     * The bubble shows at most once: it needs recording to be allowed and TagGuideSettings to
     * return true, and that setting is cleared before anything is displayed. delay is how long the
     * bubble stays on screen in milliseconds.
     */
    public void showGuide(int delay) {
        if (!canRecord.get()) return;
        if (!TagGuideSettings.isAudioTagGuideBubbleShown()) return;
        TagGuideSettings.setAudioTagGuideBubbleShown(false);
        if (guidePopup != null && guidePopup.isShowing()) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.tags_layout_tag_guide_pop_video_view, null);
        contentView.findViewById(R.id.arrowView).setBackground(SkinResourceUtils.getSkinDrawable(R.drawable.tags_shape_tip_down_triangle));
        contentView.findViewById(R.id.spaceBottomView).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_tipview).setBackground(SkinResourceUtils.getSkinDrawable(R.drawable.tags_layout_pages_video_time_pop_bg));
        TextView tv_tipview_top = (TextView) contentView.findViewById(R.id.tv_tipview_top);
        tv_tipview_top.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
        tv_tipview_top.setText(getResources().getString(R.string.tag_pages_audio_guide_text));

        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                getResources().getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_160),
                getResources().getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_40)));

        // The PopupWindow is created only on the first call, and later calls reuse that instance.
        if (guidePopup == null) {
            guidePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            guidePopup.setOutsideTouchable(true);
        }
        // Center horizontally on screen, just above the record button
        int offsetX = (DisplayUtils.getScreenWidth() - ViewUtils.getViewWidth(contentView)) / 2;
        // The negative content height places the bubble's bottom edge at the button's top edge in
        // window coordinates.
        int offsetY = -ViewUtils.getViewHeight(contentView);
        int[] location = new int[2];
        buttonView.getLocationInWindow(location);

        // The context must be an Activity, since its window's decor view anchors the popup.
        guidePopup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY,
                offsetX, location[1] + offsetY);
        // After delay ms the bubble is dismissed, unless the Activity has already been destroyed,
        // and the current skin is then applied to the popup.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((Activity) getViewContext(CapaAudioRecordView.this)).isDestroyed()) {
                    return;
                }
                if (getGuidePopup(CapaAudioRecordView.this) != null && getGuidePopup(CapaAudioRecordView.this).isShowing()) {
                    getGuidePopup(CapaAudioRecordView.this).dismiss();
                }

                if (SkinContext.getInstance() != null && getGuidePopup(CapaAudioRecordView.this) != null) {
                    SkinContext.getInstance().applySkin(getGuidePopup(CapaAudioRecordView.this));
                }
            }
        }, delay);
    }

    public void startRecording() {
        log("startAudioRecord mIsOnTouchScreen: " + touching);
        recorder.start();
    }

    /**
     * Returns true only when it cancels or stops a recording in progress. Takes under one second
     * are discarded: 800 ms shows a notice and cancels, while 1200 ms stops and keeps the file.
     */
    public boolean finishRecording() {
        if (!recording) return false;
        if (isEnd) {
            isEnd = false;
            return false;
        }
        int ms = recordView.getRecordDuration();
        if (ms < 1000) {
            ToastUtils.showDarkCenterRes(R.string.tag_text_tag_audio_record_less_than_1s);
            recorder.cancel();
        } else {
            recorder.stop(false);
        }
        return true;
    }

    /**
     * Static and holding only a SoftReference, so queued messages do not keep the view alive; once
     * the reference is cleared, messages are ignored.
     */
    public static class RecordHandler extends Handler {

        private SoftReference<CapaAudioRecordView> viewRef;

        public RecordHandler(SoftReference<CapaAudioRecordView> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CapaAudioRecordView view = viewRef.get();
            if (view == null) return;
            switch (msg.what) {
                case MSG_PREPARED:
                    // Only enter recording if the finger is still on the button
                    if (view.touching) {
                        logMessage(view, "MSG_AUDIO_RECORD_PREPARED");
                        applyState(view, RecordState.RECORDING);
                    } else {
                        getRecorder(view).cancel();
                    }
                    break;
                case MSG_ENABLE_TOUCH:
                    // Only switches false to true, so it has no effect when the flag is already
                    // set.
                    getCanRecord(view).compareAndSet(false, true);
                    break;
                case MSG_CANCELED:
                    logMessage(view, "MSG_AUDIO_RECORD_CANCELED");
                    applyState(view, RecordState.NORMAL);
                    break;
            }
        }
    }

    /**
     * These static accessors let the handler and the delayed runnable reach the view's private
     * fields and methods through an explicit view instance.
     */
    private static PopupWindow getGuidePopup(CapaAudioRecordView obj) {
        return obj.guidePopup;
    }

    private static AtomicBoolean getCanRecord(CapaAudioRecordView obj) {
        return obj.canRecord;
    }

    private static void logMessage(CapaAudioRecordView obj, String msg) {
        obj.log(msg);
    }

    private static void applyState(CapaAudioRecordView obj, RecordState state) {
        obj.setState(state);
    }

    private static AudioRecorder getRecorder(CapaAudioRecordView obj) {
        return obj.recorder;
    }

    private static Context getViewContext(CapaAudioRecordView obj) {
        return obj.context;
    }
}
