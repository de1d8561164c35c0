// Stand-in for the Adjust SDK's LogLevel (not served here), with the one level the app sets
// (spelt as in the SDK).
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
