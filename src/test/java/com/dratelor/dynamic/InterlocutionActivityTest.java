package com.dratelor.dynamic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.base.utils.MySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.MessageServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class InterlocutionActivityTest {

    /** Hot questions, my answers, a like notice (read once opened) and my favourites. */
    @Test
    public void myAnswersNoticesAndFavourites() {
        Activity main = Community.tab(Community.main("demo", "demo1234", true));
        MessageServer server = MessageServer.get();
        // This is the second question; the answer sent below goes to it.
        MessageServer.Question question = server.questions.get(1);
        // what the app sends with the user's session: an answer, and a favourite
        String me = "\"sessionId\":\"" + MySharedPreference.getString("user_sessionid") + "\"";
        // The stored session makes this answer demo's.
        server.message("submitAnswer", "{" + me + ",\"questionId\":" + question.id + ",\"description\":\"一张卡约录七天\"}");
        // The new answer is read back as the question's first.
        MessageServer.Answer mine = question.answers.get(0);
        server.message("saveFavForAnswer", "{" + me + ",\"answerId\":" + mine.id + "}");
        // another user likes the answer
        String login = server.message("login", "{\"loginName\":\"veteran\",\"ticket\":\"t\"}");
        // Pulls the sessionId out of the login reply; if there is no match, the whole reply stays.
        String other = login.replaceAll(".*\"sessionId\":\"([^\"]+)\".*", "$1");
        // A like from another account gives demo a like notice.
        server.message("saveLikeForAnswer", "{\"sessionId\":\"" + other + "\",\"answerId\":" + mine.id + "}");

        Community.click(main.findViewById(R.id.tv_qa));
        Community.click(main.findViewById(R.id.rl_head_qa_topic));
        Activity hot = Community.await();
        assertTrue(Community.texts(Community.list(hot, R.id.answer_recyclerView)).contains(question.title));

        Community.click(main.findViewById(R.id.rl_head_qa_answer));
        Activity qa = Community.await();
        assertTrue(Community.texts(Community.list(qa, R.id.problem_recyclerView)).contains(mine.content));

        Community.click(main.findViewById(R.id.iv_more));
        Activity more = Community.await();
        Community.click(more.findViewById(R.id.news_notice));
        Activity notices = Community.await();
        // Opening the notice marks it read.
        Community.tapRow(Community.list(notices, R.id.fabulous_recyclerView), "Veteran");
        Community.settle();
        // The like is the newest notice.
        assertTrue(server.notices.get(server.notices.size() - 1).read);

        Community.click(more.findViewById(R.id.me_collection));
        Activity favourites = Community.await();
        assertTrue(Community.texts(Community.list(favourites, R.id.collection_recyclerView)).contains(mine.content));
    }
}
