package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** The server's API: every path is relative to AppConfig's base url, replies are the envelope. */
public interface FastApi {
    @GET
    Observable<JSONObject> get(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<JSONObject> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<JSONObject> post(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Field("file") String filePath);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                      @Part MultipartBody.Part file3, @PartMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                      @Part MultipartBody.Part file3, @Part MultipartBody.Part file4, @PartMap Map<String, Object> params);
}
