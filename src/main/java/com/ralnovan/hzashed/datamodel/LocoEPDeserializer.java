/*
 * Gson deserializer that turns one JSON object into a LocoEP. It lifts out id and ep_date and
 * copies every other key, as a string, into a map. Input that is not a JSON object throws from
 * getAsJsonObject.
 */
package com.ralnovan.hzashed.datamodel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LocoEPDeserializer implements JsonDeserializer<LocoEP> {

    @Override
    public LocoEP deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // A missing id or ep_date, or an explicit JSON null, gives null.
        String idString = jsonObject.has("id") && !jsonObject.get("id").isJsonNull() ? jsonObject.get("id").getAsString() : null;

        String epDate = jsonObject.has("ep_date") && !jsonObject.get("ep_date").isJsonNull() ? jsonObject.get("ep_date").getAsString() : null;

        Map<String, String> locoEp = new HashMap<>();
        // For {"id":7,"ep_date":null,"A":"x","B":null} this gives id "7", a null date and map
        // {A=x, B=}. HashMap keeps no column order, and a nested object value throws from
        // getAsString.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("id") && !key.equals("ep_date")) {
                // Always add the key, even if value is empty or null
                locoEp.put(key, entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
        }

        return new LocoEP(idString, epDate, locoEp);
    }
}
