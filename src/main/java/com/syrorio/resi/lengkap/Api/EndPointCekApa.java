/*
 * Declares the Retrofit calls for provinces, one province's cities and shipping costs. Each Call
 * is enqueued by its caller, and the city call takes a province id taken from the province list.
 */
package com.syrorio.resi.lengkap.Api;

import com.syrorio.resi.lengkap.Model.AsalOngkir;
import com.syrorio.resi.lengkap.Model.Ongkir;
import com.syrorio.resi.lengkap.Model.ProvinceModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shipping cost API.
 */
public interface EndPointCekApa {

    /**
     * The body is form-encoded, and the weight is sent as a string.
     */
    @FormUrlEncoded
    @POST("cost")
    Call<List<Ongkir>> getOngkir(@Field("destination") String destination, @Field("courier") String courier, @Field("origin") String origin, @Field("weight") String weight);

    @GET("province")
    Call<List<ProvinceModel>> getProvince();

    @GET("city")
    Call<List<AsalOngkir>> getCity(@Query("province") String province);
}
