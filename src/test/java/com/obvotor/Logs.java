package com.obvotor;

import org.robolectric.shadows.ShadowLog;

public class Logs {
    /** How many messages logged under the tag start with the text. */
    public static int count(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }
}
