/*
 * Stand-in for the app's server side (not part of the app): the calls of signing in, registering,
 * resetting the password and binding accounts. SMS codes are made here and kept in the Store as
 * kind "captcha" (mobile, captcha, sent_at, verified), and printed, so that a test or a try can
 * read them; reset mails are kept as kind "mail"; bound accounts as kind "binding". Passwords are
 * kept as the app sends them: the MD5 hex of the typed text.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

class LoginHandlers {
    /** How long an SMS code stays valid. */
    static final long CODE_LIFETIME = 10 * 60 * 1000;

    private final Store store;
    private final Handlers handlers;
    private final SecureRandom random = new SecureRandom();

    LoginHandlers(Store store) {
        this.store = store;
        this.handlers = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("POST", "captcha", this::getCaptcha);
        server.route("GET", "captcha/check", this::checkCaptcha);
        server.route("GET", "user/check", this::checkAccount);
        server.route("POST", "user", this::registerUser);
        server.route("POST", "user/login", this::login);
        server.route("POST", "user/login/third", this::thirdPartyLogin);
        server.route("PUT", "user/password", this::changePassword);
        server.route("POST", "user/password/mail", this::sendResetPasswordMail);
        server.route("PUT", "user/mobile", this::bindMobile);
        server.route("DELETE", "user/mobile", this::unbindMobile);
        server.route("GET", "user/{id}/binding", this::getBindingAccounts);
        server.route("POST", "user/{id}/binding", this::bindAccount);
        server.route("DELETE", "user/{id}/binding/{binding}", this::removeBindingAccount);
    }

    /** getCaptcha: makes a new six-digit code for the mobile number, in place of any earlier one. */
    JsonElement getCaptcha(Call call) {
        String mobile = text(call.bodyObject(), "mobile");
        if (mobile.isEmpty()) {
            throw new Failure(400, "no mobile");
        }
        store.remove("captcha", c -> c.get("mobile").getAsString().equals(mobile));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("mobile", mobile);
        captcha.addProperty("captcha", String.format("%06d", random.nextInt(1000000)));
        captcha.addProperty("sent_at", System.currentTimeMillis());
        captcha.addProperty("verified", false);
        store.add("captcha", captcha);
        System.out.println("stand-in server: SMS code for " + mobile + " is " + captcha.get("captcha").getAsString());
        return new JsonObject();
    }

    /** getCaptchaForType: 400 for a wrong code, 401 for an expired one; a right one is marked verified. */
    JsonElement checkCaptcha(Call call) {
        JsonObject captcha = code(call.param("mobile"), call.param("captcha"), 400);
        JsonObject verified = new JsonObject();
        verified.addProperty("verified", true);
        store.update("captcha", captcha.get("id").getAsInt(), verified);
        return new JsonObject();
    }

    /** checkMobileAvailable, checkEmail: 200 when an account has the mobile or email, else 404. */
    JsonElement checkAccount(Call call) {
        if (account(call.param("mobile"), call.param("email")) == null) {
            throw new Failure(404, "no such account");
        }
        return new JsonObject();
    }

    /** register: a new account by mobile (with a verified code) or by email; answers its profile. */
    JsonElement registerUser(Call call) {
        JsonObject body = call.bodyObject();
        String mobile = text(body, "mobile");
        String email = text(body, "email");
        if (mobile.isEmpty() && email.isEmpty() || text(body, "password").isEmpty() || text(body, "name").isEmpty()) {
            throw new Failure(400, "mobile or email, password and name are needed");
        }
        if (account(mobile, email) != null) {
            throw new Failure(409, "account exists");
        }
        if (!mobile.isEmpty()) {
            useVerifiedCode(mobile);
        }
        JsonObject user = new JsonObject();
        for (String field : new String[] {"name", "email", "mobile", "password", "avatar"}) {
            user.addProperty(field, text(body, field));
        }
        user.add("gender", body.get("gender"));
        user.addProperty("type", 0);
        user.addProperty("access_type", 0);
        user.addProperty("slogan", "");
        if (body.has("region_id") && body.get("region_id").getAsInt() != 0) {
            user.add("region_id", body.get("region_id"));
        }
        JsonArray sports = new JsonArray();
        for (String id : text(body, "sport_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                sports.add(Integer.parseInt(id.trim()));
            }
        }
        user.add("sport_ids", sports);
        return own(newUser(user));
    }

    /** login: the account (mobile or email) with the password; 404 for none, 401 for a wrong password. */
    JsonElement login(Call call) {
        JsonObject body = call.bodyObject();
        String account = text(body, "account");
        JsonObject user = account.isEmpty() ? null : account(account, account);
        if (user == null) {
            throw new Failure(404, "no such account");
        }
        if (!user.has("password") || !user.get("password").getAsString().equals(text(body, "password"))) {
            throw new Failure(401, "wrong password");
        }
        return own(user);
    }

    /**
     * thirdPartyLogin: the account bound to the platform account, or a new one (access_type 1)
     * named after it and bound to it.
     */
    JsonElement thirdPartyLogin(Call call) {
        JsonObject body = call.bodyObject();
        if (text(body, "account_id").isEmpty() || !body.has("account_type")) {
            throw new Failure(400, "account_id and account_type are needed");
        }
        JsonObject binding = binding(body.get("account_type").getAsInt(), text(body, "account_id"));
        JsonObject user;
        if (binding != null) {
            user = store.get("user", binding.get("user_id").getAsInt());
        } else {
            user = new JsonObject();
            user.addProperty("name", text(body, "account_alias"));
            user.addProperty("avatar", text(body, "avatar"));
            user.addProperty("type", 0);
            user.addProperty("access_type", 1);
            user.add("sport_ids", new JsonArray());
            user = newUser(user);
            bind(user.get("id").getAsInt(), body);
        }
        return own(user);
    }

    /** changePassword: sets the password of the mobile's account once its code was verified. */
    JsonElement changePassword(Call call) {
        JsonObject body = call.bodyObject();
        JsonObject user = account(text(body, "mobile"), null);
        if (user == null) {
            throw new Failure(404, "no such account");
        }
        if (text(body, "password").isEmpty()) {
            throw new Failure(400, "no password");
        }
        useVerifiedCode(text(body, "mobile"));
        JsonObject password = new JsonObject();
        password.add("password", body.get("password"));
        store.update("user", user.get("id").getAsInt(), password);
        return new JsonObject();
    }

    /** sendResetPasswordMail: keeps the mail to the email's account; 404 for none. */
    JsonElement sendResetPasswordMail(Call call) {
        String email = text(call.bodyObject(), "email");
        JsonObject user = email.isEmpty() ? null : account(null, email);
        if (user == null) {
            throw new Failure(404, "no such account");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("user_id", user.get("id").getAsInt());
        mail.addProperty("subject", "重置密码");
        mail.addProperty("sent_at", System.currentTimeMillis());
        store.add("mail", mail);
        return new JsonObject();
    }

    /**
     * bindMobile: binds the mobile to the logged-in user with its code (403 wrong, 401 expired);
     * 400 when another account has it. Password mode 1 also sets the typed password.
     */
    JsonElement bindMobile(Call call) {
        int id = call.login().get("id").getAsInt();
        JsonObject body = call.bodyObject();
        String mobile = text(body, "mobile");
        JsonObject other = account(mobile, null);
        if (mobile.isEmpty() || other != null && other.get("id").getAsInt() != id) {
            throw new Failure(400, "mobile bound to another account");
        }
        JsonObject captcha = code(mobile, text(body, "captcha"), 403);
        store.remove("captcha", c -> c.get("id").equals(captcha.get("id")));
        JsonObject fields = new JsonObject();
        fields.addProperty("mobile", mobile);
        if (body.has("password_mode") && body.get("password_mode").getAsInt() == 1 && !text(body, "password").isEmpty()) {
            fields.addProperty("password", md5(text(body, "password")));
        }
        store.update("user", id, fields);
        store.remove("binding", b -> b.get("user_id").getAsInt() == id && b.get("account_type").getAsInt() == 0);
        JsonObject phone = new JsonObject();
        phone.addProperty("account_type", 0);
        phone.addProperty("account_id", mobile);
        phone.addProperty("account_alias", mobile);
        bind(id, phone);
        return new JsonObject();
    }

    /** checkMobileBinding: unbinds the logged-in user's mobile with its code (400 wrong, 401 expired). */
    JsonElement unbindMobile(Call call) {
        JsonObject user = call.login();
        int id = user.get("id").getAsInt();
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.equals(text(user, "mobile"))) {
            throw new Failure(404, "not your mobile");
        }
        JsonObject captcha = code(mobile, call.param("captcha"), 400);
        store.remove("captcha", c -> c.get("id").equals(captcha.get("id")));
        JsonObject fields = new JsonObject();
        fields.addProperty("mobile", "");
        store.update("user", id, fields);
        store.remove("binding", b -> b.get("user_id").getAsInt() == id && b.get("account_type").getAsInt() == 0);
        return new JsonObject();
    }

    /** getBindingAccounts: the logged-in user's bound accounts (type 0 phone, 1 Sina Weibo). */
    JsonElement getBindingAccounts(Call call) {
        int id = self(call);
        JsonArray bindings = new JsonArray();
        for (JsonObject binding : store.find("binding", b -> b.get("user_id").getAsInt() == id)) {
            binding.remove("account_token");
            bindings.add(binding);
        }
        return bindings;
    }

    /** bindAccounts: binds a platform account; 409 when it is bound already. */
    JsonElement bindAccount(Call call) {
        int id = self(call);
        JsonObject body = call.bodyObject();
        if (text(body, "account_id").isEmpty() || !body.has("account_type")) {
            throw new Failure(400, "account_id and account_type are needed");
        }
        if (binding(body.get("account_type").getAsInt(), text(body, "account_id")) != null) {
            throw new Failure(409, "account bound already");
        }
        JsonObject binding = bind(id, body);
        binding.remove("account_token");
        return Store.array(List.of(binding));
    }

    /** removeBindingAccount: 404 when the user has no such binding. */
    JsonElement removeBindingAccount(Call call) {
        int id = self(call);
        int bindingId = call.intParam("binding", 0);
        if (store.remove("binding", b -> b.get("id").getAsInt() == bindingId && b.get("user_id").getAsInt() == id) == 0) {
            throw new Failure(404, "no such binding");
        }
        return new JsonObject();
    }

    // Shared by the handlers

    /** The account with the mobile or the email (either may be null or empty), or null. */
    private JsonObject account(String mobile, String email) {
        List<JsonObject> users = store.find("user", u -> mobile != null && !mobile.isEmpty() && mobile.equals(text(u, "mobile"))
                || email != null && !email.isEmpty() && email.equals(text(u, "email")));
        return users.isEmpty() ? null : users.get(0);
    }

    /** The mobile's code when it is the given one and not expired, else a failure. */
    private JsonObject code(String mobile, String code, int wrongStatus) {
        List<JsonObject> found = store.find("captcha", c -> c.get("mobile").getAsString().equals(mobile));
        if (found.isEmpty() || !found.get(0).get("captcha").getAsString().equals(code)) {
            throw new Failure(wrongStatus, "wrong code");
        }
        if (System.currentTimeMillis() - found.get(0).get("sent_at").getAsLong() > CODE_LIFETIME) {
            throw new Failure(401, "code expired");
        }
        return found.get(0);
    }

    /** Uses up the mobile's verified code; 403 when there is none that is still valid. */
    private void useVerifiedCode(String mobile) {
        long now = System.currentTimeMillis();
        if (store.remove("captcha", c -> c.get("mobile").getAsString().equals(mobile) && c.get("verified").getAsBoolean()
                && now - c.get("sent_at").getAsLong() <= CODE_LIFETIME) == 0) {
            throw new Failure(403, "mobile not verified");
        }
    }

    /** Stores a new user with its own id, jid, number (code: 100000 and the id) and token. */
    private JsonObject newUser(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString());
        JsonObject stored = store.add("user", user);
        int id = stored.get("id").getAsInt();
        JsonObject numbers = new JsonObject();
        numbers.addProperty("jid", id + "@im.example");
        numbers.addProperty("code", String.valueOf(100000 + id));
        return store.update("user", id, numbers);
    }

    /** The user's own profile, token included, as the one item of an array. */
    private JsonElement own(JsonObject user) {
        return Store.array(List.of(handlers.profile(user, user)));
    }

    /** The binding of the platform account, or null. */
    private JsonObject binding(int type, String accountId) {
        List<JsonObject> found = store.find("binding", b -> b.get("account_type").getAsInt() == type
                && b.get("account_id").getAsString().equals(accountId));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject bind(int userId, JsonObject account) {
        JsonObject binding = new JsonObject();
        binding.addProperty("user_id", userId);
        for (String field : new String[] {"account_type", "account_id", "account_alias", "account_token"}) {
            if (account.has(field)) {
                binding.add(field, account.get(field));
            }
        }
        return store.add("binding", binding);
    }

    /** The id in the path, which must be the logged-in user's. */
    private static int self(Call call) {
        int id = call.login().get("id").getAsInt();
        if (call.intParam("id", 0) != id) {
            throw new Failure(403, "not your account");
        }
        return id;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The password as the app hashes it: MD5, in lowercase hex. */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
