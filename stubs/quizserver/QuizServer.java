/*
 * Stand-in for the quiz server that the app calls at Constants.API_URL, which can't be had here.
 * It keeps users and their questions of the day in memory, loaded from a JSON file
 * (stubs/quiz-data.json), and serves each call of logic.api.contracts under /liga2/ on 127.0.0.1.
 * Start it with: java quizserver.QuizServer PORT [DATA_FILE] (see README).
 */
package quizserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizServer {
    /** A status of 0 (not answered yet) is left out of status; trys counts wrong tries. */
    static class User {
        String id, name, password;
        Map<String, Integer> status = new HashMap<>();
        Map<String, Integer> trys = new HashMap<>();
    }

    /** right is the index of the right alternative in answers. */
    static class Question {
        String id, className, question;
        List<String> answers;
        int right;
    }

    static class Data {
        List<User> users;
        List<Question> questions;
    }

    /** A refused call, answered with its HTTP status and no body. */
    static class Refused extends Exception {
        final int code;

        Refused(int code) {
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;

    public QuizServer(int port, String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/liga2/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/liga2/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        QuizServer quizServer = new QuizServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/quiz-data.json");
        System.out.println("Quiz server at " + quizServer.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/liga2/".length());
        byte[] reply = new byte[0];
        int code = 200;
        try {
            reply = gson.toJson(answer(call, exchange.getRequestHeaders().getFirst("Serial"), read(exchange.getRequestBody())))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Refused refused) {
            code = refused.code;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Object answer(String call, String serial, String body) throws Refused {
        switch (call) {
            case "login": {
                Map<String, String> form = form(body);
                User user = userNamed(form.get("user"));
                if (user == null || !user.password.equals(form.get("password"))) throw new Refused(401);
                return user.id;
            }
            case "register": {
                Map<String, String> form = form(body);
                if (userNamed(form.get("user")) != null) throw new Refused(409);
                User user = new User();
                user.id = "u" + (data.users.size() + 1);
                user.name = form.get("user");
                user.password = form.get("password");
                data.users.add(user);
                return user.id;
            }
            case "questions": {
                User user = user(serial);
                List<Object> questions = new ArrayList<>();
                for (Question question : data.questions) questions.add(view(user, question));
                return questions;
            }
            case "skip": {
                User user = user(serial);
                Question question = unanswered(user, form(body).get("questionId"));
                user.status.put(question.id, 2);
                return view(user, question);
            }
            case "forward": {
                JsonObject payload = gson.fromJson(body, JsonObject.class);
                User user = user(serial);
                Question question = unanswered(user, payload.get("questionId").getAsString());
                User buddy = userWithId(payload.get("buddyKey").getAsString());
                if (buddy == null || buddy == user) throw new Refused(404);
                user.status.put(question.id, 1);
                return view(user, question);
            }
            case "answer": {
                JsonObject payload = gson.fromJson(body, JsonObject.class);
                User user = user(serial);
                Question question = unanswered(user, payload.get("questionId").getAsString());
                int wrongTries = user.trys.getOrDefault(question.id, 0);
                Map<String, Object> response = new LinkedHashMap<>();
                boolean right = payload.get("answer").getAsInt() == question.right;
                response.put("rightAnswer", right);
                response.put("moreChances", !right && wrongTries == 0);
                if (right) {
                    user.status.put(question.id, wrongTries == 0 ? 5 : 6);
                    response.put("message", "Parabéns, você ganhou os pontos desta pergunta.");
                } else if (wrongTries == 0) {
                    user.trys.put(question.id, 1);
                    response.put("message", "Não foi dessa vez. Você tem mais uma tentativa.");
                } else {
                    user.status.put(question.id, 4);
                    response.put("message", "A resposta certa era: " + question.answers.get(question.right));
                }
                return response;
            }
            default:
                throw new Refused(404);
        }
    }

    /** The question as the app reads it (QuizQuestion), with this user's status and tries. */
    private Map<String, Object> view(User user, Question question) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", question.id);
        view.put("className", question.className);
        view.put("question", question.question);
        view.put("answers", question.answers);
        view.put("status", user.status.getOrDefault(question.id, 0));
        view.put("trys", user.trys.getOrDefault(question.id, 0));
        return view;
    }

    private User user(String serial) throws Refused {
        User user = userWithId(serial);
        if (user == null) throw new Refused(401);
        return user;
    }

    private User userWithId(String id) {
        for (User user : data.users) if (user.id.equals(id)) return user;
        return null;
    }

    private User userNamed(String name) {
        for (User user : data.users) if (user.name.equals(name)) return user;
        return null;
    }

    /** Only a question still waiting for the user (status 0) can be answered, skipped or forwarded. */
    private Question unanswered(User user, String questionId) throws Refused {
        for (Question question : data.questions)
            if (question.id.equals(questionId)) {
                if (user.status.containsKey(question.id)) throw new Refused(409);
                return question;
            }
        throw new Refused(404);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) form.put(decode(parts[0]), decode(parts[1]));
        }
        return form;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
