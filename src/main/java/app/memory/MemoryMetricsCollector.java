/*
 * Samples Java heap usage into MemoryReading messages on a single-thread scheduled executor.
 * buildSample stamps each reading with the timer's start time plus its elapsed time, and records
 * runtime total minus free memory. startCollecting stores the interval and schedules a fixed-rate
 * DispatchRunnable built from this collector and the timer.
 */
package app.memory;

import androidx.annotation.Nullable;

import com.google.protobuf.n_2;

import dispatch.DispatchRunnable;

import perflog.PerfLogger;

import perfutil.NumberUtil;
import perfutil.PerfTimer;
import perfutil.SizeUnit;

import perfproto.MemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MemoryMetricsCollector {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    /**
     * Holds -1 until startCollecting has run at least once.
     */
    public long intervalMillis = -1;

    @Nullable
    public ScheduledFuture collectorTask = null;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final ConcurrentLinkedQueue<MemoryReading> samples = new ConcurrentLinkedQueue<>();
    public final Runtime runtime = Runtime.getRuntime();

    @Nullable
    public final MemoryReading buildSample(PerfTimer timer) {
        if (timer == null) {
            return null;
        }
        // For example, startTime 1000 and elapsed 250 give timestamp 1250.
        long timestamp = timer.startTime + timer.elapsed();
        n_2.a_2 builder = MemoryReading.newBuilder();
        builder.s();
        MemoryReading.setTimestamp((MemoryReading) builder.d, timestamp);
        // Used heap is total minus free; for example, 64 MB total and 16 MB free leave 48 MB,
        // which is converted by SizeUnit.BYTES and then narrowed to int by NumberUtil.
        int usedMemory = NumberUtil.toInt(SizeUnit.BYTES.convert(this.runtime.totalMemory() - this.runtime.freeMemory()));
        builder.s();
        MemoryReading.setUsedMemory((MemoryReading) builder.d, usedMemory);
        return (MemoryReading) builder.q();
    }

    /**
     * Synchronized, so concurrent calls cannot interleave the interval and task updates.
     */
    public final synchronized void startCollecting(long interval, PerfTimer timer) {
        this.intervalMillis = interval;
        try {
            // Zero initial delay runs the first task at once, then once every interval
            // milliseconds.
            this.collectorTask = this.executor.scheduleAtFixedRate(new DispatchRunnable(this, timer, 7), 0L, interval, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e2) {
            // On rejection collectorTask keeps its previous value, but intervalMillis has already
            // been overwritten.
            LOGGER.warn("Unable to start collecting Memory Metrics: " + e2.getMessage());
        }
    }
}
