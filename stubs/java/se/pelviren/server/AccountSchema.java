/*
 * Stands in for the app's backends (a local replacement server): the account GraphQL API (login
 * with e-mail and password, the signed-in user and its orders, logout, forgotten password) and the
 * TV-operator account GraphQL API (login with an operator's credentials), from the server's data.
 */
package se.pelviren.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.pelviren.server.GraphQl.Args;
import se.pelviren.server.GraphQl.Fault;
import se.pelviren.server.GraphQl.Node;

final class AccountSchema implements GraphQl.Resolver {

    private final Store store;
    private final String country;
    private final String token;
    /** True for the TV-operator endpoint, whose login takes operator credentials. */
    private final boolean tve;
    /** The HTTP status of the answer: a refused login answers 401. */
    int status = 200;

    AccountSchema(Store store, String country, String token, boolean tve) {
        this.store = store;
        this.country = country;
        this.token = token;
        this.tve = tve;
    }

    @Override
    public Object resolve(Node node, String field, Args args) {
        switch (node.type) {
            case "Query":
                if (field.equals("me") && !tve) {
                    Store.User user = store.user(token);
                    if (user == null) {
                        throw new Fault(store.errorCode("INVALID_JWT"), token == null ? "No session token was sent" : "The session token is not valid");
                    }
                    return new Node("Me", ContentSchema.map("currentOrders", orders(user), "user", new Node("User", user)));
                }
                throw new Fault("GRAPHQL_VALIDATION_FAILED", "Cannot query field " + field + " on type Query");
            case "Mutation":
                return mutation(field, args);
            case "User":
                return user((Store.User) node.src, field);
            case "Order":
                return store.value(((JsonObject) node.src).get(field), country);
            default:
                return ((Map<?, ?>) node.src).get(field);
        }
    }

    private Object mutation(String field, Args args) {
        if (tve) {
            if (field.equals("login")) {
                return tveLogin(args.object("tveCredentials"));
            }
        } else {
            switch (field) {
                case "login":
                    return login(args.object("credentials"));
                case "logout":
                    if (!store.revoke(token)) {
                        throw new Fault(store.errorCode("INVALID_JWT"), "No valid session to log out");
                    }
                    return store.text(store.data.getAsJsonObject("texts").get("logout"), country);
                case "forgotPassword": {
                    String email = args.string("email");
                    if (email == null || store.userByLogin(email) == null) {
                        throw new Fault(store.errorCode("USER_NOT_FOUND"), "No account has the e-mail " + email);
                    }
                    return String.format(store.text(store.data.getAsJsonObject("texts").get("forgotPassword"), country), email);
                }
                default:
                    break;
            }
        }
        throw new Fault("GRAPHQL_VALIDATION_FAILED", "Cannot query field " + field + " on type Mutation");
    }

    private Node login(JsonObject credentials) {
        String username = credentials == null || !credentials.has("username") ? "" : credentials.get("username").getAsString();
        String password = credentials == null || !credentials.has("password") ? "" : credentials.get("password").getAsString();
        Store.User user = store.userByLogin(username);
        if (user == null || !user.json.get("password").getAsString().equals(password)) {
            status = 401;
            throw new Fault(store.errorCode("INVALID_CREDENTIALS"), "Wrong e-mail or password");
        }
        String session = store.issueToken(user, "password");
        return new Node("Login", ContentSchema.map(
                "currentOrders", orders(user),
                "session", new Node("Session", ContentSchema.map("token", session, "vimondToken", store.sideToken(session))),
                "user", new Node("User", user)));
    }

    /** Checks the username and password against the operator's accounts in the data. */
    private Node tveLogin(JsonObject credentials) {
        String username = credentials == null || !credentials.has("username") ? "" : credentials.get("username").getAsString();
        String password = credentials == null || !credentials.has("password") ? "" : credentials.get("password").getAsString();
        String operator = credentials == null || !credentials.has("operator") ? "" : credentials.get("operator").getAsString();
        String countryCode = credentials == null || !credentials.has("countryCode") ? country : credentials.get("countryCode").getAsString();
        for (JsonElement e : store.data.getAsJsonArray("tveOperators")) {
            JsonObject op = e.getAsJsonObject();
            if (!op.get("name").getAsString().equalsIgnoreCase(operator)
                    || !Store.strings(op.get("countries")).contains(countryCode.toLowerCase(Locale.ROOT))) {
                continue;
            }
            for (JsonElement a : op.getAsJsonArray("accounts")) {
                JsonObject account = a.getAsJsonObject();
                if (account.get("username").getAsString().equalsIgnoreCase(username.trim())
                        && account.get("password").getAsString().equals(password)) {
                    Store.User user = store.users.get(account.get("userId").getAsString());
                    String session = store.issueToken(user, "tve:" + op.get("name").getAsString());
                    return new Node("TveLogin", ContentSchema.map("session", new Node("Session", ContentSchema.map("token", session))));
                }
            }
        }
        status = 401;
        throw new Fault(store.errorCode("INVALID_CREDENTIALS"), "Wrong operator, username or password");
    }

    private List<Object> orders(Store.User user) {
        List<Object> list = new ArrayList<>();
        for (JsonElement order : user.json.getAsJsonArray("orders")) {
            list.add(new Node("Order", order.getAsJsonObject()));
        }
        return list;
    }

    private Object user(Store.User user, String field) {
        switch (field) {
            case "username":
                return user.json.get("email").getAsString();
            case "password":
                return null;
            default:
                return store.value(user.json.get(field), country);
        }
    }
}
