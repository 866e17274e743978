// Stand-in for Minecraft 1.20.1's GsonHelper (stubs/).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    public static String m_13906_(JsonObject json, String member) {
        JsonElement e = json.get(member);
        // Only JSON strings pass here; Minecraft's getAsString also accepts numbers and booleans
        // as text.
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) throw new JsonSyntaxException("Expected " + member + " to be a string, was " + e);
        return e.getAsString();
    }

    public static int m_13824_(JsonObject json, String member, int fallback) {
        JsonElement e = json.get(member);
        if (e != null && (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())) throw new JsonSyntaxException("Expected " + member + " to be an int, was " + e);
        return e == null ? fallback : e.getAsInt();
    }
}
