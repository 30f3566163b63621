package com.dalralin.camblockerantispyware.settings;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class TrafficSnapshot {
    long rxBytes;
    String tag;
    long txBytes;

    /**
     * Device-wide totals since boot, taken once at construction; later calls do not refresh them.
     */
    public TrafficSnapshot() {
        this.txBytes = 0;
        this.rxBytes = 0;
        this.tag = null;
        this.txBytes = TrafficStats.getTotalTxBytes();
        this.rxBytes = TrafficStats.getTotalRxBytes();
    }

    // Reads the per-uid counters from /proc/uid_stat when TrafficStats reports nothing
    private void loadUidStats(int i) {
        // If the directory cannot be listed, list is null and both counters keep their earlier
        // values.
        String[] list = new File("/proc/uid_stat/").list();
        if (list != null && Arrays.asList(list).contains(String.valueOf(i))) {
            File file = new File("/proc/uid_stat/" + String.valueOf(i));
            File file2 = new File(file, "tcp_rcv");
            File file3 = new File(file, "tcp_snd");
            // A counter file that is empty keeps "0", so the parse below always gets a value.
            String str = "0";
            String str2 = str;
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file2));
                BufferedReader bufferedReader2 = new BufferedReader(new FileReader(file3));
                str = bufferedReader.readLine();
                if (str == null) {
                    str = "0";
                }
                String readLine = bufferedReader2.readLine();
                str2 = readLine != null ? readLine : "0";
                bufferedReader.close();
                bufferedReader2.close();
            } catch (IOException unused) {
            }
            // tcp_snd feeds txBytes and tcp_rcv feeds rxBytes; the two files are not
            // interchangeable.
            this.txBytes = Long.valueOf(str2).longValue();
            this.rxBytes = Long.valueOf(str).longValue();
        }
    }

    public TrafficSnapshot(int i, String str) {
        this.txBytes = 0;
        this.rxBytes = 0;
        this.tag = null;
        this.txBytes = TrafficStats.getUidTxBytes(i);
        this.rxBytes = TrafficStats.getUidRxBytes(i);
        this.tag = str;
        // Falls back only when both TrafficStats values are exactly zero.
        if (this.txBytes == 0 && this.rxBytes == 0) {
            loadUidStats(i);
        }
    }

    public long getTxBytes() {
        return this.txBytes;
    }

    public long getRxBytes() {
        return this.rxBytes;
    }
}
