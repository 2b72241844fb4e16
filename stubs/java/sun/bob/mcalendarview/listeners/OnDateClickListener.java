/*
 * Stand-in for the MCalendarView library (sun.bob.mcalendarview, jcenter only), which no registry
 * serves: told which cell of the calendar was clicked (a day, or the row of week names).
 */
package sun.bob.mcalendarview.listeners;

import android.view.View;

import sun.bob.mcalendarview.vo.DateData;

public interface OnDateClickListener {

    void onDateClick(View view, DateData date);
}
