package com.dratelor.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.person.view.RichTextEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MessageServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JVQAFragmentTest {

    private static Activity qa() {
        Activity main = Community.tab(Community.main("demo", "demo1234", true));
        Community.click(main.findViewById(R.id.tv_qa));
        Community.settle();
        return main;
    }

    /** Job 65: a question of the list, its answer, and the answer's like, favourite and comment. */
    @Test
    public void readQuestionAndAnswer() {
        Activity main = qa();
        MessageServer.Question question = MessageServer.get().questions.get(0);
        MessageServer.Answer answer = question.answers.get(0);
        Community.tapRow(Community.list(main, R.id.dynamic_recyclerView), question.title);
        Activity details = Community.await();
        assertTrue(String.valueOf(details), details instanceof InterlocutionDetailsActivity);
        assertTrue(Community.texts(Community.list(details, R.id.details_recyclerView)).contains(answer.content));
        Community.click(details.findViewById(R.id.clickFollow));
        assertEquals(1, question.followers.size());

        Community.tapRow(Community.list(details, R.id.details_recyclerView), answer.content);
        Activity answerScreen = Community.await();
        assertTrue(answerScreen instanceof AnswerActivity);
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

    /** Job 66: a question asked appears in the list; an empty one is refused with the server's message. */
    @Test
    public void askQuestion() {
        Activity main = qa();
        Community.click(main.findViewById(R.id.rl_head_qa_ask));
        Activity ask = Community.await();
        ((EditText) ask.findViewById(R.id.questions_editText)).setText("夜视");
        Community.settle();
        Community.click(ask.findViewById(R.id.right_btn));
        Activity describe = Community.await();
        assertTrue(describe instanceof AddDescribeActivity);

        Community.click(describe.findViewById(R.id.right_btn));
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        ((RichTextEditor) describe.findViewById(R.id.add_describe_richText)).insertText("晚上画面是黑白的");
        Community.click(describe.findViewById(R.id.right_btn));
        assertEquals("夜视", MessageServer.get().questions.get(2).title);
        assertTrue(describe.isFinishing());

        Community.back(main);
        assertTrue(Community.texts(Community.list(main, R.id.dynamic_recyclerView)).contains("夜视"));
    }
}
