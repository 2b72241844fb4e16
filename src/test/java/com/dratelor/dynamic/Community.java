package com.dratelor.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Screens;
import com.dratelor.main.JVDynamicFragment;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.welcome.JVGuidActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Steps the community tests share: a Chinese start with the community on (OEMConsts.BOOLEAN_MAIN_DYNAMIC,
 * set after OemUtils.config has run), the login, the tab, and finding rows by their text.
 */
final class Community {

    private Community() {
    }

    /** Past the guide and the login screen to the main screen (the web server answers the login message). */
    static Activity main(String user, String pwd, boolean community) {
        // The flag is static, so each test sets it afresh before the start.
        OEMConsts.BOOLEAN_MAIN_DYNAMIC = community;
        // the community's fragments keep their last instance in statics, which outlive a test's screens
        JVDynamicFragment.instance = null;
        JVHotFragment.instance = null;
        JVQAFragment.instance = null;
        ProblemFragment.instance = null;
        FollowFragment.instance = null;
        NoticeFabulousFragment.instance = null;
        NoticeCommentFragment.instance = null;
        NoticeQAFragment.instance = null;
        Activity login = Screens.start();
        if (login instanceof JVGuidActivity) {
            // the guide of a first Chinese open
            Screens.tap(login, R.id.btn_start);
            login = Screens.next();
        }
        Screens.type(login, R.id.et_user, user);
        Screens.type(login, R.id.et_pwd, pwd);
        Screens.tap(login, R.id.btn_login);
        // The login reply comes from the web server, so the main screen has to be awaited.
        return await();
    }

    /** The community tab of the main screen, as tapping it shows it. */
    static Activity tab(Activity main) {
        Screens.tab(main, 1);
        Screens.settle();
        return main;
    }

    /** The screen opened last, waiting for the web server's reply that opens it. */
    static Activity await() {
        // Makes up to 10 tries and returns null if no screen opened, so the caller then fails on
        // use.
        for (int i = 0; i < 10; i++) {
            Activity next = Screens.next();
            if (next != null) {
                Screens.settle();
                return next;
            }
        }
        return null;
    }

    static void settle() {
        // Settles in three rounds, so work posted while settling also runs.
        for (int i = 0; i < 3; i++) {
            Screens.settle();
        }
    }

    /** Every text shown under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only text views that are shown count; hidden ones are left out.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // Only rows the list has laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        // Lists what was shown, so a missing row can be told from a wrong text.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    /** Back on a screen when the one opened over it closes. */
    static void back(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // A fixed 1080 by 4000 layout makes the list attach and bind its rows. Rows below 4000 px
        // are not created, so tapRow and texts can't see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Runs the binding and adapter updates that the layout posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }
}
