/*
 * Turns builder calls into queued notifications and shows them one at a time in a
 * NotificationView. A caller fills a NotificationBuilder, whose build() stores it as the static
 * pending builder and returns the singleton. register(application) must follow: it copies that
 * builder into a NotificationBean, queues it, hooks the activity lifecycle once and starts an
 * RxJava interval. The interval's ticks run showNext on the main thread, which replaces the
 * current view once its show time has passed and stops the interval when the queue is empty. The
 * lifecycle callbacks stop the interval on start, restart it on resume and tear the view down on
 * pause.
 */
package widget.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import xy.utils.device.BuildVersionCheck;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Singleton that queues notifications and, on a 100 ms tick on the main thread while an activity
 * is resumed, shows the next one once the current one's show time is over.
 */
public class NotificationCenter {
    private static final String TAG = "XYNotification";
    private static NotificationCenter instance = null;
    private static final int DEFAULT_SHOW_TIME = 3000;
    private static final int TICK_INTERVAL_MS = 100;
    private static final int RESUME_WINDOW_MS = 200;
    private static final int SHOW_DELAY_MS = 200;
    private static final String DEFAULT_ANIM_FOLDER = "anim/avatar";
    /**
     * Set by NotificationBuilder.build and read by register. A later build replaces it, so the
     * next register queues only the most recent builder.
     */
    private static NotificationBuilder pendingBuilder;
    /**
     * Two threads, named with an increasing counter, passed to the interval through subscribeOn;
     * ticks are delivered on the main thread through observeOn.
     */
    private final static Executor threadPool = Executors.newFixedThreadPool(2, new ThreadFactory() {
        private AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "XYNotification-pool-AsyncTask #" + threadNumber.getAndIncrement());
        }
    });

    /**
     * Live interval subscription, or null after clearQueue and stopTimer. register and startTimer
     * create a new one only when this is null or disposed.
     */
    private io.reactivex.disposables.Disposable timer;
    /**
     * Bean of the notification last shown; showNext reads its show time while notificationView is
     * set.
     */
    private NotificationBean currentBean;
    /**
     * View on screen, or null before the first show and after a pause.
     */
    private NotificationView notificationView;
    private boolean registered = false;
    /**
     * FIFO queue: beans are shown in the order register added them, apart from ones put back at
     * the tail by onActivityStarted.
     */
    private final ConcurrentLinkedQueue<NotificationBean> queue = new ConcurrentLinkedQueue<>();
    /**
     * Wall-clock time of the last show in milliseconds, 0 until the first one.
     */
    private long lastShowTime = 0;

    public static NotificationBuilder setPendingBuilder(NotificationBuilder pendingBuilder) {
        NotificationCenter.pendingBuilder = pendingBuilder;
        return NotificationCenter.pendingBuilder;
    }

    /**
     * Disposes the interval and empties the queue, but only when an interval exists; with none
     * running, the queue is left as it is.
     */
    private void clearQueue() {
        if (null != timer) {
            timer.dispose();
            timer = null;
            queue.clear();
        }
    }

    private void stopTimer() {
        if (null != timer) {
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Example: a bean with a 3000 ms show time is shown at t = 10000. Ticks up to 12999 return
     * early, and the first tick at or after 13000 hides the view with a 200 ms delay and shows the
     * next bean.
     */
    private void showNext() {

        // An empty queue ends the ticking, so this method does not hide the last view; the next
        // register starts a new interval.
        if (queue.isEmpty() || !BuildVersionCheck.isSupported()) {
            clearQueue();
            return;
        }

        // With no view, as after a pause, the next bean is shown at once without waiting.
        if (null != notificationView) {
            if (System.currentTimeMillis() - lastShowTime < currentBean.getShowTime()) {
                return;
            }
            notificationView.hide(SHOW_DELAY_MS);
        }

        // Each bean gets a new view, and every field of the bean is copied into it below.
        if (null == (currentBean = queue.poll())) {
            return;
        }

        notificationView = new NotificationView.Builder(XYUtilsCenter.getContext())
                .setContent(currentBean.getContent())
                .setActionText(currentBean.getActionText())
                .setSubtitle(currentBean.getSubtitle())
                .setTitle(currentBean.getTitle())
                .setIconId(currentBean.getIconId())
                .setIconUrl(currentBean.getIconUrl())
                .setShowTime(currentBean.getShowTime())
                .setDraggable(currentBean.isDraggable())
                .setClickListener(currentBean.getClickListener())
                .setPositiveListener(currentBean.getPositiveListener())
                .setNegativeListener(currentBean.getNegativeListener())
                .setDragListener(currentBean.getDragListener())
                .build();

        // Runs after build so the view exists; playAnimation finds the decoration view through the
        // singleton's notificationView, which is this new one.
        playAnimation(currentBean.getAnimFolder(), currentBean.getAssetName());

        // Stamped before show, so the timing check on later ticks counts from this moment.
        lastShowTime = System.currentTimeMillis();
        notificationView.show();
    }

    @SuppressWarnings("unused")
    private void onTimerTick(Long ts) throws Exception {
        showNext();
    }

    /**
     * Prints the error and drops queued beans. An RxJava subscription that ended with an error
     * reports itself disposed, so the next resume starts a new interval.
     */
    private void onTimerError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        queue.clear();
    }

    @SuppressWarnings("unused")
    private void onQueueTick(Long ts) throws Exception {
        showNext();
    }

    /**
     * Same handling for the interval started by register: the next register or resume creates a
     * fresh interval.
     */
    private void onQueueError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        queue.clear();
    }

    /**
     * Double-checked lazy creation; every builder and caller shares this one instance and its
     * queue.
     */
    public static NotificationCenter getInstance() {
        if (instance == null) {
            synchronized (NotificationCenter.class) {
                if (instance == null) {
                    instance = new NotificationCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Same interval as register's but without queuing a bean; used on resume so waiting beans
     * continue.
     */
    private void startTimer() {
        if (timer == null || timer.isDisposed()) {
            // Fires at once (initial delay 0) and then every 100 ms.
            timer = Observable.interval(0L, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(threadPool))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, this::onTimerError);
        }
    }

    /**
     * Plays only when both names are non-empty. With the builder defaults of empty strings, that
     * happens only after setAnimation or setAssetName. A repeat count of -1 loops the Lottie
     * animation without end.
     */
    private void playAnimation(String folderName, String assetName) {
        if (!assetName.isEmpty() && !folderName.isEmpty()) {
            LottieAnimationView animationView = (LottieAnimationView) instance.notificationView.findViewById(R.id.notification_icon_Decoration);
            animationView.setImageAssetsFolder(folderName);
            animationView.setAnimation(assetName);
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects notification settings with defaults and shows nothing by itself. The static getters
     * take a builder so that register can read the pending builder's private fields.
     */
    public static class NotificationBuilder {

        private static final String DEFAULT_TITLE = "示例应用客服:";
        private static final String DEFAULT_CONTENT = "示例应用客服:";
        private static final String DEFAULT_SUBTITLE = "";
        private static final String DEFAULT_ACTION_TEXT = "";
        private static final int DEFAULT_ICON_ID = R.drawable.widgets_message_icon;
        private static final String DEFAULT_ICON_URL = "";
        private static final boolean DEFAULT_DRAGGABLE = true;
        private static final int DEFAULT_SHOW_TIME = 3000;
        private static final String DEFAULT_ANIM_NAME = "";

        private boolean draggable = DEFAULT_DRAGGABLE;
        private ClickListener clickListener = null;
        private ClickListener negativeListener = null;
        private ClickListener positiveListener = null;
        private DragListener dragListener = null;

        private int iconId = DEFAULT_ICON_ID;
        private int showTime = DEFAULT_SHOW_TIME;
        private String iconUrl = DEFAULT_ICON_URL;
        private String title = DEFAULT_TITLE;
        private String content = DEFAULT_CONTENT;
        private String subtitle = DEFAULT_SUBTITLE;
        private String actionText = DEFAULT_ACTION_TEXT;
        /**
         * Empty animation names mean no animation is played.
         */
        private String animFolder = DEFAULT_ANIM_NAME;
        private String assetName = DEFAULT_ANIM_NAME;

        public static String getContent(NotificationBuilder builder) {
            return builder.content;
        }

        public static String getAssetName(NotificationBuilder builder) {
            return builder.assetName;
        }

        public static ClickListener getClickListener(NotificationBuilder builder) {
            return builder.clickListener;
        }

        public static ClickListener getPositiveListener(NotificationBuilder builder) {
            return builder.positiveListener;
        }

        public static ClickListener getNegativeListener(NotificationBuilder builder) {
            return builder.negativeListener;
        }

        public static DragListener getDragListener(NotificationBuilder builder) {
            return builder.dragListener;
        }

        public static int getIconId(NotificationBuilder builder) {
            return builder.iconId;
        }

        public static String getIconUrl(NotificationBuilder builder) {
            return builder.iconUrl;
        }

        public static String getTitle(NotificationBuilder builder) {
            return builder.title;
        }

        public static String getSubtitle(NotificationBuilder builder) {
            return builder.subtitle;
        }

        public static String getActionText(NotificationBuilder builder) {
            return builder.actionText;
        }

        public static boolean isDraggable(NotificationBuilder builder) {
            return builder.draggable;
        }

        public static int getShowTime(NotificationBuilder builder) {
            return builder.showTime;
        }

        public static String getAnimFolder(NotificationBuilder builder) {
            return builder.animFolder;
        }

        public NotificationBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public NotificationBuilder setShowTime(int showTime) {
            this.showTime = showTime;
            return this;
        }

        public NotificationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Does not queue anything: it only records this builder as pending and returns the center,
         * on which register must then be called.
         */
        public NotificationCenter build() {
            NotificationCenter.setPendingBuilder(this);
            return NotificationCenter.getInstance();
        }

        public NotificationBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public NotificationBuilder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Uses the fixed folder anim/avatar for the animation's images.
         */
        public NotificationBuilder setAssetName(String assetName) {
            return setAnimation(DEFAULT_ANIM_FOLDER, assetName);
        }

        public NotificationBuilder setAnimation(String folderName, String assetName) {
            this.animFolder = folderName;
            this.assetName = assetName;
            return this;
        }

        public NotificationBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public NotificationBuilder setDragListener(DragListener dragListener) {
            this.dragListener = dragListener;
            return this;
        }

        public NotificationBuilder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public NotificationBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public NotificationBuilder setNegativeListener(ClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public NotificationBuilder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public NotificationBuilder setPositiveListener(ClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }
    }

    /**
     * Receives callbacks for every activity of the application once registered; nothing in the
     * center unregisters them.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The timer stops until the resume; the waiting notifications stay queued, and one shown
            // under 200 ms before the new activity started goes back on the queue so it is not lost
            // in the switch.
            stopTimer();
            if ((System.currentTimeMillis() - lastShowTime) < RESUME_WINDOW_MS) {
                queue.add(currentBean);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resumes ticking. A view dismissed on pause is not restored, so the next tick shows
            // the next queued bean.
            startTimer();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Dismissed, paused and dropped; with notificationView null, the next tick skips the
            // show-time wait.
            if (null != notificationView) {
                notificationView.dismiss();
                notificationView.pause();
                notificationView = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void register(Application application) {
        // Nothing is queued without a pending builder or with empty content. The default content
        // is non-empty, so only an explicit empty or null setContent reaches this return.
        if (null == pendingBuilder || TextUtils.isEmpty(NotificationBuilder.getContent(pendingBuilder))) {
            return;
        }

        // On an unsupported build, queued beans are dropped (when an interval is running) and
        // nothing is added.
        if (!BuildVersionCheck.isSupported()) {
            clearQueue();
            return;
        }

        // Callbacks are registered once per center; a null application still gets the bean queued
        // but hooks no lifecycle.
        if (!registered & application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            registered = true;
        }

        NotificationBean bean = new NotificationBean(
                NotificationBuilder.getIconId(pendingBuilder),
                NotificationBuilder.getIconUrl(pendingBuilder),
                NotificationBuilder.getTitle(pendingBuilder),
                NotificationBuilder.getContent(pendingBuilder),
                NotificationBuilder.getSubtitle(pendingBuilder),
                NotificationBuilder.getActionText(pendingBuilder),
                NotificationBuilder.isDraggable(pendingBuilder),
                NotificationBuilder.getShowTime(pendingBuilder),
                NotificationBuilder.getAnimFolder(pendingBuilder),
                NotificationBuilder.getAssetName(pendingBuilder),
                NotificationBuilder.getClickListener(pendingBuilder),
                NotificationBuilder.getPositiveListener(pendingBuilder),
                NotificationBuilder.getNegativeListener(pendingBuilder),
                NotificationBuilder.getDragListener(pendingBuilder));

        // The pending builder stays set, so a second register without a new build queues another
        // bean with the same values.
        queue.add(bean);

        // Starts an interval only when none is running; otherwise the new bean waits for the
        // running ticks.
        if ((timer == null) || timer.isDisposed()) {
            timer = Observable.interval(0L, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(threadPool))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onQueueTick, this::onQueueError);
        }
    }

}
