/*
 * Declares the Retrofit calls the app makes to its server. Seven reads all hit get_table_data.php
 * with a tables query and an Authorization header. They differ only in the row type the JSON body
 * is converted to, and each reply becomes a map from string keys to lists of that type. A caller
 * gets a Call from the Retrofit-built implementation and must execute or enqueue it to send
 * anything.
 */
package com.ralnovan.hzashed.api;

import com.ralnovan.hzashed.datamodel.AppUpdate;
import com.ralnovan.hzashed.datamodel.FuelOil;
import com.ralnovan.hzashed.datamodel.HsdData;
import com.ralnovan.hzashed.datamodel.LocoData;
import com.ralnovan.hzashed.datamodel.LocoEP;
import com.ralnovan.hzashed.datamodel.LubOil;
import com.ralnovan.hzashed.datamodel.PttData;
import com.ralnovan.hzashed.datamodel.StoreItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("get_table_data.php")
    Call<Map<String, List<AppUpdate>>> getAppUpdate(@Query("tables") String tables, @Header("Authorization") String auth);

    /**
     * This is the only read without an Authorization header, and its body comes back as a single
     * String instead of a row map.
     */
    @GET("get_last_ep_date.php")
    Call<String> getLastEpDate();

    @GET("get_table_data.php")
    Call<Map<String, List<LocoEP>>> getLocoEP(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<FuelOil>>> getFuelOil(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<LubOil>>> getLubOil(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<StoreItem>>> getStoreItems(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<LocoData>>> getLocoData(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<HsdData>>> getHsdData(@Query("tables") String tables, @Header("Authorization") String auth);

    @GET("get_table_data.php")
    Call<Map<String, List<PttData>>> getPttData(@Query("tables") String tables, @Header("Authorization") String auth);

    /**
     * Sends ep_date and every entry of both maps in one form-encoded body. Retrofit rejects a null
     * key or value in either map, and a key present in both maps is sent twice.
     */
    @FormUrlEncoded
    @POST("update_locomotive.php")
    Call<ApiResponse> updateLocoData(
            @Field("ep_date") String epDate,
            @FieldMap Map<String, String> colUpdates,
            @FieldMap Map<String, String> rowUpdates
    );

}
