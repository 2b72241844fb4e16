/*
 * Adds a start hook and a raw result processing hook to ResponseListener.
 */
package com.dratelor.alarm;

public interface ResponseExtendListener extends ResponseListener {
	String processOriginData(String result, boolean param);
	
	void onStart();
}
