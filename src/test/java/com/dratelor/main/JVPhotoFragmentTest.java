package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.album.JVImageViewActivity;
import com.dratelor.album.JVVideoPlayActivity;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The album tab: snapshots and recordings where the player saves them, opened and deleted.
 */
@RunWith(AppTestRunner.class)
public class JVPhotoFragmentTest {

    /** Writes a file where the player puts its snapshots (.jpg) and recordings (.mp4). */
    static File media(String root, String name) throws Exception {
        // The root is joined by plain concatenation, so it must end in a separator. Each file goes
        // into a dated folder under it.
        File dir = new File(root + "2024-05-01");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream os = new FileOutputStream(f)) {
            // The same small JPEG is written whatever the file name's extension.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f;
    }

    static Activity album() {
        // Logs into the "empty" account and opens tab 1, the album.
        Activity main = Screens.login("empty", "empty1234");
        Screens.tab(main, 1);
        return main;
    }

    /** The grid of the album page shown (0 snapshots, 1 recordings, ...). */
    static GridView grid(Activity main, int page) {
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(page);
        Screens.settle();
        // The pager keeps neighbouring pages as children too, so the one that is shown is searched
        // for. Returns null if no grid is shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View g = pager.getChildAt(i).findViewById(R.id.filegridview);
            if (g != null && g.isShown()) {
                return (GridView) g;
            }
        }
        return null;
    }

    static void tapCell(GridView g, int position) {
        g.performItemClick(g.getChildAt(position), position, position);
        Screens.settle();
    }

    @Test
    public void snapshotShowsOpensAndIsDeleted() throws Exception {
        File shot = media(AppConsts.CAPTURE_PATH, "10-00-00.jpg");
        Activity main = album();
        GridView g = grid(main, 0);
        assertEquals(1, g.getCount());

        tapCell(g, 0);
        Activity viewer = Screens.next();
        assertTrue(viewer instanceof JVImageViewActivity);
        viewer.finish();
        Screens.settle();
        // Back on the album, its grid was loaded again.
        g = grid(main, 0);

        // right_btn starts selection. Deleting with nothing selected only shows a notice.
        Screens.tap(main, R.id.right_btn);
        Screens.tap(main, R.id.operate_delete);
        assertEquals(main.getString(R.string.album_noticedelect), ShadowToast.getTextOfLatestToast());
        tapCell(g, 0);
        Screens.tap(main, R.id.operate_delete);
        assertEquals("Delete 1 file(s)", ((TextView) main.findViewById(R.id.operate_head)).getText().toString());
        // Tapping the header that carries the count confirms the deletion.
        Screens.tap(main, R.id.operate_head);
        assertFalse(shot.exists());
        // With its only file gone, the snapshot page shows its empty layout.
        assertTrue(((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.nofilelayout).isShown());
    }

    @Test
    public void recordingOpensInThePlayer() throws Exception {
        media(AppConsts.VIDEO_PATH, "11-00-00.mp4");
        Activity main = album();
        tapCell(grid(main, 1), 0);
        Activity player = Screens.next();
        assertTrue(player instanceof JVVideoPlayActivity);
    }
}
