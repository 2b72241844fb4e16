package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.UDevDevChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountServer;

/** Channels of a multi-channel device, from its edit screen. */
@RunWith(AppTestRunner.class)
public class JVChannelActivityTest {

    /**
     * Kept so the second test can check the device list after the device is deleted.
     */
    private Activity main;

    /**
     * Garage is device B1234; its channel list is opened from the edit screen.
     */
    private Activity garageChannels() {
        main = Screens.login("demo", "demo1234");
        Screens.deviceRow(main, "Garage").findViewById(R.id.iv_edit).performClick();
        Activity edit = Screens.next();
        Screens.tap(edit, R.id.ll_channel_manage);
        return Screens.next();
    }

    /**
     * Only laid-out rows have a view holder; for other positions findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(Activity channels, int position) {
        RecyclerView list = channels.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Settles first so the dialog is shown, and again after the click so the server change is done
     * before any assert.
     */
    private static void confirm() {
        Screens.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Screens.settle();
    }

    private static UDevDevChannel[] serverChannels() {
        return AccountServer.get().chns("B1234");
    }

    @Test
    public void channelsAreRenamedDeletedAndAdded() {
        Activity channels = garageChannels();
        // The right button switches the list into edit mode.
        Screens.tap(channels, R.id.right_btn);
        row(channels, 1).findViewById(R.id.llyt_func).performClick();
        Screens.settle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_channel_nickname)).setText("");
        // An empty name is refused inside the dialog, which stays open with a warning.
        rename.findViewById(R.id.btn_positive).performClick();
        assertEquals("Please enter a channel name.",
                ((TextView) rename.findViewById(R.id.tv_warn)).getText().toString());
        ((TextView) rename.findViewById(R.id.et_channel_nickname)).setText("Side gate");
        confirm();
        // Position 1 is the second channel.
        assertEquals("Side gate", serverChannels()[1].chnName);

        ((CheckBox) row(channels, 3).findViewById(R.id.ck_selected)).setChecked(true);
        // One of the four channels is checked, so 4 becomes 3.
        Screens.tap(channels, R.id.btn_del);
        confirm();
        assertEquals(3, serverChannels().length);

        // Back leaves edit mode on the same screen, so the add footer shows after the last row.
        Screens.back();
        // With 3 channels the footer is at position 3. One tap adds four channels, 3 + 4 = 7, and
        // channel 4 gets the name "B1234_4".
        row(channels, 3).findViewById(R.id.footer).performClick();
        Screens.settle();
        assertEquals(7, serverChannels().length);
        assertEquals("B1234_4", serverChannels()[3].chnName);
    }

    @Test
    public void deletingEveryChannelDeletesTheDevice() {
        Activity channels = garageChannels();
        Screens.tap(channels, R.id.right_btn);
        // A second tap selects every channel, so the delete below removes them all.
        Screens.tap(channels, R.id.right_btn);
        Screens.tap(channels, R.id.btn_del);
        confirm();
        // With no channel left, the device is gone from the server and from the list.
        assertNull(AccountServer.get().dev("B1234", 0x07));
        assertNull(Screens.deviceRow(main, "Garage"));
    }
}
