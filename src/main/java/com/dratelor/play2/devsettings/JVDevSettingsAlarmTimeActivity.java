/*
 * Edits a device's alarm guard schedule: either the whole day, or up to four begin/end time slots
 * per weekday. It then sends the schedule to the device and reloads the device's alarm state.
 * Starting values come from intent extras, where a JSON array of slots is expanded into a list
 * holding one placeholder row per weekday plus each stored slot, sorted by weekday and begin hour.
 * Add, remove and edit requests arrive as bus events; add and edit open a bottom panel whose two
 * wheels take the begin time first and the end time second before the list is changed. Saving
 * sends one command over the connection, and the device's replies come through onHandler, where a
 * set reply triggers a fresh status query.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.CommonEvent;
import com.dratelor.play2.bean.AlarmTimeBean;
import com.dratelor.play2.tools.PlayUtil;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the schedule in mAlarmTimeList and tracks how many stored slots each weekday has in
 * mCount0 to mCount6, indexed Monday to Sunday in the order of strArray.
 */
public class JVDevSettingsAlarmTimeActivity extends DevSettingsBaseActivity {


    private static final int MAX_COUNT = 4;
    private TextView mNet;
    private CheckBox mBox;
    private LinearLayout mTop;
    private String mName;

    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View bottom_layout_view;
    private RelativeLayout bottom_layout;
    private RelativeLayout layout_1;
    private RelativeLayout layout_2;
    private TextView tv_left_1;
    private TextView tv_left_2;
    private TextView tv_next;
    private TextView tv_finish;

    /**
     * Position in mAlarmTimeList where the next added slot goes; the two fields below hold its
     * weekday sort number and name. showAddPage sets all three, and they are read when the finish
     * button is pressed in add mode.
     */
    private int insertIndex = 0;
    private int insertSortNo = 0;
    private String insertWeek = "";
    /**
     * List position of the slot being edited, taken from the edit event.
     */
    private int editIndex = 0;

    /**
     * Slots parsed from the time extra; each one is also wrapped into a row of mAlarmTimeList,
     * which is the list the screen edits afterwards.
     */
    private List<AlarmTimeBean.AlarmTimeChildBean> alarmTimeChildBeansList = new ArrayList<>();


    /**
     * Stored slot count per weekday, from Monday (0) to Sunday (6). showAddPage refuses a new slot
     * once a day's count reaches 4, and insertAlarmTime and removeAlarmTime raise and lower these
     * counts.
     */
    private int mCount0;
    private int mCount1;
    private int mCount2;
    private int mCount3;
    private int mCount4;
    private int mCount5;
    private int mCount6;
    private ListView listView;
    private ArrayList<AlarmTimeBean> mAlarmTimeList = new ArrayList<AlarmTimeBean>();
    private AlarmTimeAdapter mAdapter;
    private String alarmTimePre;
    /**
     * Working begin and end time of the slot shown in the bottom panel. Hour and minute equal the
     * wheel positions, because wheel item i shows the value i.
     */
    private int begin_hour; // 起始时间（小）
    private int begin_min;
    private int end_hour; // 终止时间（大）
    private int end_min;
    /**
     * True when the all-day box is checked; it hides the list and makes saving send a single 00:00
     * to 23:59 span.
     */
    private boolean isAllDay;
    /**
     * Connection index used for every command sent from this screen.
     */
    private int connectIndex;
    private String time;
    private String md5Str;
    private String dev_user;
    private int begin_hourTemp;
    private int begin_minTemp;
    private int end_hourTemp;
    private int end_minTemp;
    private TopBarLayout topBarLayout;

    /**
     * 初始化参数
     */
    @Override
    protected void initSettings() {
        // Every starting value is read from intent extras; missing numbers default to 0 and a
        // missing bAllTime defaults to false.
        mName = getIntent().getStringExtra("name");
        mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
        isAllDay = getIntent().getBooleanExtra("bAllTime", false);
        begin_hour = begin_hourTemp = getIntent().getIntExtra("begin_hour", 0);
        begin_min = begin_minTemp = getIntent().getIntExtra("begin_min", 0);
        end_hour = end_hourTemp = getIntent().getIntExtra("end_hour", 0);
        end_min = end_minTemp = getIntent().getIntExtra("end_min", 0);
        dev_user = getIntent().getStringExtra("dev_user");
        md5Str = getIntent().getStringExtra("md5Str");
        alarmTimePre = getIntent().getStringExtra("alarmTimePre");
        time = getIntent().getStringExtra("time");
        // Registers for CommonEvent delivery; freeMe unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        // 初始化7个默认对象
        mAlarmTimeList.clear();
        // Adds seven placeholder rows, one per weekday, each with setSee(false) and a 00:00 to
        // 00:00 child. They carry each day's sort number, so new slots can be placed relative to
        // them.
        for (int i = 0; i < 7; i++) {
            AlarmTimeBean _timeBean = new AlarmTimeBean();
            _timeBean.setWeekDay(strArray[i]);
            _timeBean.setSortNo(i);
            _timeBean.setSee(false);

            AlarmTimeBean.AlarmTimeChildBean _childBean = new AlarmTimeBean.AlarmTimeChildBean();
            _childBean.setBegin_hour(0);
            _childBean.setBegin_min(0);
            _childBean.setEnd_hour(0);
            _childBean.setEnd_min(0);
            _childBean.setWeek(strArray[i]);

            _timeBean.setAlarmTimeChildBean(_childBean);

            mAlarmTimeList.add(_timeBean);
        }

        // Without a time extra the list holds only the seven placeholders and every counter stays
        // 0.
        if (!TextUtils.isEmpty(time)) {
            alarmTimeChildBeansList = JSON.parseArray(time, AlarmTimeBean.AlarmTimeChildBean.class);
            // Counts stored slots per weekday. A week value that is empty, or that matches no
            // entry of strArray, adds to no counter.
            for (int i = 0; i < alarmTimeChildBeansList.size(); i++) {
                String week = alarmTimeChildBeansList.get(i).getWeek();
                if (!TextUtils.isEmpty(week)) {
                    if (week.equals(strArray[0])) {
                        mCount0++;
                    } else if (week.equals(strArray[1])) {
                        mCount1++;
                    } else if (week.equals(strArray[2])) {
                        mCount2++;
                    } else if (week.equals(strArray[3])) {
                        mCount3++;
                    } else if (week.equals(strArray[4])) {
                        mCount4++;
                    } else if (week.equals(strArray[5])) {
                        mCount5++;
                    } else if (week.equals(strArray[6])) {
                        mCount6++;
                    }
                }
            }

            for (int i = 0; i < alarmTimeChildBeansList.size(); i++) {
                AlarmTimeBean _overrideBean = new AlarmTimeBean();

                // The default sort number 6 groups a slot whose week matches no name with Sunday,
                // after the other days.
                int sortInt = 6;
                for (int m = 0; m < strArray.length; m++) {
                    if (strArray[m].equals(alarmTimeChildBeansList.get(i).getWeek())) {
                        sortInt = m;
                        break;
                    }
                }
                // Stored slots get setSee(true) and placeholders setSee(false), which is how the
                // two kinds of row differ.
                _overrideBean.setSee(true);
                _overrideBean.setSortNo(sortInt);
                _overrideBean.setWeekDay(alarmTimeChildBeansList.get(i).getWeek());
                _overrideBean.setAlarmTimeChildBean(alarmTimeChildBeansList.get(i));

                mAlarmTimeList.add(_overrideBean);
            }

        }

        // 对list进行排序
        Collections.sort(mAlarmTimeList, new Comparator<AlarmTimeBean>() {
            @Override
            public int compare(AlarmTimeBean lhs, AlarmTimeBean rhs) {
                // Orders rows by sort number, then begin hour, then end hour; minutes are ignored.
                // Collections.sort is stable and each placeholder was added before the stored
                // slots, so a placeholder stays ahead of any slot of its day that ties with it.
                // For example, a Wednesday slot from 00:30 to 00:45 compares equal to the
                // Wednesday placeholder and still follows it.
                int ret = lhs.getSortNo() - rhs.getSortNo();
                if (ret <= 0) {// 排序号小，在前
                    if (ret == 0) {
                        // 如果排序号相同，控制起始时间按先小后大的顺序排列
                        ret = lhs.getAlarmTimeChildBean().getBegin_hour()
                                - rhs.getAlarmTimeChildBean().getBegin_hour();
                        if (ret <= 0) {// 起始小时小，在前
                            if (ret == 0) {
                                // 如果小时相同，再控制终止时间按先小后大的顺序排列
                                ret = lhs.getAlarmTimeChildBean().getEnd_hour()
                                        - rhs.getAlarmTimeChildBean().getEnd_hour();
                                if (ret <= 0) {
                                    if (ret == 0) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                } else {
                                    return 1;
                                }
                            } else {
                                return -1;
                            }
                        } else {
                            return 1;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return 1;
                }
            }
        });

        // The adapter shows mAlarmTimeList; later changes to the list become visible through
        // setData plus notifyDataSetChanged.
        mAdapter = new AlarmTimeAdapter(JVDevSettingsAlarmTimeActivity.this);
        mAdapter.setData(mAlarmTimeList);
        // initUi builds the wheel adapters from hourContent and minuteContent and attaches
        // mAdapter to the list, so the adapter and initTimerContent below must both be set up
        // before initUi runs.
        mAdapter.notifyDataSetChanged();

        // 时间wheelview组件
        initTimerContent();
    }

    /**
     * 初始化UI
     */
    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devset_alarm_time_oct);
        mNet = (TextView) findViewById(R.id.devset_zone_textview);
        mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
        mTop = (LinearLayout) findViewById(R.id.devset_zone_top);

        bottom_layout = (RelativeLayout) findViewById(R.id.bottom_layout);
        bottom_layout_view = (View) findViewById(R.id.bottom_layout_view);
        hourWheel = (WheelView) findViewById(R.id.hourwheel);
        minuteWheel = (WheelView) findViewById(R.id.minutewheel);
        // A wheel's item index equals the value it shows, so getCurrentItem returns hours 0 to 23
        // directly; the cyclic setting lets 23 roll over to 00.
        hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
        hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
        hourWheel.setLabel(getResources().getString(R.string.devset_timepicker_hour));
        hourWheel.setCyclic(true);

        // Works the same way for minutes, 0 to 59.
        minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
        minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
        minuteWheel.setLabel(getResources().getString(R.string.devset_timepicker_minute));
        minuteWheel.setCyclic(true);
        layout_1 = (RelativeLayout) findViewById(R.id.time_layout_1);
        layout_2 = (RelativeLayout) findViewById(R.id.time_layout_2);
        tv_left_1 = (TextView) findViewById(R.id.tv_left_1);
        tv_left_2 = (TextView) findViewById(R.id.tv_left_2);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_finish = (TextView) findViewById(R.id.tv_finish);

        // Every click goes to onClick, which tells the views apart by id.
        bottom_layout_view.setOnClickListener(this);
        tv_left_1.setOnClickListener(this);
        tv_left_2.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        mTop.setOnClickListener(this);
        mNet.setText(getString(R.string.devset_alarm_guardtime));
        // The checkbox and the list's visibility start from the isAllDay extra; onClick and
        // refreshAlarmStatus keep them in step afterwards.
        mBox.setChecked(isAllDay);

        topBarLayout = getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
        topBarLayout.setRightTextRes(R.string.save);

        listView = (ListView) findViewById(R.id.devsettings_alarm_listview);
        listView.setAdapter(mAdapter);

        listView.setVisibility(isAllDay ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置
     */
    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        // Undoes the registration made in initSettings.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(CommonEvent event) {
        // Tag 0 opens the add panel, tag 1 removes the row at the given position, and tag 2 opens
        // the edit panel with that row's times; any other tag is ignored.
        switch (event.getEventTag()) {
            case 0:
                showAddPage(event.getWeekday(), event.getSortNo(), event.getPosition());
                break;
            case 1:
                removeAlarmTime(event.getPosition(), event.getSortNo());
                break;
            case 2:
                // In edit mode the panel starts on the row's begin time. The row's end time is
                // kept in end_hour and end_min, so the second wheel page starts from it.
                isAddMode = false;
                editIndex = event.getPosition();
                begin_hour = event.getBeginH();
                begin_min = event.getBeginM();
                end_hour = event.getEndH();
                end_min = event.getEndM();
                hourWheel.setCurrentItem(begin_hour);
                minuteWheel.setCurrentItem(begin_min);
                layout_1.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                bottom_layout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the day's count against the four-slot limit. If there is room, it records where the
     * new slot will go and opens the panel with both begin and end set to 00:00.
     */
    private void showAddPage(String _weekday, int _sortNo, int _position) {
        isAddMode = true;
        boolean canInsert = false;
        int offset = 0;
        switch (_sortNo) {
            case 0:
                if (mCount0 < 4) {
                    canInsert = true;
                    offset = mCount0;
                }
                break;
            case 1:
                if (mCount1 < 4) {
                    canInsert = true;
                    offset = mCount1;
                }
                break;
            case 2:
                if (mCount2 < 4) {
                    canInsert = true;
                    offset = mCount2;
                }
                break;
            case 3:
                if (mCount3 < 4) {
                    canInsert = true;
                    offset = mCount3;
                }
                break;
            case 4:
                if (mCount4 < 4) {
                    canInsert = true;
                    offset = mCount4;
                }
                break;
            case 5:
                if (mCount5 < 4) {
                    canInsert = true;
                    offset = mCount5;
                }
                break;
            case 6:
                if (mCount6 < 4) {
                    canInsert = true;
                    offset = mCount6;
                }
                break;
            default:
                break;
        }

        // 可以动态添加
        if (!canInsert) {
            // 哎呀，到你这就满员了！
            ToastUtil.show(JVDevSettingsAlarmTimeActivity.this, R.string.str_set_maximum);
        } else {
            // The index skips past the reported row and as many rows as the day already has; for
            // example, position 5 with two stored slots gives index 8. insertAlarmTime inserts at
            // this index without re-sorting, so a day's rows keep insertion order rather than time
            // order.
            insertIndex = _position + 1 + offset;
            insertSortNo = _sortNo;
            insertWeek = _weekday;
            // All four times are reset, so both wheel pages start at 00:00.
            begin_hour = 0;
            begin_min = 0;
            end_min = 0;
            end_hour = 0;
            hourWheel.setCurrentItem(begin_hour);
            minuteWheel.setCurrentItem(begin_min);
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a row marked with setSee(true) for the chosen day, inserts it at insertPosition and
     * raises that day's counter; a sort number outside 0 to 6 changes no counter.
     */
    private void insertAlarmTime(int insertPosition, String p_week, int p_sortNo, int p_beginH, int p_beginM, int p_endH, int p_endM) {
        AlarmTimeBean overrideBean = new AlarmTimeBean();
        overrideBean.setSee(true);
        overrideBean.setSortNo(p_sortNo);
        overrideBean.setWeekDay(p_week);

        AlarmTimeBean.AlarmTimeChildBean childBean = new AlarmTimeBean.AlarmTimeChildBean();
        childBean.setWeek(p_week);
        childBean.setBegin_hour(p_beginH);
        childBean.setBegin_min(p_beginM);
        childBean.setEnd_hour(p_endH);
        childBean.setEnd_min(p_endM);

        overrideBean.setAlarmTimeChildBean(childBean);

        mAlarmTimeList.add(insertPosition, overrideBean);
        mAdapter.setData(mAlarmTimeList);
        mAdapter.notifyDataSetChanged();

        if (p_sortNo == 0) {
            mCount0++;
        } else if (p_sortNo == 1) {
            mCount1++;
        } else if (p_sortNo == 2) {
            mCount2++;
        } else if (p_sortNo == 3) {
            mCount3++;
        } else if (p_sortNo == 4) {
            mCount4++;
        } else if (p_sortNo == 5) {
            mCount5++;
        } else if (p_sortNo == 6) {
            mCount6++;
        }
    }

    /**
     * Removes the row at index and lowers the counter for p_sortNo. The counter follows the sort
     * number the event carries, not a value read from the removed row.
     */
    private void removeAlarmTime(int index, int p_sortNo) {
        mAlarmTimeList.remove(index);
        mAdapter.setData(mAlarmTimeList);
        mAdapter.notifyDataSetChanged();

        if (p_sortNo == 0) {
            mCount0--;
        } else if (p_sortNo == 1) {
            mCount1--;
        } else if (p_sortNo == 2) {
            mCount2--;
        } else if (p_sortNo == 3) {
            mCount3--;
        } else if (p_sortNo == 4) {
            mCount4--;
        } else if (p_sortNo == 5) {
            mCount5--;
        } else if (p_sortNo == 6) {
            mCount6--;
        }
    }

    /**
     * Changes the times of the row's existing child in place. The row's weekday, its sort number
     * and the counters stay as they were, and the list is not re-sorted.
     */
    private void editAlarmTime(int p_editIndex, int p_beginH, int p_beginM, int p_endH, int p_endM) {
        mAlarmTimeList.get(p_editIndex).getAlarmTimeChildBean().setBegin_hour(p_beginH);
        mAlarmTimeList.get(p_editIndex).getAlarmTimeChildBean().setBegin_min(p_beginM);
        mAlarmTimeList.get(p_editIndex).getAlarmTimeChildBean().setEnd_hour(p_endH);
        mAlarmTimeList.get(p_editIndex).getAlarmTimeChildBean().setEnd_min(p_endM);

        mAdapter.setData(mAlarmTimeList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This chain handles the top bar and the all-day toggle; the separate chain below handles
        // the time panel, and no id matches branches in both chains.
        if (id == R.id.left_btn) {// 返回
            finish();
        } else if (id == R.id.devset_zone_top) {
            // Toggling all-day also closes any open time panel.
            bottom_layout.setVisibility(View.GONE);
            // 整天
            if (isAllDay) {
                mBox.setChecked(false);
                mAdapter.notifyDataSetChanged();
                isAllDay = false;
                listView.setVisibility(View.VISIBLE);
            } else {
                isAllDay = true;
                mBox.setChecked(true);
                mAdapter.notifyDataSetChanged();
                listView.setVisibility(View.GONE);
            }
        } else if (id == R.id.right_btn) {// 保存
            // Saving sends either one all-day span or every row of the list; the device's reply
            // arrives in onHandler.
            if (isAllDay) {
                requestSetAllDayAlarmTime();
            } else {
                requestSetMultiAlarmTime();
            }

        }

        // A tap on bottom_layout_view closes the panel and discards the wheel positions.
        if (id == R.id.bottom_layout_view) {
            bottom_layout.setVisibility(View.GONE);
            return;
        }
        // 添加时段页面 左侧 取消 点击
        else if (id == R.id.tv_left_1) {
            bottom_layout.setVisibility(View.GONE);
        }
        // 修改时段页面 左侧 返回 点击
        else if (id == R.id.tv_left_2) {
            // Going back from the end page keeps the end time chosen so far, then shows the begin
            // time again.
            end_hour = hourWheel.getCurrentItem();
            end_min = minuteWheel.getCurrentItem();
            hourWheel.setCurrentItem(begin_hour);
            minuteWheel.setCurrentItem(begin_min);
            layout_2.setVisibility(View.GONE);
            layout_1.setVisibility(View.VISIBLE);
        }
        // 添加时段页面 右侧 下一步 点击
        else if (id == R.id.tv_next) {
            // Stores the begin time from the wheels and moves them to the stored end time, which
            // is 00:00 when adding and the row's own end time when editing.
            begin_hour = hourWheel.getCurrentItem();
            begin_min = minuteWheel.getCurrentItem();
            hourWheel.setCurrentItem(end_hour);
            minuteWheel.setCurrentItem(end_min);
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
        }
        // 修改时段页面 右侧 完成 点击
        else if (id == R.id.tv_finish) {
            // Reads the end time, then inserts at insertIndex or updates the row at editIndex,
            // depending on which event opened the panel. Nothing reaches the device until save is
            // pressed.
            end_hour = hourWheel.getCurrentItem();
            end_min = minuteWheel.getCurrentItem();

            if (isAddMode) {
                insertAlarmTime(insertIndex, insertWeek, insertSortNo, begin_hour, begin_min, end_hour, end_min);
            } else {
                editAlarmTime(editIndex, begin_hour, begin_min, end_hour, end_min);
            }
            bottom_layout.setVisibility(View.GONE);
        }

    }

    /**
     * 消息处理方法
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Logs every message before dispatching it.
        MyLog.e(JVDevSettingsAlarmTimeActivity.this.getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);

        switch (what) {
            // Message 222 is posted after a successful set. It sets needRefresh in the result
            // returned to the calling screen and then asks the device for its current alarm state.
            case 222:
                Intent intent = new Intent();
                intent.putExtra("needRefresh", true);
                setResult(RESULT_OK, intent);
                requestAlarmStatus();
                break;
            case 225: // 命令透传
                try {
                    // Empty replies are ignored, and other replies are told apart by their method
                    // field; any parse error is caught and only printed.
                    if (obj == null || "".equalsIgnoreCase(obj.toString())) {
                        break;
                    }
                    JSONObject cmdJSON = JSONObject.parseObject(obj.toString());
                    if (cmdJSON != null && !cmdJSON.isEmpty()) {
                        if ("mdetect_get_param".equals(cmdJSON.getString("method"))) {
                            refreshAlarmStatus(cmdJSON);
                        } else if ("mdetect_set_param".equals(cmdJSON.getString("method"))) {
                            dismissDialog();
                            ToastUtil.show(JVDevSettingsAlarmTimeActivity.this, R.string.str_set_save);
                            // Pending 222 messages are removed before a new one is sent 100 ms
                            // later, so a burst of set replies triggers only one status query.
                            handler.removeMessages(222);
                            handler.sendEmptyMessageDelayed(222, 100);
                        }
                    } else {
                        ToastUtil.show(JVDevSettingsAlarmTimeActivity.this,
                                getString(R.string.devset_dev_return_error));
                        dismissDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }

        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * Asks the device for its parameters with method mdetect_get_param on channel 0, signed with
     * the digest and user from the intent. The reply comes back through message 225.
     */
    private void requestAlarmStatus() {
        String cmdStr = "{\"method\":\"mdetect_get_param\",\"param\":{\"channelid\":"
                + 0 + "},\"user\":{\"digest\":\"" + md5Str + "\",\"name\":\""
                + dev_user + "\"}}";
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    /**
     * Reads the result string, then the task object inside it, and takes bAllTime from the task,
     * using false when the key is absent; the checkbox and the list's visibility follow that
     * value. Without a task only a redraw happens, and an empty result only closes the dialog.
     */
    private void refreshAlarmStatus(JSONObject cmdJSON) {
        // 刷新界面
        String msg = cmdJSON.getString("result");
        if (TextUtils.isEmpty(msg)) {
            dismissDialog();
            return;
        }
        JSONObject json = JSONObject.parseObject(msg.toString());
        if (TextUtils.isEmpty(json.getString("task"))) {
            // 如果没有task字段
        } else {
            // 刷新界面
            JSONObject successJson = JSONObject.parseObject(json.getString("task"));
            isAllDay = successJson.containsKey("bAllTime") ? successJson.getBoolean("bAllTime") : false;
            String time = successJson.containsKey("time") ? successJson.getString("time") : "";
            if (!TextUtils.isEmpty(time)) {
                try {
                    JSONArray jsonArray = new JSONArray(time);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject.parseObject(jsonArray.get(0).toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mBox.setChecked(isAllDay);
            listView.setVisibility(isAllDay ? View.GONE : View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        dismissDialog();
    }

    /**
     * Sends the stored prefix plus an end part built for the whole day, 0:00 to 23:59, with the
     * all-day flag set.
     */
    private void requestSetAllDayAlarmTime() {
        createDialog("", true);
        String alarmTimeEnd = PlayUtil.assemblyAlarmTimeEndStr(md5Str, dev_user, true, 0, 0, 23, 59);
        String cmdStr = alarmTimePre + alarmTimeEnd;
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    /**
     * Passes every row of mAlarmTimeList, placeholders included, to PlayUtil with the all-day flag
     * cleared, and sends the result after the stored prefix.
     */
    private void requestSetMultiAlarmTime() {
        createDialog("", true);

        String alarmTimeEnd = PlayUtil.assemblyAlarmTimeEndAll(md5Str, dev_user, false, mAlarmTimeList);
        String cmdStr = alarmTimePre + alarmTimeEnd;
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    /**
     * True while the panel adds a new slot and false while it edits one; showAddPage and edit
     * events set it.
     */
    private boolean isAddMode = true;

    // 周列表
    private String[] strArray = new String[]{"Mon", "Tues", "Wed", "Thur", "Fri", "Sat", "Sun"};

    // 时间设置
    public String[] hourContent = null;
    public String[] minuteContent = null;

    /**
     * Fills the wheel labels with two-digit values, so 7 becomes 07 and index i always shows the
     * value i.
     */
    protected void initTimerContent() {
        hourContent = new String[24];
        for (int i = 0; i < 24; i++) {
            hourContent[i] = String.format("%02d", i);
        }
        minuteContent = new String[60];
        for (int i = 0; i < 60; i++) {
            minuteContent[i] = String.format("%02d", i);
        }
    }

}
