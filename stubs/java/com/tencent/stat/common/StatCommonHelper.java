/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: its
 * device helper. getCpuType names the CPU architecture of the device's primary ABI
 * ("armv7", "armv8", "x86" ...).
 */
package com.tencent.stat.common;

import android.os.Build;

public class StatCommonHelper {

    public static String getCpuType() {
        String abi = null;
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            abi = Build.SUPPORTED_ABIS[0];
        }
        if (abi == null || abi.length() == 0) {
            abi = System.getProperty("os.arch", "");
        }
        if (abi.startsWith("arm64") || abi.startsWith("aarch64")) {
            return "armv8";
        }
        if (abi.startsWith("armeabi-v7a") || abi.startsWith("armv7")) {
            return "armv7";
        }
        if (abi.startsWith("armeabi") || abi.startsWith("arm")) {
            return "armv5";
        }
        if (abi.equals("x86_64") || abi.equals("amd64")) {
            return "x86_64";
        }
        if (abi.startsWith("x86") || abi.matches("i[3-6]86")) {
            return "x86";
        }
        return abi;
    }
}
