package app.api

import com.dorvetor.videoslideshow.videomaker.model.FrameCategoryListResult
import com.dorvetor.videoslideshow.videomaker.model.FrameItemListResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The frame API behind ApiHelper.urlApi(): paged lists of frame categories and of one category's frames. */
interface ApiService {
    @GET("frame-categories/")
    suspend fun getFrameCategories(): Response<FrameCategoryListResult>

    @GET("frame-items/")
    suspend fun getFrameItems(@Query("category") category: String): Response<FrameItemListResult>
}
