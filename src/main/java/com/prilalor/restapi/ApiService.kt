package com.prilalor.restapi

import com.prilalor.bean.AffiliateModel
import com.prilalor.bean.HIfdhToolsTipsModel
import com.prilalor.bean.HifdhQuizeModel
import com.prilalor.bean.JobBordModel
import com.prilalor.bean.ListenQuranAudioModel
import com.prilalor.bean.MemoriesQuranModel
import com.prilalor.bean.PrivacyPolicyModel
import com.prilalor.bean.ReadAndListenModel
import com.prilalor.bean.ReadAndListenSubCategoryModel
import com.prilalor.bean.TaraWeehTraningVideoModel
import com.prilalor.model.FuthertHifdhRshouseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's REST calls; createToken and LiverStreamApi hand back the raw body, which their
 * callers parse themselves.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("create_token")
    fun createToken(@Field("token") key: String): Call<ResponseBody>

    @GET("live_stream")
    fun LiverStreamApi(): Call<ResponseBody>

    @GET("affiliate")
    fun affiliate(): Call<AffiliateModel>

    @GET("quran_memorise_list")
    fun quranMemoriseList(): Call<MemoriesQuranModel>

    @GET("job_on_board")
    fun jobOnBoard(): Call<JobBordModel>

    @GET("quran_reciter_list")
    fun quranRectifireList(): Call<ListenQuranAudioModel>

    /**
     * POSTs the key as a form field and expects a single policy object back.
     */
    @FormUrlEncoded
    @POST("privacy_policy")
    fun privacyPolicy(@Field("key") key: String): Call<PrivacyPolicyModel>

    @GET("question_list")
    fun quetionList(): Call<HifdhQuizeModel>

    @GET("hafidh_resource_pdf_list")
    fun hafidhResourcePdfList(): Call<FuthertHifdhRshouseModel>

    @GET("quran_category_list")
    fun quranCategoryList(): Call<ReadAndListenModel>

    /**
     * The category id is sent as a string form field named id.
     */
    @FormUrlEncoded
    @POST("sub_category")
    fun subCategoryID(@Field("id") id: String): Call<ReadAndListenSubCategoryModel>

    /**
     * Uses the same model as taraweehTrainingVideo, so both replies must share the video entry
     * shape.
     */
    @GET("taraweeh_list")
    fun TarawheehList(): Call<TaraWeehTraningVideoModel>

    @GET("taraweeh_training_video")
    fun taraweehTrainingVideo(): Call<TaraWeehTraningVideoModel>

    @GET("hifdh_tools_tips")
    fun hifdhAndToolsTips(): Call<HIfdhToolsTipsModel>
}
