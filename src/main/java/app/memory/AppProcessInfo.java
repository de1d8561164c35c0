/*
 * Takes a one-time snapshot of this process's memory state and name when constructed. The
 * constructor first asks the ActivityManager to fill the MemoryInfo held in memoryInfo. It then
 * scans the running app processes for the entry whose pid equals this process's pid and keeps that
 * entry's name. If the list is null or no entry matches, it uses the package name instead.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import perflog.PerfLogger;

import java.util.List;

public class AppProcessInfo {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    public final ActivityManager activityManager;
    public final Context context;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final Runtime runtime;

    public AppProcessInfo(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.memoryInfo = memoryInfo;
        // getMemoryInfo writes into the passed object, so memoryInfo reflects system memory only
        // as of construction.
        activityManager.getMemoryInfo(memoryInfo);
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = this.activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    this.processName = runningAppProcessInfo.processName;
                    return;
                }
            }
        }
        // Reached only when the loop did not return, so the final processName is assigned exactly
        // once on every path.
        this.processName = this.context.getPackageName();
    }
}
