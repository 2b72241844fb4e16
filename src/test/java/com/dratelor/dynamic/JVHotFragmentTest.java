package com.dratelor.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.MessageServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JVHotFragmentTest {

    /** The hot list shows the server's news; an article is liked, favourited and commented. */
    @Test
    public void readLikeFavouriteAndCommentNews() {
        Activity main = Community.tab(Community.main("demo", "demo1234", true));
        // This is the second news item; its likes, favourites and comments are checked on the
        // server.
        MessageServer.News news = MessageServer.get().news.get(1);
        Community.tapRow(Community.list(main, R.id.hot_recyclerView), news.title);
        Activity details = Community.await();
        assertTrue(details instanceof InformationDetailsActivity);
        Community.settle();
        // There are no likes yet, so one tap must make the count 1.
        assertEquals("0", Community.text(details, R.id.tv_fabulousCnt));

        Community.click(details.findViewById(R.id.ib_fabulous));
        Community.click(details.findViewById(R.id.ib_collection));
        // The like shows on screen and reaches the server, and so does the favourite.
        assertEquals("1", Community.text(details, R.id.tv_fabulousCnt));
        assertEquals(1, news.likes.size());
        assertEquals(1, news.favs.size());

        Community.click(details.findViewById(R.id.fl_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_dialog_edit)).setText("很有用");
        Community.click(dialog.findViewById(R.id.comment_dialog_commit));
        Community.settle();
        assertEquals("很有用", news.comments.get(0).content);
        // The comment is both stored and shown in the details list.
        assertTrue(Community.texts(Community.list(details, R.id.information_recyclerView)).contains("很有用"));
    }

    @Test
    public void theHotListShowsEachNewsOnce() {
        Activity main = Community.tab(Community.main("demo", "demo1234", true));
        RecyclerView list = Community.list(main, R.id.hot_recyclerView);
        // There are as many rows as news items, so nothing is doubled or dropped.
        assertEquals(MessageServer.get().news.size(), list.getAdapter().getItemCount());
        for (MessageServer.News news : MessageServer.get().news) {
            // Each title appears once among the shown rows, so all the news must fit in the list's
            // 4000 px.
            assertEquals(1, Collections.frequency(Community.texts(list), news.title));
        }
    }
}
