/*
 * Stand-in for the MCalendarView library (sun.bob.mcalendarview, jcenter only), which no registry
 * serves: told when the calendar shows another month (month 1-12).
 */
package sun.bob.mcalendarview.listeners;

public interface OnMonthChangeListener {

    void onMonthChange(int year, int month);
}
