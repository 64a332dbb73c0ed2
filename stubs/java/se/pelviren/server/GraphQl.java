/*
 * Stands in for the app's backends (a local replacement server): the small GraphQL engine that the
 * content, account and TV-operator endpoints of the replacement server share. It parses the query
 * document the client sends and answers exactly the fields, aliases and __typename's it selects.
 */
package se.pelviren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parses a GraphQL query text into operations and fragments, then executes one operation by
 * walking its selections against a Resolver and turning what the resolver returns into JSON.
 * Execution starts at a Query or Mutation root node. It merges fields that share a response key,
 * and expands inline and named fragments whose type condition matches the node type or one of the
 * abstract types. A Fault or any other runtime exception from a resolver turns only that field
 * into null and adds an entry to the errors list, carrying the field's path.
 */
final class GraphQl {

    private GraphQl() {
    }

    /** A value with a GraphQL type name; src is whatever the resolver needs to answer its fields. */
    static final class Node {
        final String type;
        final Object src;

        Node(String type, Object src) {
            this.type = type;
            this.src = src;
        }
    }

    /** An error raised by a resolver; the field becomes null and the error is listed. */
    static final class Fault extends RuntimeException {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Answers one field of a node. */
    interface Resolver {
        Object resolve(Node parent, String field, Args args);
    }

    /** The arguments of one field, with variables already put in. */
    static final class Args {
        final Map<String, JsonElement> values;

        Args(Map<String, JsonElement> values) {
            this.values = values;
        }

        boolean has(String name) {
            JsonElement e = values.get(name);
            return e != null && !e.isJsonNull();
        }

        String string(String name) {
            return has(name) ? values.get(name).getAsString() : null;
        }

        Integer integer(String name) {
            return has(name) ? values.get(name).getAsInt() : null;
        }

        Boolean bool(String name) {
            return has(name) ? values.get(name).getAsBoolean() : null;
        }

        /** Null when the argument was not given; a single value counts as a list of one. */
        List<String> strings(String name) {
            if (!has(name)) {
                return null;
            }
            JsonElement e = values.get(name);
            List<String> out = new ArrayList<>();
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (!item.isJsonNull()) {
                        out.add(item.getAsString());
                    }
                }
            } else {
                out.add(e.getAsString());
            }
            return out;
        }

        JsonObject object(String name) {
            return has(name) && values.get(name).isJsonObject() ? values.get(name).getAsJsonObject() : null;
        }
    }

    // ---- document ----

    static final class Selection {
        String alias;
        String name;
        Map<String, Object> args = Collections.emptyMap();
        List<Selection> selections;
        /** Set for "... on Type { }" and for "...Fragment". */
        String typeCondition;
        String fragmentName;
        boolean inline;
    }

    static final class Operation {
        String kind;
        String name;
        List<Selection> selections;
        final Map<String, JsonElement> defaults = new HashMap<>();
    }

    static final class Document {
        final List<Operation> operations = new ArrayList<>();
        final Map<String, Selection> fragments = new HashMap<>();

        Operation operation(String name) {
            for (Operation op : operations) {
                // With a null operation name this returns the first operation even when the
                // document holds several. A server that follows the GraphQL specification instead
                // reports an error when the name is omitted and the document has more than one
                // operation.
                if (name == null || name.equals(op.name)) {
                    return op;
                }
            }
            return null;
        }
    }

    /** A reference to a variable inside an argument value. */
    static final class Variable {
        final String name;

        Variable(String name) {
            this.name = name;
        }
    }

    static Document parse(String text) {
        return new Parser(text).document();
    }

    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Document document() {
            Document doc = new Document();
            skip();
            while (i < s.length()) {
                if (peek('{')) {
                    Operation op = new Operation();
                    op.kind = "query";
                    op.selections = selectionSet();
                    doc.operations.add(op);
                } else {
                    String word = name();
                    if (word.equals("fragment")) {
                        Selection f = new Selection();
                        f.fragmentName = name();
                        expectWord("on");
                        f.typeCondition = name();
                        f.selections = selectionSet();
                        doc.fragments.put(f.fragmentName, f);
                    } else if (word.equals("query") || word.equals("mutation") || word.equals("subscription")) {
                        Operation op = new Operation();
                        op.kind = word;
                        if (!peek('(') && !peek('{')) {
                            op.name = name();
                        }
                        if (peek('(')) {
                            expect('(');
                            while (!peek(')')) {
                                expect('$');
                                String var = name();
                                expect(':');
                                // The declared variable type is read and discarded, so request
                                // variables are never checked or coerced against it. A server that
                                // follows the GraphQL specification rejects a variable whose value
                                // does not fit its declared type.
                                type();
                                if (peek('=')) {
                                    expect('=');
                                    op.defaults.put(var, toJson(value(), null));
                                }
                            }
                            expect(')');
                        }
                        op.selections = selectionSet();
                        doc.operations.add(op);
                    } else {
                        throw new Fault("GRAPHQL_PARSE_FAILED", "Unexpected '" + word + "'");
                    }
                }
            }
            return doc;
        }

        private void type() {
            if (peek('[')) {
                expect('[');
                type();
                expect(']');
            } else {
                name();
            }
            if (peek('!')) {
                expect('!');
            }
        }

        private List<Selection> selectionSet() {
            expect('{');
            List<Selection> list = new ArrayList<>();
            while (!peek('}')) {
                Selection sel = new Selection();
                if (s.startsWith("...", i)) {
                    i += 3;
                    skip();
                    if (peek('{')) {
                        sel.inline = true;
                        sel.selections = selectionSet();
                    } else {
                        String word = name();
                        if (word.equals("on")) {
                            sel.inline = true;
                            sel.typeCondition = name();
                            sel.selections = selectionSet();
                        } else {
                            sel.fragmentName = word;
                        }
                    }
                } else {
                    String first = name();
                    if (peek(':')) {
                        expect(':');
                        sel.alias = first;
                        sel.name = name();
                    } else {
                        sel.alias = first;
                        sel.name = first;
                    }
                    if (peek('(')) {
                        expect('(');
                        sel.args = new LinkedHashMap<>();
                        while (!peek(')')) {
                            String arg = name();
                            expect(':');
                            sel.args.put(arg, value());
                        }
                        expect(')');
                    }
                    // No directive is read after a field. A '@' here makes the next name() call
                    // throw GRAPHQL_PARSE_FAILED, whereas the GraphQL specification requires
                    // servers to accept @skip and @include.
                    if (peek('{')) {
                        sel.selections = selectionSet();
                    }
                }
                list.add(sel);
            }
            expect('}');
            return list;
        }

        private Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '$') {
                i++;
                return new Variable(name());
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char esc = s.charAt(i++);
                        switch (esc) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(esc);
                        }
                    } else {
                        b.append(ch);
                    }
                }
                i++;
                skip();
                return new JsonPrimitive(b.toString());
            }
            if (c == '[') {
                expect('[');
                List<Object> list = new ArrayList<>();
                while (!peek(']')) {
                    list.add(value());
                }
                expect(']');
                return list;
            }
            if (c == '{') {
                expect('{');
                Map<String, Object> map = new LinkedHashMap<>();
                while (!peek('}')) {
                    String key = name();
                    expect(':');
                    map.put(key, value());
                }
                expect('}');
                return map;
            }
            if (c == '-' || Character.isDigit(c)) {
                int start = i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || ".eE+-".indexOf(s.charAt(i)) >= 0)) {
                    i++;
                }
                String num = s.substring(start, i);
                skip();
                if (num.contains(".") || num.contains("e") || num.contains("E")) {
                    return new JsonPrimitive(Double.parseDouble(num));
                }
                return new JsonPrimitive(Long.parseLong(num));
            }
            String word = name();
            if (word.equals("true") || word.equals("false")) {
                return new JsonPrimitive(Boolean.parseBoolean(word));
            }
            if (word.equals("null")) {
                return JsonNull.INSTANCE;
            }
            // An enum value
            return new JsonPrimitive(word);
        }

        private String name() {
            skip();
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) {
                i++;
            }
            if (start == i) {
                throw new Fault("GRAPHQL_PARSE_FAILED", "Name expected at " + i);
            }
            String n = s.substring(start, i);
            skip();
            return n;
        }

        private void expectWord(String word) {
            if (!name().equals(word)) {
                throw new Fault("GRAPHQL_PARSE_FAILED", "'" + word + "' expected at " + i);
            }
        }

        private boolean peek(char c) {
            skip();
            return i < s.length() && s.charAt(i) == c;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw new Fault("GRAPHQL_PARSE_FAILED", "'" + c + "' expected at " + i);
            }
            i++;
            skip();
        }

        /** Skips white space, commas and comments. */
        private void skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') {
                    while (i < s.length() && s.charAt(i) != '\n') {
                        i++;
                    }
                } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                    i++;
                } else {
                    break;
                }
            }
        }
    }

    /** Puts the request's variables into a parsed argument value. Null when a variable is not given. */
    private static JsonElement toJson(Object value, JsonObject variables) {
        if (value instanceof Variable) {
            String name = ((Variable) value).name;
            return variables != null && variables.has(name) ? variables.get(name) : null;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                JsonElement e = toJson(item, variables);
                array.add(e == null ? JsonNull.INSTANCE : e);
            }
            return array;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                JsonElement e = toJson(entry.getValue(), variables);
                if (e != null) {
                    object.add((String) entry.getKey(), e);
                }
            }
            return object;
        }
        return JsonNull.INSTANCE;
    }

    // ---- execution ----

    /** Runs one operation of a parsed document and answers {data, errors}. */
    static final class Execution {
        private final Document document;
        private final JsonObject variables;
        private final Resolver resolver;
        /** For each abstract type (interface or union), the concrete types that belong to it. */
        private final Map<String, Set<String>> abstractTypes;
        final JsonArray errors = new JsonArray();

        Execution(Document document, JsonObject variables, Resolver resolver, Map<String, Set<String>> abstractTypes) {
            this.document = document;
            this.variables = variables == null ? new JsonObject() : variables;
            this.resolver = resolver;
            this.abstractTypes = abstractTypes;
        }

        JsonObject run(String operationName) {
            JsonObject answer = new JsonObject();
            Operation op = document.operation(operationName);
            if (op == null) {
                answer.add("data", JsonNull.INSTANCE);
                addError("GRAPHQL_VALIDATION_FAILED", "Unknown operation " + operationName, new ArrayList<>());
            } else {
                for (Map.Entry<String, JsonElement> d : op.defaults.entrySet()) {
                    if (!variables.has(d.getKey())) {
                        variables.add(d.getKey(), d.getValue());
                    }
                }
                // A subscription operation is executed against the Query root here. The GraphQL
                // specification uses the Subscription root type for subscriptions.
                String rootType = op.kind.equals("mutation") ? "Mutation" : "Query";
                try {
                    answer.add("data", object(new Node(rootType, null), op.selections, new ArrayList<>()));
                } catch (Fault e) {
                    answer.add("data", JsonNull.INSTANCE);
                    addError(e.code, e.getMessage(), new ArrayList<>());
                }
            }
            if (errors.size() > 0) {
                answer.add("errors", errors);
            }
            return answer;
        }

        private void addError(String code, String message, List<Object> path) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            JsonArray p = new JsonArray();
            for (Object o : path) {
                if (o instanceof Integer) {
                    p.add((Integer) o);
                } else {
                    p.add(String.valueOf(o));
                }
            }
            error.add("path", p);
            error.addProperty("code", code);
            JsonObject extensions = new JsonObject();
            extensions.addProperty("code", code);
            error.add("extensions", extensions);
            errors.add(error);
        }

        private boolean applies(String typeCondition, String type) {
            if (typeCondition == null || typeCondition.equals(type)) {
                return true;
            }
            Set<String> members = abstractTypes.get(typeCondition);
            return members != null && members.contains(type);
        }

        /** Groups the selected fields by response key, expanding fragments whose type applies. */
        private void collect(String type, List<Selection> selections, Map<String, List<Selection>> out) {
            for (Selection sel : selections) {
                if (sel.name != null) {
                    List<Selection> same = out.get(sel.alias);
                    if (same == null) {
                        same = new ArrayList<>();
                        out.put(sel.alias, same);
                    }
                    same.add(sel);
                } else if (sel.inline) {
                    if (applies(sel.typeCondition, type)) {
                        collect(type, sel.selections, out);
                    }
                } else {
                    Selection fragment = document.fragments.get(sel.fragmentName);
                    if (fragment == null) {
                        throw new Fault("GRAPHQL_VALIDATION_FAILED", "Unknown fragment " + sel.fragmentName);
                    }
                    if (applies(fragment.typeCondition, type)) {
                        collect(type, fragment.selections, out);
                    }
                }
            }
        }

        private JsonElement object(Node node, List<Selection> selections, List<Object> path) {
            Map<String, List<Selection>> fields = new LinkedHashMap<>();
            collect(node.type, selections, fields);
            JsonObject out = new JsonObject();
            for (Map.Entry<String, List<Selection>> entry : fields.entrySet()) {
                Selection first = entry.getValue().get(0);
                if (first.name.equals("__typename")) {
                    out.addProperty(entry.getKey(), node.type);
                    continue;
                }
                List<Object> fieldPath = new ArrayList<>(path);
                fieldPath.add(entry.getKey());
                Map<String, JsonElement> args = new LinkedHashMap<>();
                for (Map.Entry<String, Object> arg : first.args.entrySet()) {
                    JsonElement value = toJson(arg.getValue(), variables);
                    if (value != null) {
                        args.put(arg.getKey(), value);
                    }
                }
                List<Selection> sub = null;
                for (Selection sel : entry.getValue()) {
                    if (sel.selections != null) {
                        if (sub == null) {
                            sub = new ArrayList<>();
                        }
                        sub.addAll(sel.selections);
                    }
                }
                JsonElement value;
                try {
                    value = complete(resolver.resolve(node, first.name, new Args(args)), sub, fieldPath);
                } catch (Fault e) {
                    addError(e.code, e.getMessage(), fieldPath);
                    value = JsonNull.INSTANCE;
                } catch (RuntimeException e) {
                    addError("INTERNAL_SERVER_ERROR", String.valueOf(e), fieldPath);
                    value = JsonNull.INSTANCE;
                }
                out.add(entry.getKey(), value);
            }
            return out;
        }

        private JsonElement complete(Object value, List<Selection> sub, List<Object> path) {
            if (value == null) {
                return JsonNull.INSTANCE;
            }
            if (value instanceof Node) {
                if (sub == null) {
                    throw new Fault("GRAPHQL_VALIDATION_FAILED", "Field needs a selection of subfields");
                }
                return object((Node) value, sub, path);
            }
            if (value instanceof Collection) {
                JsonArray array = new JsonArray();
                int index = 0;
                for (Object item : (Collection<?>) value) {
                    List<Object> itemPath = new ArrayList<>(path);
                    itemPath.add(index++);
                    array.add(complete(item, sub, itemPath));
                }
                return array;
            }
            if (value instanceof JsonElement && ((JsonElement) value).isJsonNull()) {
                return JsonNull.INSTANCE;
            }
            if (value instanceof JsonArray && sub != null) {
                List<Object> items = new ArrayList<>();
                for (JsonElement item : (JsonArray) value) {
                    items.add(item);
                }
                return complete(items, sub, path);
            }
            if (value instanceof JsonObject && sub != null) {
                // A plain object of the data: its fields are looked up by name
                JsonObject object = (JsonObject) value;
                return object(new Node(object.has("__typename") ? object.get("__typename").getAsString() : "Object", object), sub, path);
            }
            if (value instanceof JsonElement) {
                return (JsonElement) value;
            }
            if (value instanceof Boolean) {
                return new JsonPrimitive((Boolean) value);
            }
            if (value instanceof Number) {
                return new JsonPrimitive((Number) value);
            }
            return new JsonPrimitive(String.valueOf(value));
        }
    }
}
