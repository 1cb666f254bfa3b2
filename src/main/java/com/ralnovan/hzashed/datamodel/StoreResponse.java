/*
 * Wraps the item list read from JSON key store_items_2024. The list stays null when that key is
 * absent.
 */
package com.ralnovan.hzashed.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreResponse {
    @SerializedName("store_items_2024")
    private List<StoreItem> storeItems;

    public StoreResponse() {
        // Default constructor
    }

    public List<StoreItem> getStoreItems() {
        return storeItems;
    }
}
