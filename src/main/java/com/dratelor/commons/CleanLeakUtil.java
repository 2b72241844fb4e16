package com.dratelor.commons;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 内存泄漏处理
 */
public class CleanLeakUtil {

    /**
     * InputMethodManager keeps the last focused view in these fields, and with it the Activity
     * that owned the view.
     */
    private static final String[] IMM_VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    /**
     * 页面销毁时调用：InputMethodManager仍引用该页面的View时清除引用，使页面可被回收
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        // Looked up through the application context, so the lookup does not depend on the page
        // being destroyed.
        InputMethodManager imm = (InputMethodManager) destContext.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is tried on its own; a field missing on this Android version skips only that
        // one.
        for (String fieldName : IMM_VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    View view = (View) value;
                    // Only references into the page being destroyed are cleared.
                    if (view.getContext() == destContext) {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable t) {
                // The field is missing or not accessible on this Android version.
            }
        }
    }
}
