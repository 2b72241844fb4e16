package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The store behind the web server stand-in ({@link WebServer}): users of the message server (those
 * of accounts.json with their nicknames, more as they log in), their sessions with the two keys
 * the login reply hands out, news articles with likes, favourites and comments, questions with
 * followers, answers, answer comments and replies, the users' notifications, the ads of
 * stubs/data/standin/web.json as a plain list with their pictures (stubs/data/standin/files),
 * the apps' latest versions of web.json,
 * uploaded files, and the devices each account has bound to WeChat alarm messages. Each message is
 * answered from the store in the form its caller parses: statusCode 0, -1 with statusMessage, or -200 for an
 * unknown session. A body carrying "message" and "mac" is read as the app writes it: the mac
 * (HMAC-SHA1 with key1 over the ciphertext) is checked and the message is AES/ECB/PKCS5-decrypted
 * with key2 of the session named by sessionId. Lists come in pages of {@value #PAGE}, pageNum from 0.
 * {@link #down} takes the server down until the next fresh store.
 */
public final class MessageServer {

    public static final int PAGE = 10;
    public static final String FILES = "http://app.vendor.example/fep/files/";

    public static class User {
        public int id;
        public String loginName;
        public String nickName = "";
        public String headPortrait = "";
    }

    static final class Session {
        User user;
        byte[] key1;
        byte[] key2;
    }

    /** A comment, reply or answer: author, text, time and who liked it. */
    public static class Post {
        public int id;
        public User user;
        public String content;
        public String time;
        public final Set<User> likes = new LinkedHashSet<>();
    }

    public static final class News {
        public int id;
        public String title;
        public String source;
        public String content;
        public String time;
        public int pageviews;
        public final Set<User> likes = new LinkedHashSet<>();
        public final Set<User> favs = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Question {
        public int id;
        public User user;
        public String title;
        public String description;
        public String time;
        public final Set<User> followers = new LinkedHashSet<>();
        public final List<Answer> answers = new ArrayList<>();
    }

    public static final class Answer extends Post {
        public Question question;
        public int pageviews;
        public final Set<User> favs = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment extends Post {
        public Answer answer;
        public News news;
        public final List<Reply> replies = new ArrayList<>();
    }

    public static final class Reply extends Post {
        public User replied;
    }

    /** kind: "liked", "commented" or "answered"; type and refId as the notice lists carry them. */
    public static final class Notice {
        public int id;
        public User to;
        public User from;
        public String kind;
        public int type;
        public int refId;
        public int rsrvId;
        public String title;
        public String content;
        public String time;
        public boolean read;
    }

    private static MessageServer sInstance;

    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> mSessions = new LinkedHashMap<>();
    public final List<News> news = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<JSONObject> ads = new ArrayList<>();
    /** The latest version of each app (web.json "apps"), which the update check offers. */
    public final List<JSONObject> apps = new ArrayList<>();
    /** The server is down: the web server answers every request with 503 Service Unavailable. */
    public volatile boolean down;
    private final Map<String, byte[]> mFiles = new LinkedHashMap<>();
    /** "account/device" of the devices bound to the account's WeChat alarm messages. */
    private final Set<String> mWeixinBinds = new LinkedHashSet<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextId = 1;

    public static synchronized MessageServer get() {
        if (sInstance == null) {
            sInstance = new MessageServer();
        }
        return sInstance;
    }

    /** Back to the seeded store (between tests). */
    public static synchronized void reset() {
        sInstance = null;
    }

    private MessageServer() {
        JSONArray accounts = JSON.parseObject(read("/standin/accounts.json")).getJSONArray("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            user(accounts.getJSONObject(i).getString("user")).nickName = accounts.getJSONObject(i).getString("nickname");
        }
        JSONObject seed = JSON.parseObject(read("/standin/web.json"));
        long hour = 3600_000L;
        long age = seed.getJSONArray("news").size() + seed.getJSONArray("questions").size();
        for (Object o : seed.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            News item = new News();
            item.id = mNextId++;
            item.title = n.getString("title");
            item.source = n.getString("source");
            item.content = n.getString("content");
            item.pageviews = n.getIntValue("pageviews");
            item.time = time(System.currentTimeMillis() - age-- * hour);
            news.add(item);
        }
        for (Object o : seed.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o;
            long when = System.currentTimeMillis() - age-- * hour;
            Question question = ask(user(q.getString("user")), q.getString("title"), q.getString("description"));
            question.time = time(when);
            for (Object a : q.getJSONArray("answers")) {
                JSONObject answer = (JSONObject) a;
                answer(question, user(answer.getString("user")), answer.getString("description")).time = time(when);
            }
        }
        for (Object o : seed.getJSONArray("ads")) {
            JSONObject ad = (JSONObject) o;
            ads.add(ad);
            for (String url : new String[] {ad.getString("filePath"), ad.getString("iconURL")}) {
                if (url != null && url.startsWith(FILES)) {
                    String name = url.substring(FILES.length());
                    mFiles.put(name, bytes("/standin/files/" + name));
                }
            }
        }
        for (Object o : seed.getJSONArray("apps")) {
            apps.add((JSONObject) o);
        }
    }

    // ---- HTTP side -----------------------------------------------------------------------------

    /** Answers POST /fep/message/&lt;messageId&gt; with the reply's JSON text. */
    public synchronized String message(String messageId, String body) {
        JSONObject reply = new JSONObject(true);
        reply.put("messageId", messageId);
        JSONObject p;
        try {
            p = JSON.parseObject(body.isEmpty() ? "{}" : body);
        } catch (RuntimeException e) {
            return status(reply, -1, "请求格式错误");
        }
        Session session = mSessions.get(p.getString("sessionId"));
        if (p.containsKey("message")) {
            if (session == null) {
                return status(reply, -200, "请重新登录");
            }
            try {
                byte[] cipher = Base64.getDecoder().decode(p.getString("message"));
                byte[] mac = Base64.getDecoder().decode(p.getString("mac"));
                Mac hmac = Mac.getInstance("HmacSHA1");
                hmac.init(new SecretKeySpec(session.key1, "HmacSHA1"));
                if (!MessageDigest.isEqual(mac, hmac.doFinal(cipher))) {
                    return status(reply, -1, "消息校验失败");
                }
                Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(session.key2, "AES"));
                p = JSON.parseObject(new String(aes.doFinal(cipher), StandardCharsets.UTF_8));
            } catch (Exception e) {
                return status(reply, -1, "消息校验失败");
            }
        }
        User me = session == null ? null : session.user;
        try {
            if (!handle(messageId, p, me, reply)) {
                return status(reply, -200, "请重新登录");
            }
        } catch (IllegalArgumentException refused) {
            return status(reply, -1, refused.getMessage());
        }
        if (!reply.containsKey("statusCode")) {
            status(reply, 0, "成功");
        }
        return reply.toJSONString();
    }

    /** Stores the "file" part of a multipart form; the reply's filePath is where it is served. */
    public synchronized String upload(String contentType, byte[] body) {
        JSONObject reply = new JSONObject(true);
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(text);
        if (b < 0 || !m.find()) {
            return status(reply, -1, "没有上传文件");
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", m.end()) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = (mNextId++) + "-" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
        mFiles.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        reply.put("filePath", FILES + name);
        return status(reply, 0, "成功");
    }

    public synchronized byte[] file(String name) {
        return mFiles.get(name);
    }

    /**
     * Answers GET /weixin/&lt;call&gt;.do of the WeChat alarm service: getBindStatus errcode 1 when the
     * account has bound the device, else 0; addSingleUserDevice binds it, deleteSingleUserDevice
     * unbinds it. Null for another call.
     */
    public synchronized String weixin(String call, String account, String device) {
        String key = account + "/" + device;
        JSONObject reply = new JSONObject(true);
        if ("getBindStatus".equals(call)) {
            reply.put("errcode", mWeixinBinds.contains(key) ? 1 : 0);
        } else if ("addSingleUserDevice".equals(call)) {
            mWeixinBinds.add(key);
            reply.put("errcode", 0);
        } else if ("deleteSingleUserDevice".equals(call)) {
            mWeixinBinds.remove(key);
            reply.put("errcode", 0);
        } else {
            return null;
        }
        reply.put("errmsg", "ok");
        return reply.toJSONString();
    }

    /**
     * Answers GET /fep/common/app/appVersion.do?appName=&lt;name&gt;&amp;appType=&lt;type&gt;: statusCode 0 with
     * that app's latest version code and name, release notes, download URL and whether the update
     * is mandatory, or -1 for an app it does not know.
     */
    public synchronized String appVersion(Map<String, String> q) {
        JSONObject reply = new JSONObject(true);
        for (JSONObject app : apps) {
            if (app.getString("appName").equals(q.get("appName")) && app.getString("appType").equals(q.get("appType"))) {
                reply.put("statusCode", 0);
                reply.putAll(app);
                return reply.toJSONString();
            }
        }
        return status(reply, -1, "no such app");
    }

    /** The file an app's downloadUrl names (GET /fep/app/&lt;name&gt;, from stubs/data/standin/app), or null. */
    public synchronized byte[] appFile(String name) {
        for (JSONObject app : apps) {
            if (app.getString("downloadUrl").endsWith("/fep/app/" + name)) {
                try (InputStream in = MessageServer.class.getResourceAsStream("/standin/app/" + name)) {
                    return in == null ? null : in.readAllBytes();
                } catch (java.io.IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    // ---- messages ------------------------------------------------------------------------------

    /** Fills the reply; false when the message needs a logged-in session and has none. */
    private boolean handle(String id, JSONObject p, User me, JSONObject r) {
        switch (id) {
            case "login":
                return login(p, r);
            case "getAdList":
                r.put("adList", ads);
                return true;
            case "getHotNewsList":
            case "getInfoList": {
                List<News> all = newestFirst(news);
                JSONArray list = new JSONArray();
                for (News n : page(all, p)) {
                    list.add(obj("id", n.id, "type", 1, "title", n.title, "source", n.source, "imgUrl", images(n.content),
                            "createTime", n.time, "pageviews", n.pageviews));
                }
                r.put("getInfoList".equals(id) ? "infoList" : "hotNewsList", list);
                r.put("totalPage", pages(all));
                return true;
            }
            case "getInfoDetail": {
                News n = find(news, p.getIntValue("id"));
                n.pageviews++;
                JSONArray rec = new JSONArray();
                for (News other : newestFirst(news)) {
                    if (other != n && rec.size() < 2) {
                        rec.add(obj("recId", other.id, "recTitle", other.title, "recSource", other.source,
                                "recCreateTime", other.time, "recPageviews", other.pageviews));
                    }
                }
                r.putAll(obj("title", n.title, "source", n.source, "createTime", n.time, "content", n.content,
                        "commentAmt", n.comments.size(), "likeAmt", n.likes.size(), "isLike", flag(n.likes, me),
                        "isFav", flag(n.favs, me), "shareUrl", "http://app.vendor.example/fep/pages/info?id=" + n.id,
                        "recInfoList", rec));
                return true;
            }
            case "getCommentListForInfo": {
                News n = find(news, p.getIntValue("id"));
                List<Comment> all = newestFirst(n.comments);
                JSONArray list = new JSONArray();
                for (Comment c : page(all, p)) {
                    list.add(obj("id", c.id, "nickName", c.user.nickName, "headPortrait", c.user.headPortrait,
                            "content", c.content, "createTime", c.time, "likeAmt", c.likes.size(), "isLike", flag(c.likes, me)));
                }
                r.put("commentList", list);
                r.put("totalPage", pages(all));
                return true;
            }
            case "getQuestionList":
            case "getHotspotQuestionList":
            case "getQuestionListForUserAttention":
            case "getAutoCompleteListForQuestion":
                return questionList(id, p, me, r);
            case "getQuestionDetail":
                return questionDetail(find(questions, p.getIntValue("id")), p, me, r);
            case "getAnswerDetail":
                return answerDetail(answer(p.getIntValue("answerId")), p, me, r);
            case "getAnswerCommentDetail": {
                Comment c = comment(p.getIntValue("commentId"));
                r.putAll(commentJson(c, me));
                r.put("answerId", c.answer.id);
                r.put("commentReplyDesc", replies(page(c.replies, p)));
                return true;
            }
            default:
                return me != null && act(id, p, me, r);
        }
    }

    private boolean login(JSONObject p, JSONObject r) {
        String name = p.getString("loginName");
        if (isEmpty(name) || isEmpty(p.getString("ticket"))) {
            throw new IllegalArgumentException("登录信息无效");
        }
        Session s = new Session();
        s.user = user(name);
        s.key1 = new byte[16];
        s.key2 = new byte[16];
        mRandom.nextBytes(s.key1);
        mRandom.nextBytes(s.key2);
        String sessionId = Long.toHexString(mRandom.nextLong());
        mSessions.put(sessionId, s);
        r.putAll(obj("sessionId", sessionId, "key1", Base64.getEncoder().encodeToString(s.key1),
                "key2", Base64.getEncoder().encodeToString(s.key2), "nickName", s.user.nickName,
                "headPortrait", s.user.headPortrait));
        return true;
    }

    /** The messages that change the store: a logged-in user's. */
    private boolean act(String id, JSONObject p, User me, JSONObject r) {
        switch (id) {
            case "updateUserInfo":
                if (!isEmpty(p.getString("nickName"))) {
                    me.nickName = p.getString("nickName");
                }
                if (!isEmpty(p.getString("headPortrait"))) {
                    me.headPortrait = p.getString("headPortrait");
                }
                return true;
            case "saveLikeForInfomation":
                like(find(news, p.getIntValue("infoId")).likes, me);
                return true;
            case "saveFavForInfomation":
                toggle(find(news, p.getIntValue("infoId")).favs, me);
                return true;
            case "submitInfoComment": {
                News n = find(news, p.getIntValue("infoId"));
                Comment c = post(new Comment(), me, required(p.getString("content"), "评论内容不能为空"));
                c.news = n;
                n.comments.add(c);
                return true;
            }
            case "saveLikeForInfoComment": {
                Comment c = comment(p.getIntValue("infoCmtId"));
                like(c.likes, me);
                notice(c.user, me, "liked", 11, c.news.id, c.id, c.news.title, c.content);
                return true;
            }
            case "saveFavForQuestion":
                toggle(find(questions, p.getIntValue("questionId")).followers, me);
                return true;
            case "submitQuestion":
                ask(me, required(p.getString("title"), "问题标题不能为空"), required(p.getString("description"), "问题描述不能为空"));
                return true;
            case "submitAnswer": {
                Question q = find(questions, p.getIntValue("questionId"));
                Answer a = answer(q, me, required(p.getString("description"), "回答内容不能为空"));
                notice(q.user, me, "answered", 0, a.id, 0, q.title, a.content);
                return true;
            }
            case "saveLikeForAnswer": {
                Answer a = answer(p.getIntValue("answerId"));
                like(a.likes, me);
                notice(a.user, me, "liked", 12, a.id, 0, a.question.title, a.content);
                return true;
            }
            case "saveFavForAnswer":
                toggle(answer(p.getIntValue("answerId")).favs, me);
                return true;
            case "submitAnswerComment": {
                Answer a = answer(p.getIntValue("answerId"));
                Comment c = post(new Comment(), me, required(p.getString("description"), "评论内容不能为空"));
                c.answer = a;
                a.comments.add(c);
                notice(a.user, me, "commented", 21, a.id, 0, a.question.title, c.content);
                return true;
            }
            case "saveLikeForAnswerComment": {
                Comment c = comment(p.getIntValue("commentId"));
                like(c.likes, me);
                notice(c.user, me, "liked", 13, c.id, 0, c.answer.question.title, c.content);
                return true;
            }
            case "submitAnswerCommentReply": {
                Comment c = comment(p.getIntValue("commentId"));
                Reply reply = post(new Reply(), me, required(p.getString("description"), "回复内容不能为空"));
                reply.replied = isEmpty(p.getString("replyUserName")) ? null : users.get(p.getString("replyUserName"));
                c.replies.add(reply);
                User to = reply.replied == null ? c.user : reply.replied;
                notice(to, me, "commented", reply.replied == null ? 22 : 23, c.id, 0, c.answer.question.title, reply.content);
                return true;
            }
            case "deleteAnswerComment": {
                Comment c = comment(p.getIntValue("commentId"));
                own(c, me);
                c.answer.comments.remove(c);
                return true;
            }
            case "deleteAnswerCommentReply": {
                Comment c = comment(p.getIntValue("commentId"));
                Reply reply = find(c.replies, p.getIntValue("replyId"));
                own(reply, me);
                c.replies.remove(reply);
                return true;
            }
            case "getAnswerListForUser": {
                List<Answer> mine = new ArrayList<>();
                for (Question q : questions) {
                    for (Answer a : q.answers) {
                        if (a.user == me) {
                            mine.add(a);
                        }
                    }
                }
                JSONArray list = new JSONArray();
                for (Answer a : page(newestFirst(mine), p)) {
                    list.add(obj("answerId", a.id, "questionTitle", a.question.title, "answerDesc", a.content,
                            "answerCreateTime", a.time, "answerPageviews", a.pageviews));
                }
                r.put("answerList", list);
                return true;
            }
            case "getFavListForUser": {
                List<Object> favs = new ArrayList<>();
                for (News n : news) {
                    if (n.favs.contains(me)) {
                        favs.add(n);
                    }
                }
                for (Question q : questions) {
                    for (Answer a : q.answers) {
                        if (a.favs.contains(me)) {
                            favs.add(a);
                        }
                    }
                }
                JSONArray list = new JSONArray();
                for (Object o : page(favs, p)) {
                    if (o instanceof News) {
                        News n = (News) o;
                        list.add(obj("id", n.id, "type", 1, "title", n.title, "source", n.source, "imgUrl", images(n.content),
                                "createTime", n.time, "pageviews", n.pageviews, "likeAmt", n.likes.size()));
                    } else {
                        Answer a = (Answer) o;
                        list.add(obj("id", a.id, "type", 3, "title", a.question.title, "answerDesc", a.content,
                                "createTime", a.time, "pageviews", a.pageviews, "likeAmt", a.likes.size()));
                    }
                }
                r.put("favList", list);
                return true;
            }
            case "getCommentedNotificationList":
            case "getLikedNotificationList":
            case "getAnsweredNotificationList": {
                String kind = id.substring(3, id.indexOf("Notification")).toLowerCase();
                List<Notice> mine = new ArrayList<>();
                for (Notice n : notices) {
                    if (n.to == me && n.kind.equals(kind)) {
                        mine.add(n);
                    }
                }
                String who = "liked".equals(kind) ? "like" : "commented".equals(kind) ? "comment" : "answer";
                JSONArray list = new JSONArray();
                for (Notice n : page(newestFirst(mine), p)) {
                    list.add(obj("id", n.id, "type", n.type, "refId", n.refId, "rsrvId", n.rsrvId, "title", n.title,
                            "content", n.content, "createTime", n.time, "isRead", n.read ? 1 : 0,
                            who + "UserNickName", n.from.nickName, who + "UserHeadPortrait", n.from.headPortrait));
                }
                r.put(kind + "List", list);
                return true;
            }
            case "updateNotificationStatus":
                find(notices, p.getIntValue("msgId")).read = true;
                return true;
            default:
                throw new IllegalArgumentException("未知的请求");
        }
    }

    private boolean questionList(String id, JSONObject p, User me, JSONObject r) {
        List<Question> all = new ArrayList<>();
        String keyword = p.getString("keyword");
        for (Question q : newestFirst(questions)) {
            if ("getQuestionListForUserAttention".equals(id) && !q.followers.contains(me)
                    || "getHotspotQuestionList".equals(id) && q.user == me
                    || keyword != null && !q.title.contains(keyword)) {
                continue;
            }
            all.add(q);
        }
        if ("getHotspotQuestionList".equals(id)) {
            all.sort((a, b) -> b.answers.size() + b.followers.size() - a.answers.size() - a.followers.size());
        }
        if (me == null && !"getQuestionList".equals(id) && !"getHotspotQuestionList".equals(id)) {
            return false;
        }
        JSONArray list = new JSONArray();
        boolean plain = "getQuestionList".equals(id);
        for (Question q : page(all, p)) {
            list.add(obj("id", q.id, "title", q.title, "imgUrl", images(q.description), "createTime", q.time,
                    "answerAmt", q.answers.size(), plain ? "nickName" : "userNickName", q.user.nickName,
                    plain ? "headPortrait" : "userHeadPortrait", q.user.headPortrait));
        }
        r.put("questionList", list);
        r.put("totalPage", pages(all));
        return true;
    }

    private boolean questionDetail(Question q, JSONObject p, User me, JSONObject r) {
        JSONArray answers = new JSONArray();
        for (Answer a : page(q.answers, p)) {
            JSONArray comments = new JSONArray();
            for (Comment c : a.comments.subList(0, Math.min(3, a.comments.size()))) {
                comments.add(obj("userNickName", c.user.nickName, "description", c.content));
            }
            answers.add(obj("answerId", a.id, "answerUserNickName", a.user.nickName,
                    "answerUserHeadPortrait", a.user.headPortrait, "answerDesc", a.content, "answerCreateTime", a.time,
                    "answerLikeAmt", a.likes.size(), "answerCommentAmt", a.comments.size(),
                    "answerCommentList", comments.toJSONString(), "isLike", flag(a.likes, me)));
        }
        r.putAll(obj("title", q.title, "description", q.description, "descText", q.description.replaceAll("<[^>]*>", ""),
                "userNickName", q.user.nickName, "userHeadPortrait", q.user.headPortrait, "createTime", q.time,
                "shareUrl", "http://app.vendor.example/fep/pages/question?id=" + q.id, "answerAmt", q.answers.size(),
                "attentionAmt", q.followers.size(), "isAttention", flag(q.followers, me), "answerList", answers));
        return true;
    }

    private boolean answerDetail(Answer a, JSONObject p, User me, JSONObject r) {
        if (p.getIntValue("pageNum") == 0) {
            a.pageviews++;
        }
        JSONArray comments = new JSONArray();
        for (Comment c : page(a.comments, p)) {
            JSONObject o = commentJson(c, me);
            o.put("commentId", c.id);
            o.put("commentReplyAmt", c.replies.size());
            o.put("commentReplyDesc", replies(c.replies.subList(0, Math.min(2, c.replies.size()))));
            comments.add(o);
        }
        r.putAll(obj("questionTitle", a.question.title, "answerDesc", a.content, "answerUserNickName", a.user.nickName,
                "answerUserHeadPortrait", a.user.headPortrait, "answerTime", a.time,
                "shareUrl", "http://app.vendor.example/fep/pages/answer?id=" + a.id, "answerLikeAmt", a.likes.size(),
                "answerCommentAmt", a.comments.size(), "answerIsLike", flag(a.likes, me), "answerIsFav", flag(a.favs, me),
                "totalCount", a.comments.size(), "commentList", comments));
        return true;
    }

    private static JSONObject commentJson(Comment c, User me) {
        return obj("commentUserName", c.user.loginName, "commentUserNickName", c.user.nickName,
                "commentUserHeadPortrait", c.user.headPortrait, "commentContent", c.content, "commentTime", c.time,
                "commentLikeAmt", c.likes.size(), "commentIsLike", flag(c.likes, me));
    }

    private static String replies(List<Reply> replies) {
        JSONArray list = new JSONArray();
        for (Reply r : replies) {
            list.add(obj("id", String.valueOf(r.id), "replyUserId", String.valueOf(r.user.id), "replyUserName", r.user.loginName,
                    "replyUserNickName", r.user.nickName, "replyUserHeadPortrait", r.user.headPortrait,
                    "repliedUserNickName", r.replied == null ? "" : r.replied.nickName, "content", r.content,
                    "createTime", r.time));
        }
        return list.toJSONString();
    }

    // ---- store ---------------------------------------------------------------------------------

    public synchronized User user(String loginName) {
        User u = users.get(loginName);
        if (u == null) {
            u = new User();
            u.id = mNextId++;
            u.loginName = loginName;
            users.put(loginName, u);
        }
        return u;
    }

    private Question ask(User user, String title, String description) {
        Question q = new Question();
        q.id = mNextId++;
        q.user = user;
        q.title = title;
        q.description = description;
        q.time = time(System.currentTimeMillis());
        questions.add(q);
        return q;
    }

    private Answer answer(Question q, User user, String description) {
        Answer a = post(new Answer(), user, description);
        a.question = q;
        q.answers.add(a);
        return a;
    }

    private <T extends Post> T post(T post, User user, String content) {
        post.id = mNextId++;
        post.user = user;
        post.content = content;
        post.time = time(System.currentTimeMillis());
        return post;
    }

    private void notice(User to, User from, String kind, int type, int refId, int rsrvId, String title, String content) {
        if (to == from) {
            return;
        }
        Notice n = new Notice();
        n.id = mNextId++;
        n.to = to;
        n.from = from;
        n.kind = kind;
        n.type = type;
        n.refId = refId;
        n.rsrvId = rsrvId;
        n.title = title;
        n.content = content;
        n.time = time(System.currentTimeMillis());
        notices.add(n);
    }

    public synchronized Answer answer(int id) {
        for (Question q : questions) {
            for (Answer a : q.answers) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        throw new IllegalArgumentException("回答不存在");
    }

    private Comment comment(int id) {
        List<Comment> all = new ArrayList<>();
        for (News n : news) {
            all.addAll(n.comments);
        }
        for (Question q : questions) {
            for (Answer a : q.answers) {
                all.addAll(a.comments);
            }
        }
        return find(all, id);
    }

    private static <T> T find(List<T> list, int id) {
        for (T item : list) {
            int itemId = item instanceof News ? ((News) item).id : item instanceof Question ? ((Question) item).id
                    : item instanceof Notice ? ((Notice) item).id : ((Post) item).id;
            if (itemId == id) {
                return item;
            }
        }
        throw new IllegalArgumentException("内容不存在或已删除");
    }

    private static void like(Set<User> likes, User me) {
        if (!likes.add(me)) {
            throw new IllegalArgumentException("您已经赞过了");
        }
    }

    private static void toggle(Set<User> set, User me) {
        if (!set.remove(me)) {
            set.add(me);
        }
    }

    private static void own(Post post, User me) {
        if (post.user != me) {
            throw new IllegalArgumentException("只能删除自己的评论");
        }
    }

    private static String required(String text, String message) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static <T> List<T> page(List<T> all, JSONObject p) {
        int from = Math.min(all.size(), p.getIntValue("pageNum") * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static int pages(List<?> all) {
        return (all.size() + PAGE - 1) / PAGE;
    }

    /** The first picture of an html text, or the first three joined by commas, as the lists show them. */
    private static String images(String html) {
        List<String> urls = new ArrayList<>();
        Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html == null ? "" : html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls.isEmpty() ? null : urls.size() < 3 ? urls.get(0) : String.join(",", urls.subList(0, 3));
    }

    private static int flag(Set<User> set, User me) {
        return me != null && set.contains(me) ? 1 : 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String status(JSONObject reply, int code, String message) {
        reply.put("statusCode", code);
        reply.put("statusMessage", message);
        return reply.toJSONString();
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String read(String resource) {
        return new String(bytes(resource), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = MessageServer.class.getResourceAsStream(resource)) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }
}
