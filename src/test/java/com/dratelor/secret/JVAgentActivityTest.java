package com.dratelor.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVAgentActivityTest {

    /** Taps the secret menu's entry with this key. */
    public static void pick(Activity secret, String key) {
        // The secret menu is a PreferenceFragment in secret_container, and its entries are rows of
        // android.R.id.list.
        PreferenceFragment f = (PreferenceFragment) secret.getFragmentManager().findFragmentById(R.id.secret_container);
        ListView list = f.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by identity, because the adapter's items are the Preference objects
            // themselves.
            if (list.getAdapter().getItem(i) == f.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        // Lets the work started by the entry finish before the caller checks it.
        Screens.settle();
    }

    @Test
    public void agentLiftsTheDeviceLimitAndDeletesDevices() {
        Activity agent;
        pick(JVSecretActivityTest.secret(), "mode_agents");
        agent = Screens.next();
        assertTrue(agent instanceof JVAgentActivity);
        assertEquals("解锁设备限制成功", ShadowToast.getTextOfLatestToast());
        // The stored maximum rises to 1000. The 100 is only the fallback read when nothing is
        // stored.
        assertEquals(1000, MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100));

        Screens.tap(agent, R.id.btn_del);
        // With nothing checked, delete only asks for a selection.
        assertEquals("请勾选要删除的设备", ShadowToast.getTextOfLatestToast());
        RecyclerView list = agent.findViewById(R.id.rv_agent_device);
        // The second row's GUID is read before checking its box, so the account can be searched
        // for it afterwards.
        String guid = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.ck_selected)).setChecked(true);
        Screens.tap(agent, R.id.btn_del);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(agent.getString(R.string.common_delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountServer.get().find("demo").devices.containsKey(guid));
        // Two remain after one deletion, on the server and in the list alike.
        assertEquals(2, AccountServer.get().find("demo").devices.size());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
