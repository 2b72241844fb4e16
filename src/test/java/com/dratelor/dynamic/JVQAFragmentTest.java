package com.dratelor.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.person.view.RichTextEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MessageServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JVQAFragmentTest {

    /** The album's media store: each picture is a PNG file, its path in the _data column. */
    public static final class Album extends ContentProvider {
        /**
         * Any uri gives a picture: an 8 by 8 PNG named after its last segment, so media/7 becomes
         * 7.png in the cache. Selection and order are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // query can't throw IOException, so a write failure is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {file.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The tests only read from the album, so writes do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Activity qa() {
        // Opens the community tab, then its Q&A part.
        Activity main = Community.tab(Community.main("demo", "demo1234", true));
        Community.click(main.findViewById(R.id.tv_qa));
        Community.settle();
        return main;
    }

    /** A question of the list, its answer, and the answer's like, favourite and comment. */
    @Test
    public void readQuestionAndAnswer() {
        Activity main = qa();
        MessageServer.Question question = MessageServer.get().questions.get(0);
        MessageServer.Answer answer = question.answers.get(0);
        Community.tapRow(Community.list(main, R.id.dynamic_recyclerView), question.title);
        Activity details = Community.await();
        // The message names the screen that opened instead.
        assertTrue(String.valueOf(details), details instanceof InterlocutionDetailsActivity);
        assertTrue(Community.texts(Community.list(details, R.id.details_recyclerView)).contains(answer.content));
        Community.click(details.findViewById(R.id.clickFollow));
        // The follow is recorded on the server.
        assertEquals(1, question.followers.size());

        Community.tapRow(Community.list(details, R.id.details_recyclerView), answer.content);
        Activity answerScreen = Community.await();
        assertTrue(answerScreen instanceof AnswerActivity);
        // One like and one favourite, so the count on screen becomes 1.
        Community.click(answerScreen.findViewById(R.id.answer_zan));
        Community.click(answerScreen.findViewById(R.id.answer_collection));
        assertEquals("1", Community.text(answerScreen, R.id.answer_zan_count));
        assertEquals(1, answer.likes.size());
        assertEquals(1, answer.favs.size());

        Community.click(answerScreen.findViewById(R.id.fl_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_dialog_edit)).setText("谢谢");
        Community.click(dialog.findViewById(R.id.comment_dialog_commit));
        Community.settle();
        assertEquals("谢谢", answer.comments.get(0).content);
        assertTrue(Community.texts(Community.list(answerScreen, R.id.answer_item_recyclerView)).contains("谢谢"));
    }

    /** A question asked, with a picture, appears in the list; an empty one is refused with the server's message. */
    @Test
    public void askQuestion() {
        Activity main = qa();
        Community.click(main.findViewById(R.id.rl_head_qa_ask));
        Activity ask = Community.await();
        ((EditText) ask.findViewById(R.id.questions_editText)).setText("夜视");
        Community.settle();
        // right_btn moves on to the description screen once a title is typed.
        Community.click(ask.findViewById(R.id.right_btn));
        Activity describe = Community.await();
        assertTrue(describe instanceof AddDescribeActivity);

        Community.click(describe.findViewById(R.id.right_btn));
        // Nothing is described yet, so the step is refused with this toast.
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        ((RichTextEditor) describe.findViewById(R.id.add_describe_richText)).insertText("晚上画面是黑白的");
        // a picture picked in the album goes up through the upload form into the description
        Robolectric.setupContentProvider(Album.class, "media");
        Community.click(describe.findViewById(R.id.add_describe_album));
        // Answers the album request that the tap started; getNextStartedActivity also takes it off
        // the queue.
        shadowOf(describe).receiveResult(shadowOf(describe.getApplication()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Community.settle();
        Community.click(describe.findViewById(R.id.right_btn));
        // Index 2 is taken as the new question, so the server is expected to hold two questions
        // before it.
        MessageServer.Question asked = MessageServer.get().questions.get(2);
        assertEquals("夜视", asked.title);
        // Takes the file name after MessageServer.FILES in the img tag; (?s) lets .* cross line
        // breaks. With no match, the whole description stays.
        String picture = asked.description.replaceAll("(?s).*<img src=\"" + MessageServer.FILES + "([^\"]+)\"/>.*", "$1");
        // The typed text comes before the picture.
        assertTrue(asked.description, asked.description.startsWith("晚上画面是黑白的<img"));
        assertTrue(MessageServer.get().file(picture).length > 0);
        // Publishing closes the description screen.
        assertTrue(describe.isFinishing());

        // Back on main, the Q&A list must show the new title.
        Community.back(main);
        assertTrue(Community.texts(Community.list(main, R.id.dynamic_recyclerView)).contains("夜视"));
    }
}
