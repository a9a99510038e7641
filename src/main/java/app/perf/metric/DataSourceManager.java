/*
 * Holds one process-wide set of performance readings: a CPU percentage refreshed about once a
 * second on its own background looper, plus memory and FPS values that other code stores through
 * setters. startSampling posts the first sample message. Each handled message calls updateCpuUsage
 * and posts the next one, until stopSampling removes the pending message. On API 26 and above the
 * CPU figure is parsed from this process's row in the output of top; below that it comes from tick
 * deltas in /proc/stat and this process's stat file.
 */
package app.perf.metric;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * 数据源管理器
 */
public class DataSourceManager {
    /**
     * Created eagerly; its handler is bound to a dedicated background sampling looper.
     */
    private static DataSourceManager instance = new DataSourceManager();
    /**
     * Only messages with this what code trigger a sample and reschedule themselves.
     */
    private static final int SAMPLE_MESSAGE = 90001;
    /**
     * Stored and returned unchanged; DeviceMemoryMetric divides it by 1024 twice, so it is read as
     * bytes.
     */
    private float memory;
    /**
     * Volatile because the sampling thread writes it while getCpuUsage callers read it from other
     * threads.
     */
    private volatile float cpuUsage;
    private float fps;

    /**
     * Static bridge that the sample handler uses to run one CPU update on the given instance.
     */
    public static void refresh(DataSourceManager dataSourceManager) {
        dataSourceManager.updateCpuUsage();
    }

    public static Handler getHandler(DataSourceManager dataSourceManager) {
        return dataSourceManager.sampleHandler;
    }

    /*** 快速获取当前进程的近似CPU使用率**/
    private void updateCpuUsage() {
        // Build.VERSION_CODES.O is API 26; the choice is made again on every sample.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cpuUsage = readCpuUsageFromTop();
        } else {
            cpuUsage = readCpuUsageFromProc();
        }
    }

    /**
     * Both files stay open between samples and are rewound with seek rather than reopened.
     */
    private RandomAccessFile cpuStatFile;
    private RandomAccessFile procStatFile;
    /**
     * Tick totals from the previous sample; while both are null there is no baseline yet.
     */
    private Long lastCpuTotal;
    private Long lastProcTotal;

    private float readCpuUsageFromProc() {
        float cpuRatio = 0f;
        try {
            // If either file is missing, both are opened again; an open that failed on an earlier
            // call is retried here.
            if (cpuStatFile == null || procStatFile == null) {
                cpuStatFile = new RandomAccessFile("/proc/stat", "r");
                procStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                cpuStatFile.seek(0L);
                procStatFile.seek(0L);
            }
            String cpuStatLine = cpuStatFile.readLine();
            String procStatLine = procStatFile.readLine();
            // The first line of /proc/stat starts with "cpu" and two spaces, so split(" ") leaves
            // an empty token at index 1, and the seven summed counters sit at indices 2 to 8.
            String[] cpuStats = cpuStatLine.split(" ");
            String[] procStats = procStatLine.split(" ");
            long cpuTotal = Long.parseLong(cpuStats[2])
                    + Long.parseLong(cpuStats[3]) + Long.parseLong(cpuStats[4])
                    + Long.parseLong(cpuStats[5]) + Long.parseLong(cpuStats[6])
                    + Long.parseLong(cpuStats[7]) + Long.parseLong(cpuStats[8]);
            // Indices 13 and 14 of the per-process stat line are the process's user and system CPU
            // ticks.
            long procTotal = Long.parseLong(procStats[13])
                    + Long.parseLong(procStats[14]);

            // The first successful read only records a baseline and reports 0.
            if (lastCpuTotal == null && lastProcTotal == null) {
                lastCpuTotal = cpuTotal;
                lastProcTotal = procTotal;
                return 0.0f;
            }
            // This is the share of all CPU ticks since the last sample that this process used;
            // e.g. 30 process ticks over 600 total ticks gives 5.
            cpuRatio = (float) (procTotal - lastProcTotal) / (float) (cpuTotal - lastCpuTotal) * 100;
            lastCpuTotal = cpuTotal;
            lastProcTotal = procTotal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuRatio;
    }

    /**
     * Samples run on a background sampling thread, including the top process; each message
     * schedules the next one 1000 ms later.
     */
    private Handler sampleHandler = new Handler(createSampleLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SAMPLE_MESSAGE) {
                refresh(DataSourceManager.this);
                getHandler(DataSourceManager.this).sendEmptyMessageDelayed(SAMPLE_MESSAGE, 1000L);
            }
        }
    };

    /**
     * getLooper blocks until the newly started "cpu-sample" thread has prepared its looper, so the
     * handler can be built straight away.
     */
    private static Looper createSampleLooper() {
        HandlerThread thread = new HandlerThread("cpu-sample");
        thread.start();
        return thread.getLooper();
    }

    private float readCpuUsageFromTop() {
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // The index stays -1 until a header line has been seen, so rows that come before any
            // header are ignored.
            int cpuIndex = -1;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Any line that contains "CPU" is treated as a header and replaces the column
                // index.
                int tempIndex = findCpuColumn(line);
                if (tempIndex != -1) {
                    cpuIndex = tempIndex;
                    continue;
                }
                // Only a row that begins with this process's pid is read, and only after a header
                // has been seen.
                if (line.startsWith(String.valueOf(android.os.Process.myPid())) && cpuIndex != -1) {
                    String[] tempArray = line.split("\\s+");
                    if (tempArray.length <= cpuIndex) {
                        continue;
                    }
                    String cpu = tempArray[cpuIndex];
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                    }
                    float cpuUsage = Float.parseFloat(cpu);
                    // Dividing by the core count spreads the value over all cores; e.g. 150 on 4
                    // cores gives 37.5.
                    return cpuUsage / Runtime.getRuntime().availableProcessors();
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here; top is destroyed in every case, and 0 is returned
            // when no matching row was found.
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return 0.0f;
    }

    // 返回表头中包含CPU的列下标，不是表头时返回-1
    private int findCpuColumn(String line) {
        int cpuIndex = -1;
        if (line.contains("CPU")) {
            // For example, "PID USER PR NI VIRT RES SHR S %CPU %MEM" gives index 8.
            String[] titles = line.split("\\s+");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].contains("CPU")) {
                    cpuIndex = i;
                    break;
                }
            }
        }
        return cpuIndex;
    }

    public static DataSourceManager getInstance() {
        return instance;
    }

    public float getMemory() {
        return memory;
    }

    public float getCpuUsage() {
        return cpuUsage;
    }

    public float getFps() {
        return fps;
    }

    public void setMemory(float memory) {
        this.memory = memory;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    /**
     * Each call starts another self-rescheduling chain, so calling it twice without stopSampling
     * samples twice per second.
     */
    public void startSampling() {
        sampleHandler.sendEmptyMessage(SAMPLE_MESSAGE);
    }

    public void stopSampling() {
        // This removes only the queued message; the cpu-sample thread and its looper keep running.
        sampleHandler.removeMessages(SAMPLE_MESSAGE);
    }
}
