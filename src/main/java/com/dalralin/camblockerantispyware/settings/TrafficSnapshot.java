/*
 * Captures sent and received byte counts once, at construction, either for the whole device or for
 * one uid. The per-uid form reads TrafficStats first. Only when both of its counters are zero does
 * it read the tcp_snd and tcp_rcv files under /proc/uid_stat. The getters only return the captured
 * values.
 */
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
     * Device-wide totals since boot. TrafficStats reports UNSUPPORTED (-1) where the device cannot
     * supply them.
     */
    public TrafficSnapshot() {
        this.txBytes = TrafficStats.getTotalTxBytes();
        this.rxBytes = TrafficStats.getTotalRxBytes();
    }

    // Reads the per-uid counters from /proc/uid_stat when TrafficStats reports nothing
    private void loadUidStats(int uid) {
        // list() returns null when the directory is missing or unreadable. In that case the
        // fallback is skipped and both counters stay at the zeros reported by TrafficStats.
        String[] list = new File("/proc/uid_stat/").list();
        if (list != null && Arrays.asList(list).contains(String.valueOf(uid))) {
            File uidDir = new File("/proc/uid_stat/" + uid);
            File receivedFile = new File(uidDir, "tcp_rcv");
            File sentFile = new File(uidDir, "tcp_snd");
            // Both start at "0". If opening or reading fails, any counter not yet read remains 0.
            // For example, a failure while reading tcp_snd keeps the received value but sets sent
            // to 0.
            String received = "0";
            String sent = received;
            try {
                BufferedReader receivedReader = new BufferedReader(new FileReader(receivedFile));
                BufferedReader sentReader = new BufferedReader(new FileReader(sentFile));
                received = receivedReader.readLine();
                if (received == null) {
                    received = "0";
                }
                String sentLine = sentReader.readLine();
                sent = sentLine != null ? sentLine : "0";
                receivedReader.close();
                sentReader.close();
            } catch (IOException ignored) {
            }
            // parseLong is outside the try block, so file content that is not a plain integer
            // throws NumberFormatException out of the constructor.
            this.txBytes = Long.parseLong(sent);
            this.rxBytes = Long.parseLong(received);
        }
    }

    /**
     * The tag is only stored here. The fallback runs only when both counters are exactly zero: tx
     * 0 with rx 512 keeps the TrafficStats values, and -1 (UNSUPPORTED) does not trigger it.
     */
    public TrafficSnapshot(int uid, String tag) {
        this.txBytes = TrafficStats.getUidTxBytes(uid);
        this.rxBytes = TrafficStats.getUidRxBytes(uid);
        this.tag = tag;
        if (this.txBytes == 0 && this.rxBytes == 0) {
            loadUidStats(uid);
        }
    }

    public long getTxBytes() {
        return this.txBytes;
    }

    public long getRxBytes() {
        return this.rxBytes;
    }
}
