/*
 * Checks the registered deserializer: id and ep_date become fields and every other key becomes a
 * map entry. A null becomes "" and a number becomes its text. An id or date that is absent or null
 * stays null, and neither key ends up in the map.
 */
package com.ralnovan.hzashed.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Map;

public class LocoEPDeserializerTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(LocoEP.class, new LocoEPDeserializer()).create();

    @Test
    public void idAndDateBecomeFieldsAndEveryOtherKeyAnEntry() {
        LocoEP ep = gson.fromJson("{\"id\": 3, \"ep_date\": \"2026-12-01\", \"18541\": \"EP-12\", \"1405\": null, \"13071\": 7}", LocoEP.class);
        assertEquals("3", ep.getId());
        assertEquals("2026-12-01", ep.getEpDate());
        assertEquals(Map.of("18541", "EP-12", "1405", "", "13071", "7"), ep.getLocoEp());

        LocoEP noDate = gson.fromJson("{\"18541\": \"EP-12\"}", LocoEP.class);
        assertNull(noDate.getId());
        assertNull(noDate.getEpDate());

        LocoEP nullDate = gson.fromJson("{\"id\": null, \"ep_date\": null, \"18541\": \"EP-12\"}", LocoEP.class);
        assertNull(nullDate.getId());
        assertNull(nullDate.getEpDate());
        assertEquals(Map.of("18541", "EP-12"), nullDate.getLocoEp());
    }
}
