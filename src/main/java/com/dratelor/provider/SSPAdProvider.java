package com.dratelor.provider;

import android.support.v4.content.FileProvider;

/**
 * SSPAdProvider
 */

public class SSPAdProvider extends FileProvider {
}
