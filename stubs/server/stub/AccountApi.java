/*
 * Stand-in for the content server's account endpoints (part of the server stand-in): login,
 * registration, name and password change, checked against and kept in users.json.
 */
package stub;

import java.util.Map;
import java.util.UUID;

public final class AccountApi {

    public static void register(ContentServer server) {
        server.on("/passport/UserLogin", AccountApi::login);
        server.on("/passport/UserReg", AccountApi::reg);
        server.on("/passport/UserNameEdit", AccountApi::nameEdit);
        server.on("/passport/UserPswEdit", AccountApi::passwordEdit);
    }

    /** u and p: the user's login string as data, or refused. */
    static Object login(ContentServer.Request request) throws Exception {
        Map<String, Object> user = named(request.server, request.param("u"));
        if (user == null || !request.param("p").equals(user.get("password")))
            return ContentServer.fail("Wrong user name or password");
        Map<String, Object> answer = ContentServer.ok("Logged in");
        answer.put("data", user.get("loginStr"));
        return answer;
    }

    /** UserName, PassWord, optional UserPhone and UserEmail: the new user's login string as data. */
    static Object reg(ContentServer.Request request) throws Exception {
        String name = request.param("UserName").trim(), password = request.param("PassWord");
        if (name.isEmpty() || password.isEmpty())
            return ContentServer.fail("User name and password are required");
        if (named(request.server, name) != null)
            return ContentServer.fail("The user name " + name + " is taken");
        Map<String, Object> user = SiteApi.addUser(request.server, name, password);
        user.put("phone", request.param("UserPhone"));
        user.put("email", request.param("UserEmail"));
        request.server.save("users.json");
        Map<String, Object> answer = ContentServer.ok("Registered");
        answer.put("data", user.get("loginStr"));
        return answer;
    }

    /** PassWord and NewUserName for the user of LoginStr: the new name's login string as loginStr. */
    static Object nameEdit(ContentServer.Request request) throws Exception {
        Map<String, Object> user = SiteApi.user(request);
        String name = request.param("NewUserName").trim();
        if (user == null)
            return ContentServer.fail("Please log in first");
        if (!request.param("PassWord").equals(user.get("password")))
            return ContentServer.fail("Wrong password");
        if (name.isEmpty() || named(request.server, name) != null)
            return ContentServer.fail("The user name " + name + " is not free");
        user.put("userName", name);
        user.put("loginStr", UUID.randomUUID().toString().replace("-", ""));
        request.server.save("users.json");
        Map<String, Object> answer = ContentServer.ok("User name changed");
        answer.put("loginStr", user.get("loginStr"));
        return answer;
    }

    /** OldPassWord and NewPassWord for the user of LoginStr. */
    static Object passwordEdit(ContentServer.Request request) throws Exception {
        Map<String, Object> user = SiteApi.user(request);
        if (user == null)
            return ContentServer.fail("Please log in first");
        if (!request.param("OldPassWord").equals(user.get("password")))
            return ContentServer.fail("Wrong password");
        if (request.param("NewPassWord").isEmpty())
            return ContentServer.fail("The new password is empty");
        user.put("password", request.param("NewPassWord"));
        request.server.save("users.json");
        return ContentServer.ok("Password changed");
    }

    static Map<String, Object> named(ContentServer server, String name) throws Exception {
        for (Object user : SiteApi.list(server.<Map<String, Object>>data("users.json").get("users")))
            if (name.equals(SiteApi.map(user).get("userName")))
                return SiteApi.map(user);
        return null;
    }
}
