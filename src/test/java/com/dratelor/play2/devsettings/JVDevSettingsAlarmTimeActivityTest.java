package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: the guard schedule, from all day to a time on Monday. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmTimeActivityTest {

    @Test
    public void mondayEveningIsKeptByTheCamera() {
        Activity alarm = OctDevSettings.open("Garden", "Alarm");
        Activity schedule = OctDevSettings.tap(alarm, "Guard time");
        // devset_zone_top turns all-day guarding off, which is what lets a day take a time slot.
        Screens.tap(schedule, R.id.devset_zone_top);
        ListView days = schedule.findViewById(R.id.devsettings_alarm_listview);
        // Row 0 is Monday, as the "Mon" entry checked below shows; its add button opens the time
        // wheels.
        days.getAdapter().getView(0, null, days).findViewById(R.id.alarm_time_add_img).performClick();
        Screens.settle();
        ((WheelView) schedule.findViewById(R.id.hourwheel)).setCurrentItem(18);
        Screens.tap(schedule, R.id.tv_next);
        ((WheelView) schedule.findViewById(R.id.hourwheel)).setCurrentItem(22);
        ((WheelView) schedule.findViewById(R.id.minutewheel)).setCurrentItem(30);
        Screens.tap(schedule, R.id.tv_finish);
        Screens.tap(schedule, R.id.right_btn);

        // The camera keeps the slot as separate hours and minutes: begin 18, end 22 and 30, shown
        // as "18:00 - 22:30".
        JSONObject task = OctSettings.get(CameraNet.get().find("20190101"), "mdetect").getJSONObject("task");
        assertFalse(task.getBooleanValue("bAllTime"));
        JSONObject monday = task.getJSONArray("time").getJSONObject(0);
        assertEquals("Mon", monday.getString("week"));
        assertEquals(18, monday.getIntValue("begin_hour"));
        assertEquals(22, monday.getIntValue("end_hour"));
        assertEquals(30, monday.getIntValue("end_min"));
        Screens.back();
        schedule = OctDevSettings.tap(alarm, "Guard time");
        days = schedule.findViewById(R.id.devsettings_alarm_listview);
        // After reopening, the new slot is row 1, just under the Monday row.
        TextView slot = days.getAdapter().getView(1, null, days).findViewById(R.id.alarm_time_textview);
        assertEquals("18:00 - 22:30", slot.getText().toString());
    }
}
