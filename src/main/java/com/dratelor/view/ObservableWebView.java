/*
 * Stores one OnScrollChangedCallback that callers set and read back; nothing here ever invokes it
 * or tracks scrolling.
 */
package com.dratelor.view;

public class ObservableWebView {
	
	private OnScrollChangedCallback mOnScrollChangedCallback;

	public OnScrollChangedCallback getOnScrollChangedCallback() {  
		
        return mOnScrollChangedCallback;  
    
    } 

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {  
    
        mOnScrollChangedCallback = onScrollChangedCallback;  

    }
    
    public static interface OnScrollChangedCallback {  

        public void onScroll(int l, int t);  

    }

}
